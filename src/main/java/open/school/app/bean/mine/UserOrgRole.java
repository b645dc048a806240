/*
 * Pairs an organization id and name with a role id and name, all read-only, so one row stands for
 * one organization-role choice.
 */
package open.school.app.bean.mine;

import lib.self.bean.BeanEx;

/**
 * An organization and role the user can switch to.
 */
public class UserOrgRole extends BeanEx {
    private int organizationID;
    private String organizationName;
    private int roleID;
    private String roleName;
    /**
     * True for the pair the user is in now.
     */
    private boolean currentRole;

    public int getOrganizationID() {
        return organizationID;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public int getRoleID() {
        return roleID;
    }

    public String getRoleName() {
        return roleName;
    }

    public boolean isCurrentRole() {
        return currentRole;
    }
}
