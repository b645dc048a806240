/*
 * Groups the audit entries made on one modification of a plan scheme, together with the log ID,
 * the scheme ID and the modification time. As a TreeBean it supplies its children by returning
 * planSchemeAuditList.
 */
package open.school.app.bean.mine;

import java.util.List;

import lib.self.bean.TreeBean;

public class PlanSchemeAuditRecords extends TreeBean<PlanSchemeAudit> {
    private int modifyLogID;
    private int schemeID;
    private String modifyTime;

    private List<PlanSchemeAudit> planSchemeAuditList;

    /**
     * Returns the same stored reference as getPlanSchemeAuditList, so the tree children and the
     * plain list are always identical. Both are null until setPlanSchemeAuditList runs, and
     * nothing checks that each child's schemeID matches this record's.
     */
    @Override
    public List<PlanSchemeAudit> getChildren() {
        return planSchemeAuditList;
    }

    public int getModifyLogID() {
        return modifyLogID;
    }

    public void setModifyLogID(int modifyLogID) {
        this.modifyLogID = modifyLogID;
    }

    public int getSchemeID() {
        return schemeID;
    }

    public void setSchemeID(int schemeID) {
        this.schemeID = schemeID;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public List<PlanSchemeAudit> getPlanSchemeAuditList() {
        return planSchemeAuditList;
    }

    public void setPlanSchemeAuditList(List<PlanSchemeAudit> planSchemeAuditList) {
        this.planSchemeAuditList = planSchemeAuditList;
    }
}
