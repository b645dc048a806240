/*
 * Groups three int IDs (activity, step and user homework) for one permission check. The sole
 * constructor requires every field, and each can later be replaced by its setter.
 */
package open.school.app.post.huodong;

/**
 * 创建者才做右上角扫码操作功能：判断创建者是否有权限签到、作品是否有权限查看
 */

public class GetAccessPermissionInfo {
    private int activityID;
    private int stepID;
    /**
     * An int field cannot be left null, so callers must always supply a number here.
     */
    private int userHomeworkID;

    public GetAccessPermissionInfo(int activityID, int stepID, int userHomeworkID) {
        this.activityID = activityID;
        this.stepID = stepID;
        this.userHomeworkID = userHomeworkID;
    }

    public int getActivityID() {
        return activityID;
    }

    public void setActivityID(int activityID) {
        this.activityID = activityID;
    }

    public int getStepID() {
        return stepID;
    }

    public void setStepID(int stepID) {
        this.stepID = stepID;
    }

    public int getUserHomeworkID() {
        return userHomeworkID;
    }

    public void setUserHomeworkID(int userHomeworkID) {
        this.userHomeworkID = userHomeworkID;
    }
}
