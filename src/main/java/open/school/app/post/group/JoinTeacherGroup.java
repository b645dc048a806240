/*
 * Holds a list of int teacher group ids that are handled together in one object. The list is kept
 * by reference.
 */
package open.school.app.post.group;

import java.util.List;

public class JoinTeacherGroup {

    private List<Integer> teacherGroupIDs;

    public JoinTeacherGroup(List<Integer> teacherGroupIDs) {
        this.teacherGroupIDs = teacherGroupIDs;
    }

    public List<Integer> getTeacherGroupIDs() {
        return teacherGroupIDs;
    }

    public void setTeacherGroupIDs(List<Integer> teacherGroupIDs) {
        this.teacherGroupIDs = teacherGroupIDs;
    }

}
