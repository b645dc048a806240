/*
 * Pages by limit and offset only; unlike the other school lists, it has no keyword and no
 * timeStamp.
 */
package open.school.app.post.school;

/**
 * Paged query on the plan schemes of one school.
 */
public class GetSchoolPlanSchemeList {
    private String schoolCode;
    private int limit;
    private int offset;

    public GetSchoolPlanSchemeList(String schoolCode, int limit, int offset) {
        this.schoolCode = schoolCode;
        this.limit = limit;
        this.offset = offset;
    }
}
