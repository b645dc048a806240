/*
 * Holds one area-level home page response. On top of the IndexData list carried by
 * BaseListInstance, it keeps separate sections for learning statistics, a ranking list, newest
 * activity and live data, banners, excellent courses, hot activities, today's sign tasks, a popup
 * reminder and a to-do list. Every member is a plain field with a getter and setter, and no method
 * checks, trims or combines values. The caller that fills the object decides what each section
 * holds, and the screen that reads it must cope with sections left unset.
 */
package open.school.app.bean.index.area;

import java.util.List;

import open.school.app.bean.course.ExcellentCourse;
import open.school.app.bean.index.Banner;
import open.school.app.bean.index.EjectRemind;
import open.school.app.bean.index.IndexData;
import open.school.app.bean.index.ToDoBean;
import open.school.app.network.response.BaseListInstance;

/**
 * 首页-区域
 */
public class AreaIndexPageInfo extends BaseListInstance<IndexData> {
    //区域学校级别的学习情况
    private AreaLearnSituation areaLearnSituation;
    //区域级别或学校级别的排行List
    private List<IndexData> areaOrSchoolRank;
    //最新活动和直播
    private NewestActivityAndLive newestActivityAndLive;
    //滚动图
    private List<Banner> bannerList;
    //优秀课程
    private List<ExcellentCourse> excellentCourseList;
    //热门活动
    private List<IndexData> hotActivity;
    //今日签到任务
    private List<IndexData> todaySignTaskList;
    //true 区域级别的排行,false 学校级别的排行
    private boolean isAreaRank;
    //手机端首页排行条数
    private int rankCount;
    //手机端首页热门活动条数
    private int hotActivityCount;
    //区域级别彈窗
    private EjectRemind ejectRemind;
    //待办列表
    private List<ToDoBean> toDoList;
    private boolean isToDo;

    public AreaLearnSituation getAreaLearnSituation() {
        return areaLearnSituation;
    }

    public void setAreaLearnSituation(AreaLearnSituation areaLearnSituation) {
        this.areaLearnSituation = areaLearnSituation;
    }

    /**
     * Returns the stored list reference itself, so changes the caller makes to it show up in this
     * object; isAreaRank tells which level the entries belong to.
     */
    public List<IndexData> getAreaOrSchoolRank() {
        return areaOrSchoolRank;
    }

    public void setAreaOrSchoolRank(List<IndexData> areaOrSchoolRank) {
        this.areaOrSchoolRank = areaOrSchoolRank;
    }

    public NewestActivityAndLive getNewestActivityAndLive() {
        return newestActivityAndLive;
    }

    public void setNewestActivityAndLive(NewestActivityAndLive newestActivityAndLive) {
        this.newestActivityAndLive = newestActivityAndLive;
    }

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<Banner> bannerList) {
        this.bannerList = bannerList;
    }

    public List<ExcellentCourse> getExcellentCourseList() {
        return excellentCourseList;
    }

    public void setExcellentCourseList(List<ExcellentCourse> excellentCourseList) {
        this.excellentCourseList = excellentCourseList;
    }

    public List<IndexData> getHotActivity() {
        return hotActivity;
    }

    public void setHotActivity(List<IndexData> hotActivity) {
        this.hotActivity = hotActivity;
    }

    public List<IndexData> getTodaySignTaskList() {
        return todaySignTaskList;
    }

    public void setTodaySignTaskList(List<IndexData> todaySignTaskList) {
        this.todaySignTaskList = todaySignTaskList;
    }

    /**
     * Defaults to false until set, so an object whose flag is never filled reads as a school-level
     * ranking.
     */
    public boolean isAreaRank() {
        return isAreaRank;
    }

    public void setAreaRank(boolean areaRank) {
        isAreaRank = areaRank;
    }

    /**
     * Kept apart from the ranking list: with rankCount 5 and eight entries in areaOrSchoolRank,
     * both getters still report their own values, because nothing here cuts the list to the count.
     * The same holds for hotActivityCount and hotActivity.
     */
    public int getRankCount() {
        return rankCount;
    }

    public void setRankCount(int rankCount) {
        this.rankCount = rankCount;
    }

    public int getHotActivityCount() {
        return hotActivityCount;
    }

    public void setHotActivityCount(int hotActivityCount) {
        this.hotActivityCount = hotActivityCount;
    }

    public EjectRemind getEjectRemind() {
        return ejectRemind;
    }

    public void setEjectRemind(EjectRemind ejectRemind) {
        this.ejectRemind = ejectRemind;
    }

    public List<ToDoBean> getToDoList() {
        return toDoList;
    }

    public void setToDoList(List<ToDoBean> toDoList) {
        this.toDoList = toDoList;
    }

    public boolean isToDo() {
        return isToDo;
    }

    public void setToDo(boolean toDo) {
        isToDo = toDo;
    }
}
