/*
 * Mutable holder for paging values (limit, offset, timeStamp) plus a term ID, a scheme type and an
 * audit state. It has no build method: constructors and setters write the fields directly, and no
 * value is range-checked.
 */
package open.school.app.post.index;

public class PlanAndSummaryBuilder {

    private int  limit;
    private int  offset;
    private long timeStamp;
    private int  termID;
    private int  schemeType;
    // 审核的状态
    private int auditState;

    /**
     * Six-argument form is the only constructor that sets auditState.
     */
    public PlanAndSummaryBuilder(int limit, int offset, long timeStamp, int termID, int schemeType, int auditState) {
        this.limit = limit;
        this.offset = offset;
        this.timeStamp = timeStamp;
        this.termID = termID;
        this.schemeType = schemeType;
        this.auditState = auditState;
    }

    /**
     * The five-argument form leaves auditState at 0. A caller that needs another audit state must
     * use the six-argument constructor or call setAuditState afterwards.
     */
    public PlanAndSummaryBuilder(int limit, int offset, long timeStamp, int termID, int schemeType) {
        this.limit = limit;
        this.offset = offset;
        this.timeStamp = timeStamp;
        this.termID = termID;
        this.schemeType = schemeType;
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

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getTermID() {
        return termID;
    }

    public void setTermID(int termID) {
        this.termID = termID;
    }

    public int getSchemeType() {
        return schemeType;
    }

    public void setSchemeType(int schemeType) {
        this.schemeType = schemeType;
    }

    public int getAuditState() {
        return auditState;
    }

    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }
}
