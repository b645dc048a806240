/*
 * Holds one list entry combining activity and step ids, the to-do and activity names, time range
 * strings, participant totals, tool, sort, step, link and item type codes, review and approval
 * counts, and display fields such as image, title and content. It extends BeanEx, and every
 * accessor reads or writes one field without validation, so the codes keep whatever ints they are
 * given. The accessors appear in a different order from the fields, with the type accessors first.
 */
package open.school.app.bean.huodong;

import lib.self.bean.BeanEx;

public class StayHandleActivityBean extends BeanEx {
    private int activityID;
    private int stepID;
    private String toDoName;
    private String beginTime;
    private String endTime;
    /**
     * totalQuantity and completed are independent ints defaulting to 0, and the class computes no
     * ratio. With totalQuantity 0, a share such as 3 over 0 has no defined value, so any progress
     * figure built from these needs to handle that case.
     */
    private int totalQuantity;//总人数
    private int completed;//完成人数
    /**
     * toolType is a String, while stepType, sortType, linkType and type are ints. All five are
     * stored separately, and none is derived from another.
     */
    private String toolType;
    private String actName;
    private int sortType;
    private int stepType;
    private int reViewCount;
    private int evaluateCourseType;//0讲座 1课堂
    private boolean isManager;
    private String imageUrl;
    /**
     * completeState is an int here and completeConditionDesc a String, matching SignToolDetail's
     * String form rather than HuodongStep's int one.
     */
    private int completeState;
    private String completeConditionDesc;
    private boolean isOpenComment;
    private int linkType;
    /**
     * As with isManager and isOpenComment, the accessors drop the is prefix, so the bean
     * properties are required, manager and openComment.
     */
    private boolean isRequired;
    /**
     * A second pair of counts beside totalQuantity and completed. The class links neither pair, so
     * setting one pair leaves the other at its previous value.
     */
    private int planNum;
    private int finishNum;
    /**
     * A plain int with no range defined in this class; its getter and setter are declared first
     * among the accessors.
     */
    private int type;
    private String title;
    private String content;
    /**
     * Stored on its own; nothing here ties it to reViewCount or to the totals above.
     */
    private int memberApprovalCount;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStepID() {
        return stepID;
    }

    public void setStepID(int stepID) {
        this.stepID = stepID;
    }

    public int getActivityID() {
        return activityID;
    }

    public void setActivityID(int activityID) {
        this.activityID = activityID;
    }

    public String getToDoName() {
        return toDoName;
    }

    public void setToDoName(String toDoName) {
        this.toDoName = toDoName;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(int totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public int getCompleted() {
        return completed;
    }

    public void setCompleted(int completed) {
        this.completed = completed;
    }

    public String getToolType() {
        return toolType;
    }

    public void setToolType(String toolType) {
        this.toolType = toolType;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public int getStepType() {
        return stepType;
    }

    public void setStepType(int stepType) {
        this.stepType = stepType;
    }

    public int getReViewCount() {
        return reViewCount;
    }

    public void setReViewCount(int reViewCount) {
        this.reViewCount = reViewCount;
    }

    public int getEvaluateCourseType() {
        return evaluateCourseType;
    }

    public void setEvaluateCourseType(int evaluateCourseType) {
        this.evaluateCourseType = evaluateCourseType;
    }

    public boolean isManager() {
        return isManager;
    }

    public void setManager(boolean manager) {
        isManager = manager;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getCompleteState() {
        return completeState;
    }

    public void setCompleteState(int completeState) {
        this.completeState = completeState;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public boolean isOpenComment() {
        return isOpenComment;
    }

    public void setOpenComment(boolean openComment) {
        isOpenComment = openComment;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public void setRequired(boolean required) {
        isRequired = required;
    }

    public String getCompleteConditionDesc() {
        return completeConditionDesc;
    }

    public void setCompleteConditionDesc(String completeConditionDesc) {
        this.completeConditionDesc = completeConditionDesc;
    }

    public int getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(int finishNum) {
        this.finishNum = finishNum;
    }

    public int getPlanNum() {
        return planNum;
    }

    public void setPlanNum(int planNum) {
        this.planNum = planNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMemberApprovalCount() {
        return memberApprovalCount;
    }

    public void setMemberApprovalCount(int memberApprovalCount) {
        this.memberApprovalCount = memberApprovalCount;
    }
}
