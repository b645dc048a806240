/*
 * Read-only member row; every field has a getter and none a setter. leaderFlag marks the group
 * leader. Nothing here sets defaults, so a text field missing from the data stays null and a
 * missing count stays 0.
 */
package open.school.app.bean.group;

import lib.self.bean.BeanEx;

/**
 * A member row of a teacher group.
 */
public class GroupMemberInfo extends BeanEx {
    private String userID;
    private String userName;
    private String userLogo;
    private String phone;
    private boolean leaderFlag;
    private String termPeriod;
    private int activityNumber;

    public String getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isLeaderFlag() {
        return leaderFlag;
    }

    public String getTermPeriod() {
        return termPeriod;
    }

    public int getActivityNumber() {
        return activityNumber;
    }
}
