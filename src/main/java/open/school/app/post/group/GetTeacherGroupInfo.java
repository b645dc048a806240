/*
 * Pairs an int teacher group id with an int type. Because both are int, swapping the constructor
 * arguments compiles silently.
 */
package open.school.app.post.group;

public class GetTeacherGroupInfo {
    private int teacherGroupID;
    private int type;

    public GetTeacherGroupInfo(int teacherGroupID, int type) {
        this.teacherGroupID = teacherGroupID;
        this.type = type;
    }

    public int getTeacherGroupID() {
        return teacherGroupID;
    }

    public void setTeacherGroupID(int teacherGroupID) {
        this.teacherGroupID = teacherGroupID;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
