/*
 * Response instance that extends BaseListInstance over PlusTeacingIndexData and adds the sections
 * of a teaching home page: banners, work statistics, three more PlusTeacingIndexData lists, a
 * to-do list, two counts, a to-do flag, a newest activity and live entry, and a reminder object.
 * All fields are private, start at Java defaults and change only through their setters.
 */
package open.school.app.bean.index;

import java.util.List;

import open.school.app.bean.index.area.NewestActivityAndLive;
import open.school.app.network.response.BaseListInstance;

public class PlusTeachingIndexInstance extends BaseListInstance<PlusTeacingIndexData> {

    /**
     * No initializer, so this list and the other list fields are null until set.
     */
    private List<Banner> bannerList;
    private WorkStatistics statistics;

    private List<PlusTeacingIndexData> otherUserAbilityPointList;
    private List<PlusTeacingIndexData> waitAuditActivityList;
    /**
     * schoolActivityRecommend and schoolActivityRecommendTotalNum are set independently; the count
     * is not taken from the list's size, so the two can differ.
     */
    private List<PlusTeacingIndexData> schoolActivityRecommend;
    private List<ToDoBean> toDoList;
    private int schoolActivityRecommendTotalNum;
    /**
     * This count also exists per item on PlusTeacingIndexData; the two fields are separate and
     * nothing here keeps them in step.
     */
    private int expertWaitEvaluationCount;
    private boolean isToDo;
    private NewestActivityAndLive newestActivityAndLive;

    private EjectRemind ejectRemind;

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<Banner> bannerList) {
        this.bannerList = bannerList;
    }

    public WorkStatistics getStatistics() {
        return statistics;
    }

    public void setStatistics(WorkStatistics statistics) {
        this.statistics = statistics;
    }

    public List<PlusTeacingIndexData> getOtherUserAbilityPointList() {
        return otherUserAbilityPointList;
    }

    public void setOtherUserAbilityPointList(List<PlusTeacingIndexData> otherUserAbilityPointList) {
        this.otherUserAbilityPointList = otherUserAbilityPointList;
    }

    public List<PlusTeacingIndexData> getWaitAuditActivityList() {
        return waitAuditActivityList;
    }

    public void setWaitAuditActivityList(List<PlusTeacingIndexData> waitAuditActivityList) {
        this.waitAuditActivityList = waitAuditActivityList;
    }

    public List<PlusTeacingIndexData> getSchoolActivityRecommend() {
        return schoolActivityRecommend;
    }

    public void setSchoolActivityRecommend(List<PlusTeacingIndexData> schoolActivityRecommend) {
        this.schoolActivityRecommend = schoolActivityRecommend;
    }

    public List<ToDoBean> getToDoList() {
        return toDoList;
    }

    public void setToDoList(List<ToDoBean> toDoList) {
        this.toDoList = toDoList;
    }

    /**
     * Returns the stored total, 0 if never set.
     */
    public int getSchoolActivityRecommendTotalNum() {
        return schoolActivityRecommendTotalNum;
    }

    public void setSchoolActivityRecommendTotalNum(int schoolActivityRecommendTotalNum) {
        this.schoolActivityRecommendTotalNum = schoolActivityRecommendTotalNum;
    }

    public int getExpertWaitEvaluationCount() {
        return expertWaitEvaluationCount;
    }

    public void setExpertWaitEvaluationCount(int expertWaitEvaluationCount) {
        this.expertWaitEvaluationCount = expertWaitEvaluationCount;
    }

    public boolean isToDo() {
        return isToDo;
    }

    public void setToDo(boolean toDo) {
        isToDo = toDo;
    }

    public NewestActivityAndLive getNewestActivityAndLive() {
        return newestActivityAndLive;
    }

    public void setNewestActivityAndLive(NewestActivityAndLive newestActivityAndLive) {
        this.newestActivityAndLive = newestActivityAndLive;
    }

    public EjectRemind getEjectRemind() {
        return ejectRemind;
    }

    public void setEjectRemind(EjectRemind ejectRemind) {
        this.ejectRemind = ejectRemind;
    }
}
