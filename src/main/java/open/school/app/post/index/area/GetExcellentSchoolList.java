/*
 * Holds the query values for a paged school list: a deepCode string, a school-name filter, limit
 * and offset, a school stage ID and a timestamp. One constructor sets all six fields, and the
 * setters replace any of them afterwards. Nothing checks ranges or nulls.
 */
package open.school.app.post.index.area;

/**
 * Request for the excellent school list.
 */
public class GetExcellentSchoolList {

    private String deepCode;
    private String schoolName;
    /**
     * limit and offset are stored unchecked, so zero or negative values pass through unchanged.
     */
    private int    limit;
    private int    offset;
    private int    shoolStageID;
    private long   timeStamp;

    public GetExcellentSchoolList(String deepCode, String schoolName, int limit, int offset, int shoolStageID, long timeStamp) {
        this.deepCode = deepCode;
        this.schoolName = schoolName;
        this.limit = limit;
        this.offset = offset;
        this.shoolStageID = shoolStageID;
        this.timeStamp = timeStamp;
    }

    public String getDeepCode() {
        return deepCode;
    }

    public void setDeepCode(String deepCode) {
        this.deepCode = deepCode;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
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

    public int getShoolStageID() {
        return shoolStageID;
    }

    public void setShoolStageID(int shoolStageID) {
        this.shoolStageID = shoolStageID;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
