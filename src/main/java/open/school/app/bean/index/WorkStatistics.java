/*
 * Per-user work counters shared by teacher and research-staff views: hosted activities,
 * evaluations, recommended and audited works, recommended and commented activities, managed
 * activities, and a creation time. Each member is a plain getter and setter pair, so no total or
 * ratio is computed here, and unset counts read as zero.
 */
package open.school.app.bean.index;

/**
 * 作品数据（通用，教师或者研修员都有）
 */
public class WorkStatistics {
    private int publishActivityCount;  // 主持活动
    private int evaluationCount;       // 评价量
    private int recommendUserHomeworkCount; // 作品推荐总数
    private int auditUserHomeworkCount; // 作品审核总数
    private int recomendActivityCount;   // 活动推荐量
    private int commentActivityCount;    // 活动评论量

    /**
     * By the field comment, an activity where the user only runs some steps counts here and not in
     * publishActivityCount. This class does not enforce that split; it stores whatever the two
     * setters receive.
     */
    private int manageActivityCount;    //活动管理量 （该活动我仅仅担当其中某个活动步骤的发起人/组织方/协调方的活动，不计入该活动的主持量，但计入活动管理量）

    /**
     * Kept as text and never parsed, so the class does not depend on any date format.
     */
    private String createTime;//创建时间

    public int getManageActivityCount() {
        return manageActivityCount;
    }

    public void setManageActivityCount(int manageActivityCount) {
        this.manageActivityCount = manageActivityCount;
    }

    public int getCommentActivityCount() {
        return commentActivityCount;
    }

    public void setCommentActivityCount(int commentActivityCount) {
        this.commentActivityCount = commentActivityCount;
    }

    public int getRecomendActivityCount() {
        return recomendActivityCount;
    }

    public void setRecomendActivityCount(int recomendActivityCount) {
        this.recomendActivityCount = recomendActivityCount;
    }

    public int getAuditUserHomeworkCount() {
        return auditUserHomeworkCount;
    }

    public void setAuditUserHomeworkCount(int auditUserHomeworkCount) {
        this.auditUserHomeworkCount = auditUserHomeworkCount;
    }

    public int getRecommendUserHomeworkCount() {
        return recommendUserHomeworkCount;
    }

    public void setRecommendUserHomeworkCount(int recommendUserHomeworkCount) {
        this.recommendUserHomeworkCount = recommendUserHomeworkCount;
    }

    public int getEvaluationCount() {
        return evaluationCount;
    }

    public void setEvaluationCount(int evaluationCount) {
        this.evaluationCount = evaluationCount;
    }

    public int getPublishActivityCount() {
        return publishActivityCount;
    }

    public void setPublishActivityCount(int publishActivityCount) {
        this.publishActivityCount = publishActivityCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
