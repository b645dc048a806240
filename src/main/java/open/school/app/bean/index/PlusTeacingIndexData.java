/*
 * One flat bean that carries fields for several kinds of teaching home-page entries: ability-point
 * evaluations by a named user, activity cards, to-do and step items, plus a single to-do object
 * and a banner list. Nothing in the class picks among these groups; type and showMore are plain
 * values set from outside, and which fields are filled depends on the code that builds each
 * instance. Every member is a private field behind a plain getter and setter, with no validation,
 * no defaults apart from the banner list, and no derived values.
 */
package open.school.app.bean.index;

import java.util.ArrayList;
import java.util.List;

import lib.self.bean.BeanEx;

public class PlusTeacingIndexData extends BeanEx {
    /**
     * Ability-point evaluation group: id, the user's real name, the point name, an evaluation flag
     * held as int, a result and two booleans for operation and recommend-label state.
     */
    private int abilityPointEvatuationID;
    private String realName;

    private String abilityPointName;
    /**
     * Stored as int, not boolean, with no range check; 0 is the value until set.
     */
    private int isEvaluation;
    private int result;
    private boolean ownerState;//是否能 操作
    /**
     * Separate from isRecommend further down; neither is computed from the other, so both have to
     * be set.
     */
    private boolean recommendState;//是否显示推荐标签
    /**
     * Activity card group, much like the activity fields of PlusHeadmasterIndexData but without
     * the stage subject, completed member count and progress.
     */
    private int activityID;
    private int accessPermission;
    private String name;
    private String imageUrl;
    private String source;
    /**
     * Held as text, so no number parsing or rounding happens in this class.
     */
    private String completionRate;
    private int memberCount;
    private int activityType;
    private int isLiveActivity;
    private boolean isRecommend;
    private int waitTask;
    private int activityState;
    private int expertWaitEvaluationCount;

    /**
     * To-do and step group: ids, type codes, a name, begin and end times, quantity counts, sort
     * and link codes and completion state.
     */
    private int stepID;
    private int todoType;
    private String toDoName;
    /**
     * beginTime and endTime are strings; no date parsing or ordering check is done here, so an end
     * before the begin is stored as given.
     */
    private String beginTime;
    private String endTime;
    /**
     * totalQuantity and completed are separate counts; a caller that divides completed by
     * totalQuantity must handle a total of 0, which is the value until set.
     */
    private int totalQuantity;
    private int completed;
    private int sortType;
    private String actName;
    private int stepType;
    private int reViewCount;
    private int evaluateCourseType;
    /**
     * isManager/setManager make the JavaBeans property manager; the same pattern gives openComment
     * and recommend.
     */
    private boolean isManager;
    private int completeState;
    private int linkType;
    private boolean isOpenComment;
    private String completeConditionDesc;
    /**
     * Plain int with no constants here, like the other type codes in this bean; callers give the
     * values their meaning.
     */
    private int type;
    private boolean showMore;
    /**
     * Null until setToDoBean is called.
     */
    private ToDoBean toDoBean;
    /**
     * Starts as an empty ArrayList, so getBannerList is non-null unless null is set explicitly.
     */
    private List<Banner> bannerList = new ArrayList<>();


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public int getAbilityPointEvatuationID() {
        return abilityPointEvatuationID;
    }

    public void setAbilityPointEvatuationID(int abilityPointEvatuationID) {
        this.abilityPointEvatuationID = abilityPointEvatuationID;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAbilityPointName() {
        return abilityPointName;
    }

    public void setAbilityPointName(String abilityPointName) {
        this.abilityPointName = abilityPointName;
    }

    public int getIsEvaluation() {
        return isEvaluation;
    }

    public void setIsEvaluation(int isEvaluation) {
        this.isEvaluation = isEvaluation;
    }

    /**
     * Returns the stored int, 0 until set; no mapping to a label happens here.
     */
    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public boolean isOwnerState() {
        return ownerState;
    }

    public void setOwnerState(boolean ownerState) {
        this.ownerState = ownerState;
    }

    public boolean isRecommendState() {
        return recommendState;
    }

    public void setRecommendState(boolean recommendState) {
        this.recommendState = recommendState;
    }

    public int getActivityID() {
        return activityID;
    }

    public void setActivityID(int activityID) {
        this.activityID = activityID;
    }

    public int getAccessPermission() {
        return accessPermission;
    }

    public void setAccessPermission(int accessPermission) {
        this.accessPermission = accessPermission;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCompletionRate() {
        return completionRate;
    }

    public void setCompletionRate(String completionRate) {
        this.completionRate = completionRate;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public int getIsLiveActivity() {
        return isLiveActivity;
    }

    public void setIsLiveActivity(int isLiveActivity) {
        this.isLiveActivity = isLiveActivity;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    public int getWaitTask() {
        return waitTask;
    }

    public void setWaitTask(int waitTask) {
        this.waitTask = waitTask;
    }

    public int getActivityState() {
        return activityState;
    }

    public void setActivityState(int activityState) {
        this.activityState = activityState;
    }

    public int getExpertWaitEvaluationCount() {
        return expertWaitEvaluationCount;
    }

    public void setExpertWaitEvaluationCount(int expertWaitEvaluationCount) {
        this.expertWaitEvaluationCount = expertWaitEvaluationCount;
    }

    public int getStepID() {
        return stepID;
    }

    public void setStepID(int stepID) {
        this.stepID = stepID;
    }

    public int getTodoType() {
        return todoType;
    }

    public void setTodoType(int todoType) {
        this.todoType = todoType;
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

    public int getCompleteState() {
        return completeState;
    }

    /**
     * Takes any int; no check against known states is made.
     */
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

    public String getCompleteConditionDesc() {
        return completeConditionDesc;
    }

    public void setCompleteConditionDesc(String completeConditionDesc) {
        this.completeConditionDesc = completeConditionDesc;
    }

    public ToDoBean getToDoBean() {
        return toDoBean;
    }

    public void setToDoBean(ToDoBean toDoBean) {
        this.toDoBean = toDoBean;
    }

    /**
     * Returns the live list, so changes a caller makes to it change this bean.
     */
    public List<Banner> getBannerList() {
        return bannerList;
    }

    /**
     * Keeps the passed reference without copying, replacing the initial empty list.
     */
    public void setBannerList(List<Banner> bannerList) {
        this.bannerList = bannerList;
    }
}
