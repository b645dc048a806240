/*
 * Describes an edit to an existing teacher group: its id, new name and type, plus leader ids to
 * add and to remove. Leaders are changed as a difference between two lists rather than sent as a
 * full replacement list. All five values come through the constructor and can be changed through
 * setters.
 */
package open.school.app.post.group;

import java.util.List;

public class UpdateTeacherGroup {
    private int teacherGroupID;
    private String teacherGroupName;
    private int teacherGroupType;
    /**
     * Leader ids to add, kept as the caller's list reference.
     */
    private List<String> addLeaders;
    /**
     * Leader ids to drop. Nothing here checks for overlap with addLeaders.
     */
    private List<String> removeLeaders;

    /**
     * Argument order is id, name, type, addLeaders, removeLeaders. Both lists are List<String>, so
     * passing them in reversed order still compiles but swaps the additions and removals.
     */
    public UpdateTeacherGroup(int teacherGroupID, String teacherGroupName, int teacherGroupType, List<String> addLeaders, List<String> removeLeaders) {
        this.teacherGroupID = teacherGroupID;
        this.teacherGroupName = teacherGroupName;
        this.teacherGroupType = teacherGroupType;
        this.addLeaders = addLeaders;
        this.removeLeaders = removeLeaders;
    }

    public int getTeacherGroupID() {
        return teacherGroupID;
    }

    public void setTeacherGroupID(int teacherGroupID) {
        this.teacherGroupID = teacherGroupID;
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

    public List<String> getRemoveLeaders() {
        return removeLeaders;
    }

    public void setRemoveLeaders(List<String> removeLeaders) {
        this.removeLeaders = removeLeaders;
    }

}
