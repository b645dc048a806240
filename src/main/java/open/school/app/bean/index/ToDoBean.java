/*
 * Describes one to-do entry. A type code picks the kind of entry, ids point at an activity and
 * step, and names, an end time and progress counts describe the task. It also carries link and
 * tool types, manager and comment flags, and sort, step and completion codes. The class extends
 * BeanEx and only stores values. Every code is a plain int with no validation, so a value outside
 * the ones listed in the field comments is stored and returned unchanged.
 */
package open.school.app.bean.index;

import lib.self.bean.BeanEx;

/**
 * 我的待办Bean
 */

public class ToDoBean extends BeanEx {
    /**
     * By the field comments, content holds the prompt-box text, which matches type 0, while types
     * 1 and 2 describe list and work entries.
     */
    private int type;//0-待办提示框 1-报名列表的待办 2-作品的待办
    private int stepID;
    private int activityID;
    private String actName;
    private String toDoName;
    /**
     * A plain string; no date parsing, time zone or format check happens here.
     */
    private String endTime;
    private int totalQuantity;
    /**
     * completed and totalQuantity are not linked. Nothing keeps completed at or below the total;
     * for example 3 and 5 read as 3 of 5, but 6 and 5 are also accepted.
     */
    private int completed;
    /**
     * Only 0 and 1 are listed in the comment. An unset value reads as 0.
     */
    private int linkType;//链接类型 0-内部链接 1-URL链接
    private int memberApprovalCount;
    private String toolType;//步骤完成方式
    private String content;//待办提示框文本
    private String imageUrl;
    /**
     * Written by both setManager and setIsManager. Whichever runs last decides the value, and
     * isManager is the only reader.
     */
    private boolean isManager;//是否管理者
    private boolean isOpenComment;//是否开启 评论或者投票
    /**
     * Listed values run from 1 to 3, so the default 0 from an unset field matches none of them.
     */
    private int sortType;//1-已完成可查看 2-已完成不可查看 3-未完成不可查看
    private int reViewCount;//复评总数
    private int stepType; //0-活动步骤 1-作品步骤
    /**
     * The comment lists 1 and 2 as the same kind, imported course. Callers must treat both values
     * alike.
     */
    private int evaluateCourseType;//课程评价工具类型：0非课程评价（默认值） 1或2导入课程 3直播课程
    /**
     * Here 0 means completed and 1 means not completed. An entry whose value was never set
     * therefore reads as completed through getCompleteState.
     */
    private int completeState;//完成情况 0   已完成 1-未完成
    private int completeConditionDesc;

    public int getMemberApprovalCount() {
        return memberApprovalCount;
    }

    public void setMemberApprovalCount(int memberApprovalCount) {
        this.memberApprovalCount = memberApprovalCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isManager() {
        return isManager;
    }

    public void setManager(boolean manager) {
        isManager = manager;
    }

    public boolean isOpenComment() {
        return isOpenComment;
    }

    public void setOpenComment(boolean openComment) {
        isOpenComment = openComment;
    }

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

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public String getToDoName() {
        return toDoName;
    }

    public void setToDoName(String toDoName) {
        this.toDoName = toDoName;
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

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getToolType() {
        return toolType;
    }

    public void setToolType(String toolType) {
        this.toolType = toolType;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public int getReViewCount() {
        return reViewCount;
    }

    public void setReViewCount(int reViewCount) {
        this.reViewCount = reViewCount;
    }

    public int getStepType() {
        return stepType;
    }

    public void setStepType(int stepType) {
        this.stepType = stepType;
    }


    /**
     * Sets the same isManager field as setManager, under the accessor name an "isManager" property
     * would use.
     */
    public void setIsManager(boolean manager) {
        isManager = manager;
    }

    public int getEvaluateCourseType() {
        return evaluateCourseType;
    }

    public void setEvaluateCourseType(int evaluateCourseType) {
        this.evaluateCourseType = evaluateCourseType;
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

    public int getCompleteConditionDesc() {
        return completeConditionDesc;
    }

    public void setCompleteConditionDesc(int completeConditionDesc) {
        this.completeConditionDesc = completeConditionDesc;
    }
}
