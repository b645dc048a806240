/*
 * Describes one homework step of an activity for the current user: the step's IDs, type, name,
 * description, requirement and attachments, the submission and audit counts, the user's own
 * homework, role flags and display switches. It does not extend HuodongBaseStepInstance, though it
 * repeats several of its step fields, so a change to one class is not seen by the other. Every
 * getter returns its field unchanged; nothing is derived or checked.
 */
package open.school.app.bean.huodong;

import java.util.List;

public class HomeworkStepInstance {

    private int activityID;
    private int stepID;
    private int stepType;
    private String stepName;
    private String commentGUID;
    /**
     * The submitted, not-submitted, audited, not-audited and returned counts are stored
     * independently, so any totals or ratios are computed by callers; each is 0 when unset.
     */
    private int submittedCount;//需求项1,已提交数量
    private int notSubmittedCount; //需求项2,未提交数量
    private int auditedCount; //需求项3,已审核数量
    private int notAuditedCount; //需求项4,未审核数量
    private String description; //描述
    private String require; //需求介绍
    /**
     * Null until set; an empty list and a missing list are distinct states.
     */
    private List<Attachment> attachments; //附件
    /**
     * Holds the current user's own NewHomework, which stays null until set.
     */
    private NewHomework myHomework; //我的作业信息
    /**
     * The two role flags are separate booleans, so a user may be reported as manager, member, both
     * or neither.
     */
    private boolean currentUserIsActivityMember; //是否活动成员
    private boolean currentUserIsActivityManager; //是否活动管理员
    /**
     * Independent of the role flags, so this switch can be on for a user who is neither member nor
     * manager.
     */
    private boolean isShowAreaActivityHomeworkStatistics; //是否显示区域活动作业统计
    /**
     * Zero is the unset default and matches none of the three listed states.
     */
    private int activityState; //活动状态(1进行中 2已结束  3草稿)

    /**
     * A count of returned homework, kept apart from the audited and not-audited counts.
     */
    private int returnCount;//退回数量

    /**
     * Exposed through isData and setData; it stays false until set, which reads as having no
     * homework information.
     */
    private boolean isData; //是否有作业信息

    /**
     * False by default, which reads as class homework not complete.
     */
    private boolean isComplete; //是否完成班级作业

    /**
     * False by default, so the show-all-homework switch is off until set.
     */
    private boolean isShowAllHomework; //是否显示所有作业信息


    public int getActivityID() {
        return activityID;
    }

    public void setActivityID(int activityID) {
        this.activityID = activityID;
    }

    public int getStepID() {
        return stepID;
    }

    public void setStepID(int stepID) {
        this.stepID = stepID;
    }

    public int getStepType() {
        return stepType;
    }

    public void setStepType(int stepType) {
        this.stepType = stepType;
    }

    public String getStepName() {
        return stepName;
    }

    public void setStepName(String stepName) {
        this.stepName = stepName;
    }

    public String getRequire() {
        return require;
    }

    public void setRequire(String require) {
        this.require = require;
    }

    public String getCommentGUID() {
        return commentGUID;
    }

    public void setCommentGUID(String commentGUID) {
        this.commentGUID = commentGUID;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getSubmittedCount() {
        return submittedCount;
    }

    public void setSubmittedCount(int submittedCount) {
        this.submittedCount = submittedCount;
    }

    public int getNotSubmittedCount() {
        return notSubmittedCount;
    }

    public void setNotSubmittedCount(int notSubmittedCount) {
        this.notSubmittedCount = notSubmittedCount;
    }

    public int getAuditedCount() {
        return auditedCount;
    }

    public void setAuditedCount(int auditedCount) {
        this.auditedCount = auditedCount;
    }

    public int getNotAuditedCount() {
        return notAuditedCount;
    }

    public void setNotAuditedCount(int notAuditedCount) {
        this.notAuditedCount = notAuditedCount;
    }

    public NewHomework getMyHomework() {
        return myHomework;
    }

    public void setMyHomework(NewHomework myHomework) {
        this.myHomework = myHomework;
    }

    public boolean isCurrentUserIsActivityMember() {
        return currentUserIsActivityMember;
    }

    public void setCurrentUserIsActivityMember(boolean currentUserIsActivityMember) {
        this.currentUserIsActivityMember = currentUserIsActivityMember;
    }

    public boolean isCurrentUserIsActivityManager() {
        return currentUserIsActivityManager;
    }

    public void setCurrentUserIsActivityManager(boolean currentUserIsActivityManager) {
        this.currentUserIsActivityManager = currentUserIsActivityManager;
    }

    public boolean isShowAreaActivityHomeworkStatistics() {
        return isShowAreaActivityHomeworkStatistics;
    }

    public void setShowAreaActivityHomeworkStatistics(boolean showAreaActivityHomeworkStatistics) {
        isShowAreaActivityHomeworkStatistics = showAreaActivityHomeworkStatistics;
    }

    public int getActivityState() {
        return activityState;
    }

    public void setActivityState(int activityState) {
        this.activityState = activityState;
    }

    public int getReturnCount() {
        return returnCount;
    }

    public void setReturnCount(int returnCount) {
        this.returnCount = returnCount;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public boolean isData() {
        return isData;
    }

    public void setData(boolean data) {
        isData = data;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public boolean isShowAllHomework() {
        return isShowAllHomework;
    }

    public void setShowAllHomework(boolean showAllHomework) {
        isShowAllHomework = showAllHomework;
    }
}
