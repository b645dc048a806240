/*
 * Describes one member of an activity and the state of that member's homework; every field is
 * exposed through a getter only, so no value changes through this class.
 */
package open.school.app.bean.huodong;

import lib.self.bean.BeanEx;

/**
 * A member row of an activity, with the state of the homework handed in.
 */
public class HuodongMember extends BeanEx {
    private String userID;
    private String realName;
    private String roleName;
    private String userLogo;
    private String createTime;
    /**
     * Kept as a raw int code; the class defines no names for its values.
     */
    private int auditState;
    private int progress;
    private boolean canAudit;
    /**
     * Defaults to 0, like the other int fields, if never assigned, and commentGUID then stays
     * null.
     */
    private int userHomeworkID;
    private String commentGUID;

    public String getUserID() {
        return userID;
    }

    public String getRealName() {
        return realName;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getAuditState() {
        return auditState;
    }

    public int getProgress() {
        return progress;
    }

    public boolean isCanAudit() {
        return canAudit;
    }

    public int getUserHomeworkID() {
        return userHomeworkID;
    }

    public String getCommentGUID() {
        return commentGUID;
    }
}
