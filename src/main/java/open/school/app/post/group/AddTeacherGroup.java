/*
 * Holds the values for creating a teacher group: a name, an int type and a list of leader ids. All
 * three are supplied at construction and can be changed through setters.
 */
package open.school.app.post.group;

import java.util.List;

public class AddTeacherGroup {

    private String teacherGroupName;
    private int teacherGroupType;
    /**
     * Leader ids are Strings, and the list is stored by reference rather than copied.
     */
    private List<String> addLeaders;

    /**
     * teacherGroupType is a plain int, and no range is checked here.
     */
    public AddTeacherGroup(String teacherGroupName, int teacherGroupType, List<String> addLeaders) {
        this.teacherGroupName = teacherGroupName;
        this.teacherGroupType = teacherGroupType;
        this.addLeaders = addLeaders;
    }

    public String getTeacherGroupName() {
        return teacherGroupName;
    }

    public void setTeacherGroupName(String teacherGroupName) {
        this.teacherGroupName = teacherGroupName;
    }

    public int getTeacherGroupType() {
        return teacherGroupType;
    }

    public void setTeacherGroupType(int teacherGroupType) {
        this.teacherGroupType = teacherGroupType;
    }

    public List<String> getAddLeaders() {
        return addLeaders;
    }

    public void setAddLeaders(List<String> addLeaders) {
        this.addLeaders = addLeaders;
    }

}
