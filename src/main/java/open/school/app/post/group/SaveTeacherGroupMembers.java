/*
 * Describes a membership change for one teacher group as a group id plus two lists of user ids,
 * one to add and one to remove. The values are set in the constructor and can be replaced through
 * setters.
 */
package open.school.app.post.group;

import java.util.List;

public class SaveTeacherGroupMembers {

    private int teacherGroupID;
    /**
     * The add and remove lists are stored as given. Nothing here checks for duplicates or for an
     * id that appears in both lists.
     */
    private List<String> addUserIDs;
    private List<String> removeUserIDs;

    /**
     * Callers with nothing to add or remove still pass a list argument for each. A null is stored
     * as null.
     */
    public SaveTeacherGroupMembers(int teacherGroupID, List<String> addUserIDs, List<String> removeUserIDs) {
        this.teacherGroupID = teacherGroupID;
        this.addUserIDs = addUserIDs;
        this.removeUserIDs = removeUserIDs;
    }

    public int getTeacherGroupID() {
        return teacherGroupID;
    }

    public void setTeacherGroupID(int teacherGroupID) {
        this.teacherGroupID = teacherGroupID;
    }

    public List<String> getAddUserIDs() {
        return addUserIDs;
    }

    public void setAddUserIDs(List<String> addUserIDs) {
        this.addUserIDs = addUserIDs;
    }

    public List<String> getRemoveUserIDs() {
        return removeUserIDs;
    }

    public void setRemoveUserIDs(List<String> removeUserIDs) {
        this.removeUserIDs = removeUserIDs;
    }

}
