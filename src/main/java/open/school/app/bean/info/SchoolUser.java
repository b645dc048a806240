/*
 * Describes one user row with its id, name, logo, role text, a responsibility flag, activity
 * count, learning total and two flags, all read-only through getters.
 */
package open.school.app.bean.info;

import lib.self.bean.BeanEx;

/**
 * A user row of the school, group and managed-user lists; isShow tells whether the
 * learning figures are shown, isOperation whether the current user may manage this one.
 */
public class SchoolUser extends BeanEx {
    private String userID;
    private String realName;
    private String userLogo;
    /**
     * roleName and roleNames are two separate strings; neither is built from the other here.
     */
    private String roleName;
    private String roleNames;
    private boolean firstResponsibleFlag;
    private int joinActivityCount;
    /**
     * A String here, unlike the double of the same name in PlusTeacherLearnSituation, so it is
     * shown as sent.
     */
    private String getTotalPeriod;
    private boolean isShow;
    private boolean isOperation;

    public String getUserID() {
        return userID;
    }

    public String getRealName() {
        return realName;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleNames() {
        return roleNames;
    }

    public boolean isFirstResponsibleFlag() {
        return firstResponsibleFlag;
    }

    public int getJoinActivityCount() {
        return joinActivityCount;
    }

    public String getGetTotalPeriod() {
        return getTotalPeriod;
    }

    public boolean isShow() {
        return isShow;
    }

    public boolean isOperation() {
        return isOperation;
    }
}
