/*
 * Describes one page of a management list: limit and offset, a long timestamp, a term ID and an
 * optional search key string. The two constructors differ only in whether the key is set.
 */
package open.school.app.post.huodong;

public class HuodongManageList {
    private int limit;
    private int offset;
    /**
     * A long, unlike the int fields, so values beyond the int range fit.
     */
    private long timeStamp;
    private int termID;
    private String key;

    public HuodongManageList(int limit, int offset, long timeStamp, int termID, String key) {
        this.limit = limit;
        this.offset = offset;
        this.timeStamp = timeStamp;
        this.termID = termID;
        this.key = key;
    }

    /**
     * Leaves key null because the field has no initializer. Callers that need a key use the
     * five-argument form or setKey.
     */
    public HuodongManageList(int limit, int offset, long timeStamp, int termID) {
        this.limit = limit;
        this.offset = offset;
        this.timeStamp = timeStamp;
        this.termID = termID;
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

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
