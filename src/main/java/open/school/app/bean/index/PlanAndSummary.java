/*
 * Describes one plan or summary with its ids, type codes, title, term, school and area, subject
 * text and two states, all read-only through getters.
 */
package open.school.app.bean.index;

import lib.self.bean.BeanEx;

/**
 * A plan or summary (计划总结) row.
 */
public class PlanAndSummary extends BeanEx {
    /**
     * schemeType and type are two distinct int codes next to schemeID; the class does not relate
     * them.
     */
    private int schemeID;
    private int schemeType;
    private int type;
    private String title;
    private String yearName;
    private String termName;
    private String createTime;
    private String schoolName;
    private String areaName;
    /**
     * A single string, not a list.
     */
    private String schoolStageSubjectNames;
    /**
     * auditState and recommendState are raw int codes, while haveAudit is a separate boolean that
     * is not derived from auditState here.
     */
    private int auditState;
    private int recommendState;
    private boolean haveAudit;

    public int getSchemeID() {
        return schemeID;
    }

    public int getSchemeType() {
        return schemeType;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getYearName() {
        return yearName;
    }

    public String getTermName() {
        return termName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getSchoolStageSubjectNames() {
        return schoolStageSubjectNames;
    }

    public int getAuditState() {
        return auditState;
    }

    public int getRecommendState() {
        return recommendState;
    }

    public boolean isHaveAudit() {
        return haveAudit;
    }
}
