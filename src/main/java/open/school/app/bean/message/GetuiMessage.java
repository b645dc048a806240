/*
 * Holds the payload of one push notification: a title, content and a numeric type. It also carries
 * announcement fields, activity fields (name, ID, image URL, step, publisher and homework audit
 * state) and the push time. Fields use capitalized names, while the accessors follow the usual
 * get, set and is pattern. Each accessor reads or writes exactly one field.
 */
package open.school.app.bean.message;

import lib.self.bean.BeanEx;

/**
 * 个推通知信息
 */

public class GetuiMessage extends BeanEx {
    /**
     * Title : dsfds
     * Content : fdsafds
     * Type : 6
     * AnnouncementID : 1
     * AnnouncementLevelName : 学校管理员公告
     */

    private String Title;
    private String Content;
    /**
     * The type is a bare int, and no meaning is assigned to its values in this class.
     */
    private int Type;
    private int AnnouncementID;
    private String AnnouncementLevelName;

    private String ActivityName;
    private int ActivityID;
    private String ImageUrl;
    private int StepID;
    private String PushTime;
    /**
     * 活动发布者
     */
    private String ActivityPublisherName;

    /**
     * 活动作业审核状态
     */
    private boolean HomeworkAuditState;

    public String getTitle() {
        return Title;
    }

    /**
     * The parameter has the same name as the field, so the this. prefix is required. A bare Title
     * = Title would assign the parameter to itself and leave the field unchanged; the same applies
     * to the next four setters.
     */
    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public int getAnnouncementID() {
        return AnnouncementID;
    }

    public void setAnnouncementID(int AnnouncementID) {
        this.AnnouncementID = AnnouncementID;
    }

    public String getAnnouncementLevelName() {
        return AnnouncementLevelName;
    }

    public void setAnnouncementLevelName(String AnnouncementLevelName) {
        this.AnnouncementLevelName = AnnouncementLevelName;
    }

    public int getActivityID() {
        return ActivityID;
    }

    /**
     * Here the parameter differs from the field only in letter case. Java names are
     * case-sensitive, so the plain assignment reaches the field.
     */
    public void setActivityID(int activityID) {
        ActivityID = activityID;
    }

    public String getActivityName() {
        return ActivityName;
    }

    public void setActivityName(String activityName) {
        ActivityName = activityName;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public int getStepID() {
        return StepID;
    }

    public void setStepID(int stepID) {
        StepID = stepID;
    }

    public String getPushTime() {
        return PushTime;
    }

    public void setPushTime(String pushTime) {
        PushTime = pushTime;
    }

    public String getActivityPublisherName() {
        return ActivityPublisherName;
    }

    public void setActivityPublisherName(String activityPublisherName) {
        ActivityPublisherName = activityPublisherName;
    }

    /**
     * A boolean getter with the is prefix names the JavaBeans property homeworkAuditState. The
     * capitalized field name HomeworkAuditState is never seen through the accessors.
     */
    public boolean isHomeworkAuditState() {
        return HomeworkAuditState;
    }

    public void setHomeworkAuditState(boolean homeworkAuditState) {
        HomeworkAuditState = homeworkAuditState;
    }
}
