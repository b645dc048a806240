/*
 * Requests one page of comments for a step within an activity, using limit and offset. The fields
 * use a lower-case Id spelling, so the accessors are getActivityId and getStepId rather than the
 * ID form used elsewhere.
 */
package open.school.app.post.huodong;

/**
 * 获取当前活动的评论列表
 */

public class GetStepCommentList {
    private int activityId;
    private int stepId;
    private int limit;
    /**
     * Neither offset nor limit is checked, so negative or zero values are stored as given.
     */
    private int offset;

    public GetStepCommentList(int activityId, int stepId, int limit, int offset) {
        this.activityId = activityId;
        this.stepId = stepId;
        this.limit = limit;
        this.offset = offset;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public int getStepId() {
        return stepId;
    }

    public void setStepId(int stepId) {
        this.stepId = stepId;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
