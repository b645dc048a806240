/*
 * The arguments run schoolCode, keyword, timeStamp, limit, offset. The area list orders them
 * differently, so callers must match this constructor's argument order.
 */
package open.school.app.post.school;

/**
 * Paged, keyword-filtered query on the achievements of one school.
 */
public class GetSchoolAchievementList {
    private String schoolCode;
    private String keyword;
    private long timeStamp;
    private int limit;
    private int offset;

    public GetSchoolAchievementList(String schoolCode, String keyword, long timeStamp, int limit, int offset) {
        this.schoolCode = schoolCode;
        this.keyword = keyword;
        this.timeStamp = timeStamp;
        this.limit = limit;
        this.offset = offset;
    }
}
