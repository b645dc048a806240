/*
 * Requests one page of an activity's participants filtered by completion type, paging by limit and
 * offset. It is keyed by activity ID, whereas the audit-state variant uses a step ID.
 */
package open.school.app.post.huodong;

/**
 * 获取活动参与学生的状态 类型：0、已参与,1、待提交
 */

public class GetActivityMembersByState {
    private int activityID;
    /**
     * Holds the type code as a plain int; nothing limits it to the listed values.
     */
    private int completeType;
    private int limit;
    /**
     * Stored alongside limit, with no check that either one is non-negative.
     */
    private int offset;

    public GetActivityMembersByState(int activityID, int completeType, int limit, int offset) {
        this.activityID = activityID;
        this.completeType = completeType;
        this.limit = limit;
        this.offset = offset;
    }

    public int getActivityID() {
        return activityID;
    }

    public void setActivityID(int activityID) {
        this.activityID = activityID;
    }

    public int getCompleteType() {
        return completeType;
    }

    public void setCompleteType(int completeType) {
        this.completeType = completeType;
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
