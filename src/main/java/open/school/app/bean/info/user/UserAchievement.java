/*
 * Describes one handed-in homework row: the activity and step it belongs to, the homework id and
 * comment GUID, an access code, title, read and reply counts, and creation time, all read-only.
 */
package open.school.app.bean.info.user;

import lib.self.bean.BeanEx;

/**
 * An achievement (homework handed in) row of the user, school, area and group lists.
 */
public class UserAchievement extends BeanEx {
    private int activityID;
    private String activityName;
    private int stepID;
    /**
     * userHomeworkID and commentGUID form the same pair kept by HuodongMember and NewHomework.
     */
    private int userHomeworkID;
    private String commentGUID;
    private int accessPermission;
    private String title;
    /**
     * The counts are kept as given; no totals are computed here.
     */
    private int readNumber;
    private int replyNumber;
    private String createTime;

    public int getActivityID() {
        return activityID;
    }

    public String getActivityName() {
        return activityName;
    }

    public int getStepID() {
        return stepID;
    }

    public int getUserHomeworkID() {
        return userHomeworkID;
    }

    public String getCommentGUID() {
        return commentGUID;
    }

    public int getAccessPermission() {
        return accessPermission;
    }

    public String getTitle() {
        return title;
    }

    public int getReadNumber() {
        return readNumber;
    }

    public int getReplyNumber() {
        return replyNumber;
    }

    public String getCreateTime() {
        return createTime;
    }
}
