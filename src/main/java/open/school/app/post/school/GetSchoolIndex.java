/*
 * One schoolCode string, stored exactly as passed to the constructor.
 */
package open.school.app.post.school;

/**
 * Body asking for a school home page by school code.
 */
public class GetSchoolIndex {
    private String schoolCode;

    public GetSchoolIndex(String schoolCode) {
        this.schoolCode = schoolCode;
    }
}
