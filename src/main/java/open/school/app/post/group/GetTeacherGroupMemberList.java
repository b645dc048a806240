/*
 * teacherGroupID, limit and offset are primitives and always sent. The boxed timeStamp and
 * teacherGroupType stay null, and so drop out of the body, unless the five-argument constructor
 * sets them.
 */
package open.school.app.post.group;

/**
 * Paged query on the members, activities or achievements of one teacher group;
 * timeStamp and teacherGroupType are sent only by the group-page lists (left out when null).
 */
public class GetTeacherGroupMemberList {
    private int teacherGroupID;
    private int limit;
    private int offset;
    private Long timeStamp;
    private Integer teacherGroupType;

    /**
     * Used by the member lists: the two boxed fields stay null.
     */
    public GetTeacherGroupMemberList(int teacherGroupID, int limit, int offset) {
        this.teacherGroupID = teacherGroupID;
        this.limit = limit;
        this.offset = offset;
    }

    public GetTeacherGroupMemberList(int teacherGroupID, int limit, int offset, Long timeStamp, Integer teacherGroupType) {
        this.teacherGroupID = teacherGroupID;
        this.limit = limit;
        this.offset = offset;
        this.timeStamp = timeStamp;
        this.teacherGroupType = teacherGroupType;
    }
}
