/*
 * Requests one page of a step's members filtered by audit state, paging by limit and offset. All
 * four ints are set together in the constructor and exposed through getters and setters.
 */
package open.school.app.post.huodong;

/**
 * 获取活动成员 活动成员请查看活动参与学生的状态类型：0已参与，1待审核,2审核未通过 3、审核已通过 （老师，查看详情）
 */

public class GetActivityMembersByAuditState {
    private int stepID;
    /**
     * Not range-checked, so a value outside the listed states is stored as given.
     */
    private int auditState;
    private int limit;
    /**
     * Neither offset nor limit is checked for being non-negative.
     */
    private int offset;

    public GetActivityMembersByAuditState(int stepID, int auditState, int limit, int offset) {
        this.stepID = stepID;
        this.auditState = auditState;
        this.limit = limit;
        this.offset = offset;
    }

    public int getStepID() {
        return stepID;
    }

    public void setStepID(int stepID) {
        this.stepID = stepID;
    }

    public int getAuditState() {
        return auditState;
    }

    public void setAuditState(int auditState) {
        this.auditState = auditState;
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
