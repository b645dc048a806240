/*
 * Describes one homework handed in for a step: who submitted it and when, how many comments it
 * has, how it was audited and by whom, and what the current user may do with it. Every field is
 * read through a getter, and none can be changed through this class.
 */
package open.school.app.bean.huodong;

import lib.self.bean.BeanEx;

/**
 * A homework handed in for a step, with its audit state.
 */
public class NewHomework extends BeanEx {
    private int userHomeworkID;
    private String commentGUID;
    private String userID;
    private String realName;
    private String userLogo;
    private String createTime;
    private String title;
    private int commentCount;
    /**
     * A raw int code; auditRealName, auditTime and reason are plain strings beside it and are not
     * checked against it here.
     */
    private int auditState;
    private String auditRealName;
    private String auditTime;
    private String reason;
    /**
     * These permission flags default to false if never assigned.
     */
    private boolean canBeDelete;
    private boolean canSubmit;
    private boolean isRecommend;

    public int getUserHomeworkID() {
        return userHomeworkID;
    }

    public String getCommentGUID() {
        return commentGUID;
    }

    public String getUserID() {
        return userID;
    }

    public String getRealName() {
        return realName;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTitle() {
        return title;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getAuditState() {
        return auditState;
    }

    public String getAuditRealName() {
        return auditRealName;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getReason() {
        return reason;
    }

    public boolean isCanBeDelete() {
        return canBeDelete;
    }

    public boolean isCanSubmit() {
        return canSubmit;
    }

    public boolean isRecommend() {
        return isRecommend;
    }
}
