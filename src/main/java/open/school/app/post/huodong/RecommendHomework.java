/*
 * Carries a recommend toggle for one homework within an activity. The activity ID, homework ID and
 * int flag are all set in the constructor, and each can be replaced through its setter.
 */
package open.school.app.post.huodong;

/**
 * 推荐作品
 */

public class RecommendHomework {
    private int activityID;
    private int userHomeworkID;
    /**
     * An int flag like the one in AuditUserHomework, so any int is stored, not only 0 or 1.
     */
    private int isRecommend;

    public RecommendHomework(int activityID, int userHomeworkID, int isRecommend) {
        this.activityID = activityID;
        this.userHomeworkID = userHomeworkID;
        this.isRecommend = isRecommend;
    }

    public int getActivityID() {
        return activityID;
    }

    public void setActivityID(int activityID) {
        this.activityID = activityID;
    }

    public int getUserHomeworkID() {
        return userHomeworkID;
    }

    public void setUserHomeworkID(int userHomeworkID) {
        this.userHomeworkID = userHomeworkID;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }
}
