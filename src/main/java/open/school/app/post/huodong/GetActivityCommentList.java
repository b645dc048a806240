/*
 * Describes a request for an activity's top-level comments, built from an activity ID, a
 * last-comment ID and a size limit.
 */
package open.school.app.post.huodong;

/**
 * 获取活动顶级评论
 */

public class GetActivityCommentList {
    private int activityID;
    /**
     * Unlike the sibling requests that carry an offset, this one locates the page by a comment ID,
     * which the class stores without checks.
     */
    private int lastCommentID;
    private int limit;

    public GetActivityCommentList(int activityID, int lastCommentID, int limit) {
        this.activityID = activityID;
        this.lastCommentID = lastCommentID;
        this.limit = limit;
    }

    public int getActivityID() {
        return activityID;
    }

    public void setActivityID(int activityID) {
        this.activityID = activityID;
    }

    public int getLastCommentID() {
        return lastCommentID;
    }

    public void setLastCommentID(int lastCommentID) {
        this.lastCommentID = lastCommentID;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
