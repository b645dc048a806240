/*
 * Mutable carrier for a paged query filtered by term, school stage and subject, with an optional
 * area code and total. The full constructor sets all eight fields. The shorter constructor leaves
 * areaCode null and total 0, which are Java's defaults for those field types. Any field can be
 * changed later through its setter, and nothing is validated, so limit and offset are passed on
 * exactly as given.
 */
package open.school.app.post.index;

public class GetInformationAbilityRequest {

    /**
     * Stays null after the six-argument constructor unless setAreaCode is called afterwards.
     */
    private String areaCode;
    private int    termID;
    private int    schoolStageID;
    private int    subjectID;
    private int    limit;
    private int    offset;
    private long   timeStamp;
    /**
     * Assigned only by the eight-argument constructor or setTotal; otherwise it reads back as 0.
     */
    private int    total;

    /**
     * Full form takes every field, including areaCode and total, in declaration order.
     */
    public GetInformationAbilityRequest(String areaCode, int termID, int schoolStageID, int subjectID, int limit, int offset, long timeStamp, int total) {
        this.areaCode = areaCode;
        this.termID = termID;
        this.schoolStageID = schoolStageID;
        this.subjectID = subjectID;
        this.limit = limit;
        this.offset = offset;
        this.timeStamp = timeStamp;
        this.total = total;
    }

    /**
     * @param termID        学年ID
     * @param schoolStageID 学段ID
     * @param subjectID     学科ID
     * @param limit         查询条数
     * @param offset        查询位置
     * @param timeStamp     时间戳
     */
    public GetInformationAbilityRequest(int termID, int schoolStageID, int subjectID, int limit, int offset, long timeStamp) {
        // areaCode and total are not touched here, so any caller that needs them must set them
        // before the object is used.
        this.termID = termID;
        this.schoolStageID = schoolStageID;
        this.subjectID = subjectID;
        this.limit = limit;
        this.offset = offset;
        this.timeStamp = timeStamp;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public int getTermID() {
        return termID;
    }

    public void setTermID(int termID) {
        this.termID = termID;
    }

    public int getSchoolStageID() {
        return schoolStageID;
    }

    public void setSchoolStageID(int schoolStageID) {
        this.schoolStageID = schoolStageID;
    }

    public int getSubjectID() {
        return subjectID;
    }

    public void setSubjectID(int subjectID) {
        this.subjectID = subjectID;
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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
