/*
 * Represents one audit entry on a personal plan scheme. It records the audit and scheme IDs, the
 * auditing user's ID, real name and avatar, the reason text and the creation time. It extends
 * TreeChildBean, and PlanSchemeAuditRecords lists these entries as the children of one
 * modification record.
 */
package open.school.app.bean.mine;

import lib.self.bean.TreeChildBean;

/**
 * 个人方案审核
 */

public class PlanSchemeAudit extends TreeChildBean {

    /**
     * AuditID : 2
     * SchemeID : 1
     * AuditUserID : xxxxxxxx
     * AuditRealName : xx
     * Reason : xxxxxxxxxxxxxx
     * UserLogo:xxxx.png
     * CreateTime : 2015-10-17 18:00:00
     */

    private int auditID;
    private int schemeID;
    private String auditRealName;
    private String reason;
    private String createTime;
    /**
     * The auditing user's ID is a String while auditID and schemeID are ints. createTime is
     * likewise kept as text and not parsed.
     */
    private String auditUserID;
    private String userLogo;

    public int getAuditID() {
        return auditID;
    }

    public void setAuditID(int auditID) {
        this.auditID = auditID;
    }

    public int getSchemeID() {
        return schemeID;
    }

    public void setSchemeID(int schemeID) {
        this.schemeID = schemeID;
    }

    public String getAuditRealName() {
        return auditRealName;
    }

    public void setAuditRealName(String auditRealName) {
        this.auditRealName = auditRealName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public String getAuditUserID() {
        return auditUserID;
    }

    public void setAuditUserID(String auditUserID) {
        this.auditUserID = auditUserID;
    }
}
