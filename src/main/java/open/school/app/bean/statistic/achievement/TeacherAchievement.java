/*
 * Holds one teacher's achievement row, read-only. activityID, stepID and userHomeworkID locate the
 * submission, commentGUID is a String key kept beside them, and isRecommend is a boolean flag.
 */
package open.school.app.bean.statistic.achievement;

import lib.self.bean.BeanEx;

/**
 * A teacher's achievement row.
 */
public class TeacherAchievement extends BeanEx {
    private int activityID;
    private String name;
    private int stepID;
    private int userHomeworkID;
    private String commentGUID;
    private String realName;
    private String title;
    private String createTime;
    /**
     * The field is named isRecommend, so its getter is isRecommend() rather than isIsRecommend().
     */
    private boolean isRecommend;

    public int getActivityID() {
        return activityID;
    }

    public String getName() {
        return name;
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

    public String getRealName() {
        return realName;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isRecommend() {
        return isRecommend;
    }
}
