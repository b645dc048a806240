/*
 * Pages by limit and offset alone, with no timeStamp marker. The group type and both paging
 * numbers are always sent.
 */
package open.school.app.post.group;

/**
 * Paged query on the teacher groups of one group type.
 */
public class GetTeacherGroup {
    private int teacherGroupType;
    private int limit;
    private int offset;

    public GetTeacherGroup(int teacherGroupType, int limit, int offset) {
        this.teacherGroupType = teacherGroupType;
        this.limit = limit;
        this.offset = offset;
    }
}
