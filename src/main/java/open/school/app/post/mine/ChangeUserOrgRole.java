/*
 * Both ids are primitive ints and are sent together, so a switch always names both organization
 * and role.
 */
package open.school.app.post.mine;

/**
 * The organization and role to switch to.
 */
public class ChangeUserOrgRole {
    private int organizationID;
    private int roleID;

    public ChangeUserOrgRole(int organizationID, int roleID) {
        this.organizationID = organizationID;
        this.roleID = roleID;
    }
}
