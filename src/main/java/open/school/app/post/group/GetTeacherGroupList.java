/*
 * Same fields and shape as GetTeacherGroup; only the list it asks for differs, so the two bodies
 * look alike in JSON.
 */
package open.school.app.post.group;

/**
 * Paged query on the groups the user leads or has joined, by group type.
 */
public class GetTeacherGroupList {
    private int teacherGroupType;
    private int limit;
    private int offset;

    public GetTeacherGroupList(int teacherGroupType, int limit, int offset) {
        this.teacherGroupType = teacherGroupType;
        this.limit = limit;
        this.offset = offset;
    }
}
