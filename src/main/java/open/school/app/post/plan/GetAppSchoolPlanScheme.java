/*
 * schemeType picks plans or summaries, and limit, offset and timeStamp page the result. All four
 * are primitives, so each is always sent.
 */
package open.school.app.post.plan;

/**
 * Paged query on school plans or summaries of one scheme type.
 */
public class GetAppSchoolPlanScheme {
    private int schemeType;
    private int limit;
    private int offset;
    private long timeStamp;

    public GetAppSchoolPlanScheme(int schemeType, int limit, int offset, long timeStamp) {
        this.schemeType = schemeType;
        this.limit = limit;
        this.offset = offset;
        this.timeStamp = timeStamp;
    }
}
