/*
 * Holds a homework ID and an activity ID for a recommend-list lookup. The constructor takes the
 * homework ID first, the reverse of the order RecommendHomework uses.
 */
package open.school.app.post.huodong;

/**
 * 获取之前已经推荐过的作品列表
 */

public class GetHomeworkRecommend {
    private int userHomeworkID;
    private int activityID;

    public GetHomeworkRecommend(int userHomeworkID, int activityID) {
        this.userHomeworkID = userHomeworkID;
        this.activityID = activityID;
    }

    public int getUserHomeworkID() {
        return userHomeworkID;
    }

    public void setUserHomeworkID(int userHomeworkID) {
        this.userHomeworkID = userHomeworkID;
    }

    public int getActivityID() {
        return activityID;
    }

    public void setActivityID(int activityID) {
        this.activityID = activityID;
    }
}
