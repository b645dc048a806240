/*
 * Holds a role's numeric id and name, which are read-only, plus an isChecked flag that setChecked
 * flips, so a tick made in a list lasts while this object is kept.
 */
package open.school.app.bean.mine;

import lib.self.bean.TreeChildBean;

/**
 * A role; a child row of RoleParentItem in the role picker.
 */
public class RoleInfo extends TreeChildBean {
    private int roleID;
    private String roleName;
    private boolean isChecked;

    public int getRoleID() {
        return roleID;
    }

    public String getRoleName() {
        return roleName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
