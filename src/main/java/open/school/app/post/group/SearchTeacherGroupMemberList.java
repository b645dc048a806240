/*
 * Pairs the group id and the searchUser text with limit and offset paging. It has no timeStamp, so
 * paging relies on offset alone.
 */
package open.school.app.post.group;

/**
 * Search in one teacher group by user name.
 */
public class SearchTeacherGroupMemberList {
    private int teacherGroupID;
    private String searchUser;
    private int limit;
    private int offset;

    public SearchTeacherGroupMemberList(int teacherGroupID, String searchUser, int limit, int offset) {
        this.teacherGroupID = teacherGroupID;
        this.searchUser = searchUser;
        this.limit = limit;
        this.offset = offset;
    }
}
