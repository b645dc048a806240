/*
 * schoolStageID and subjectID pick the course set, and limit, offset and timeStamp page it. All
 * five are primitives set by the one constructor, so every request sends all of them.
 */
package open.school.app.post.course;

/**
 * Paged query on excellent courses of one school stage and subject.
 */
public class GetExcellentCoursesList {
    private int schoolStageID;
    private int subjectID;
    private int limit;
    private int offset;
    private long timeStamp;

    public GetExcellentCoursesList(int schoolStageID, int subjectID, int limit, int offset, long timeStamp) {
        this.schoolStageID = schoolStageID;
        this.subjectID = subjectID;
        this.limit = limit;
        this.offset = offset;
        this.timeStamp = timeStamp;
    }
}
