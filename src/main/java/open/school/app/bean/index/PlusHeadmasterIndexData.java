/*
 * One flat bean that carries fields for several kinds of home-page entries at once: activity
 * details and counts, ability-point pass statistics, a single to-do item and a banner list.
 * Nothing in the class picks among them; type and showMore are plain values set from outside, and
 * which group of fields is filled depends on the code that builds each instance. Every member is a
 * private field behind a plain getter and setter, with no validation or derived values.
 */
package open.school.app.bean.index;

import java.util.ArrayList;
import java.util.List;

import lib.self.bean.BeanEx;

public class PlusHeadmasterIndexData extends BeanEx {

    /**
     * Plain int with no constants or checks here; callers decide what each value means.
     */
    private int type;
    private boolean showMore;
    private int activityID;
    private String name;
    private int waitTask;
    private String imageUrl;
    private String source;
    /**
     * Kept as text, not a number, so it is shown or parsed by the caller as given.
     */
    private String completionRate;
    private int activityType;// 活动类型
    private int isLiveActivity;// 是否是直播活动
    private String schoolStageSubject;
    /**
     * memberCount and completeMemberCount are stored separately; no ratio or progress is computed
     * from them in this class, and progress is its own field.
     */
    private int memberCount;
    private int completeMemberCount;
    private int progress;
    private boolean isRecommend;//是否推荐
    private int accessPermission;
    private int activityState;//活动状态


    /**
     * Ability-point statistics group: pass, unpass and select counts with an int pass ratio, each
     * set on its own without any check that they add up.
     */
    private int abilityPointId;
    private String abilityPointName;
    private String dimensionName;
    private String environmentName;
    private int passCount;
    /**
     * An int, so any fractional ratio is lost before it reaches this field.
     */
    private int passRatio;
    private int selectCount;
    private int unPassCount;

    /**
     * Null until setToDoBean is called.
     */
    private ToDoBean toDoBean;
    /**
     * Starts as an empty list, so getBannerList returns a non-null list unless setBannerList(null)
     * is called.
     */
    private List<Banner> bannerList=new ArrayList<>();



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

    public int getActivityID() {
        return activityID;
    }

    public void setActivityID(int activityID) {
        this.activityID = activityID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getWaitTask() {
        return waitTask;
    }

    public void setWaitTask(int waitTask) {
        this.waitTask = waitTask;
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

    public String getSchoolStageSubject() {
        return schoolStageSubject;
    }

    public void setSchoolStageSubject(String schoolStageSubject) {
        this.schoolStageSubject = schoolStageSubject;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getCompleteMemberCount() {
        return completeMemberCount;
    }

    public void setCompleteMemberCount(int completeMemberCount) {
        this.completeMemberCount = completeMemberCount;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    /**
     * The accessor pair is isRecommend/setRecommend, so the JavaBeans property name is recommend,
     * not isRecommend.
     */
    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    public int getAccessPermission() {
        return accessPermission;
    }

    public void setAccessPermission(int accessPermission) {
        this.accessPermission = accessPermission;
    }

    public int getActivityState() {
        return activityState;
    }

    public void setActivityState(int activityState) {
        this.activityState = activityState;
    }

    public int getAbilityPointId() {
        return abilityPointId;
    }

    public void setAbilityPointId(int abilityPointId) {
        this.abilityPointId = abilityPointId;
    }

    public String getAbilityPointName() {
        return abilityPointName;
    }

    public void setAbilityPointName(String abilityPointName) {
        this.abilityPointName = abilityPointName;
    }

    public String getDimensionName() {
        return dimensionName;
    }

    public void setDimensionName(String dimensionName) {
        this.dimensionName = dimensionName;
    }

    public String getEnvironmentName() {
        return environmentName;
    }

    public void setEnvironmentName(String environmentName) {
        this.environmentName = environmentName;
    }

    public int getPassCount() {
        return passCount;
    }

    public void setPassCount(int passCount) {
        this.passCount = passCount;
    }

    public int getPassRatio() {
        return passRatio;
    }

    public void setPassRatio(int passRatio) {
        this.passRatio = passRatio;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }

    public int getUnPassCount() {
        return unPassCount;
    }

    public void setUnPassCount(int unPassCount) {
        this.unPassCount = unPassCount;
    }

    public ToDoBean getToDoBean() {
        return toDoBean;
    }

    public void setToDoBean(ToDoBean toDoBean) {
        this.toDoBean = toDoBean;
    }

    /**
     * Returns the stored list itself; adding to or removing from the result changes this bean's
     * banners.
     */
    public List<Banner> getBannerList() {
        return bannerList;
    }

    /**
     * Stores the given reference as is, replacing the default empty list; later changes to the
     * caller's list show up here.
     */
    public void setBannerList(List<Banner> bannerList) {
        this.bannerList = bannerList;
    }
}
