/*
 * The two constructors differ only in keyword: the four-argument one leaves it null. timeStamp,
 * limit and offset are primitives and are always sent.
 */
package open.school.app.post.school;

/**
 * Paged query on the users or groups of one school; keyword is left out
 * when null (the group list sends none).
 */
public class GetSchoolUserList {
    private String schoolCode;
    private String keyword;
    private long timeStamp;
    private int limit;
    private int offset;

    /**
     * Group-list form: keyword stays null, so it drops out of the body.
     */
    public GetSchoolUserList(String schoolCode, long timeStamp, int limit, int offset) {
        this.schoolCode = schoolCode;
        this.timeStamp = timeStamp;
        this.limit = limit;
        this.offset = offset;
    }

    /**
     * User-list form, filtered by keyword.
     */
    public GetSchoolUserList(String schoolCode, String keyword, long timeStamp, int limit, int offset) {
        this.schoolCode = schoolCode;
        this.keyword = keyword;
        this.timeStamp = timeStamp;
        this.limit = limit;
        this.offset = offset;
    }
}
