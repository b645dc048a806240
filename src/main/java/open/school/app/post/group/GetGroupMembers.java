/*
 * Holds the query values for fetching a group's members: the teacher group id, a realName string
 * and the teacher group type. All are set in the constructor and can be replaced through setters.
 */
package open.school.app.post.group;

public class GetGroupMembers {
    private int teacherGroupID;
    private String realName;
    private int teacherGroupType;

    /**
     * The two int arguments, id and type, sit on either side of realName. Swapping them still
     * compiles.
     */
    public GetGroupMembers(int teacherGroupID, String realName, int teacherGroupType) {
        this.teacherGroupID = teacherGroupID;
        this.realName = realName;
        this.teacherGroupType = teacherGroupType;
    }

    public int getTeacherGroupID() {
        return teacherGroupID;
    }

    public void setTeacherGroupID(int teacherGroupID) {
        this.teacherGroupID = teacherGroupID;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getTeacherGroupType() {
        return teacherGroupType;
    }

    public void setTeacherGroupType(int teacherGroupType) {
        this.teacherGroupType = teacherGroupType;
    }

}
