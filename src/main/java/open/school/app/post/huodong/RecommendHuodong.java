/*
 * Pairs an activity ID with an int recommend flag. Both come from the constructor, have matching
 * setters and are stored without checks, so any int is kept as given.
 */
package open.school.app.post.huodong;

/**
 * 老师
 * 推荐活动
 */

public class RecommendHuodong {
    private int activityID;
    private int isRecommend;

    public RecommendHuodong(int activityID, int isRecommend) {
        this.activityID = activityID;
        this.isRecommend = isRecommend;
    }

    public int getActivityID() {
        return activityID;
    }

    public void setActivityID(int activityID) {
        this.activityID = activityID;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }
}
