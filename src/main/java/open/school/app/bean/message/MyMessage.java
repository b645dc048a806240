/*
 * Describes one message row: a type code, title, content and push time, plus announcement and
 * activity fields that sit side by side in one flat class; all are read-only through getters.
 */
package open.school.app.bean.message;

import lib.self.bean.BeanEx;

/**
 * A message-centre row; type decides which screen it opens (announcement,
 * activity, step or plain text).
 */
public class MyMessage extends BeanEx {
    private int type;
    private String title;
    private String content;
    private String pushTime;
    /**
     * These announcement fields default to 0 and null when never assigned.
     */
    private int announcementID;
    private String announcementLevelName;
    private int activityID;
    private String activityName;
    private String activityPublisherName;
    /**
     * Defaults to 0 if never assigned.
     */
    private int stepID;
    private String imageUrl;
    /**
     * A boolean here, while NewHomework keeps auditState as an int code.
     */
    private boolean homeworkAuditState;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPushTime() {
        return pushTime;
    }

    public int getAnnouncementID() {
        return announcementID;
    }

    public String getAnnouncementLevelName() {
        return announcementLevelName;
    }

    public int getActivityID() {
        return activityID;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityPublisherName() {
        return activityPublisherName;
    }

    public int getStepID() {
        return stepID;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isHomeworkAuditState() {
        return homeworkAuditState;
    }
}
