/*
 * Carries one audit decision on a submitted homework: the activity and homework IDs, an integer
 * result, a reason string and a recommend flag. All five values come from the constructor, and
 * each can be replaced through its setter. Nothing is checked or derived.
 */
package open.school.app.post.huodong;

/**
 * 老师审核学生上传的作业
 */

public class AuditUserHomework {
    private int activityID;
    private int userHomeworkID;
    /**
     * Kept as a plain int with no range check; this class does not define what each value means.
     */
    private int auditResult;
    /**
     * May be null, because the constructor stores whatever reference it receives.
     */
    private String reason;
    /**
     * Stored as an int, not a boolean, so values other than 0 and 1 are kept as given.
     */
    private int isRecommend;

    public AuditUserHomework(int activityID, int userHomeworkID, int auditResult, String reason, int isRecommend) {
        this.activityID = activityID;
        this.userHomeworkID = userHomeworkID;
        this.auditResult = auditResult;
        this.reason = reason;
        this.isRecommend = isRecommend;
    }

    public int getActivityID() {
        return activityID;
    }

    public void setActivityID(int activityID) {
        this.activityID = activityID;
    }

    public int getUserHomeworkID() {
        return userHomeworkID;
    }

    public void setUserHomeworkID(int userHomeworkID) {
        this.userHomeworkID = userHomeworkID;
    }

    public int getAuditResult() {
        return auditResult;
    }

    public void setAuditResult(int auditResult) {
        this.auditResult = auditResult;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * 是否推荐：0否，1是
     */
    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }
}
