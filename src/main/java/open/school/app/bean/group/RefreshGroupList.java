/*
 * Plain holder of four ints describing a group-list change: the old and new type, a change count
 * and the current group type. It has no parent class and no logic, so every value starts at zero
 * and holds whatever the sender sets.
 */
package open.school.app.bean.group;

public class RefreshGroupList {
    private int oldType;
    private int newType;
    private int changeCount;
    private int currentGroupType;

    public int getOldType() {
        return oldType;
    }

    public void setOldType(int oldType) {
        this.oldType = oldType;
    }

    public int getNewType() {
        return newType;
    }

    public void setNewType(int newType) {
        this.newType = newType;
    }

    public int getChangeCount() {
        return changeCount;
    }

    public void setChangeCount(int changeCount) {
        this.changeCount = changeCount;
    }

    public int getCurrentGroupType() {
        return currentGroupType;
    }

    public void setCurrentGroupType(int currentGroupType) {
        this.currentGroupType = currentGroupType;
    }
}
