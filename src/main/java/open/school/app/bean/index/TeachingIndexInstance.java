/*
 * Holds a home page response built around managed activities, school activity recommendations and
 * the area statistics object in pageIndexStatic. It also carries the banners, today's tasks,
 * latest activity or live session, courses, to-do list, to-do switch and reminder that
 * TeacherIndexInstance has. Like that class, it extends BaseListInstance typed on IndexData and
 * only stores values through getter and setter pairs. No field is derived from another, so the
 * totals and lists are set independently and reference fields stay null until filled.
 */
package open.school.app.bean.index;

import java.util.List;

import open.school.app.bean.course.ExcellentCourse;
import open.school.app.bean.index.area.NewestActivityAndLive;
import open.school.app.network.response.BaseListInstance;

public class TeachingIndexInstance extends BaseListInstance<IndexData> {
    private List<Banner> bannerList;//轮播图
    private NewestActivityAndLive newestActivityAndLive;//活动or 现场直播
    private List<IndexData> todaySignTaskList;//今日要聚
    /**
     * managedActivitiesTotalNum is stored apart from this list, so the list may hold fewer items
     * than that total.
     */
    private List<IndexData> managedActivities;//当前进行中管理的活动.
    /**
     * Recommended school activities, paired with schoolActivityRecommendTotalNum. The same rule
     * applies: the list's size and that number are not kept in step.
     */
    private List<IndexData> schoolActivityRecommend;
    private List<ExcellentCourse> excellentCourseList;//校本研修好课程
    /**
     * Nested statistics object of type TeachingPageIndexStatic. Code that reads area or term
     * figures must handle it being null when it was never set.
     */
    private TeachingPageIndexStatic pageIndexStatic;
    private int managedActivitiesTotalNum;
    private int schoolActivityRecommendTotalNum;
    private EjectRemind ejectRemind;
    private boolean isToDo; //待办开关
    private List<ToDoBean> toDoList;//我的待办

    public TeachingPageIndexStatic getPageIndexStatic() {
        return pageIndexStatic;
    }

    public void setPageIndexStatic(TeachingPageIndexStatic pageIndexStatic) {
        this.pageIndexStatic = pageIndexStatic;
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

    public List<IndexData> getTodaySignTaskList() {
        return todaySignTaskList;
    }

    public void setTodaySignTaskList(List<IndexData> todaySignTaskList) {
        this.todaySignTaskList = todaySignTaskList;
    }

    public List<IndexData> getManagedActivities() {
        return managedActivities;
    }

    public void setManagedActivities(List<IndexData> managedActivities) {
        this.managedActivities = managedActivities;
    }

    public List<IndexData> getSchoolActivityRecommend() {
        return schoolActivityRecommend;
    }

    public void setSchoolActivityRecommend(List<IndexData> schoolActivityRecommend) {
        this.schoolActivityRecommend = schoolActivityRecommend;
    }

    public List<ExcellentCourse> getExcellentCourseList() {
        return excellentCourseList;
    }

    public void setExcellentCourseList(List<ExcellentCourse> excellentCourseList) {
        this.excellentCourseList = excellentCourseList;
    }

    public int getManagedActivitiesTotalNum() {
        return managedActivitiesTotalNum;
    }

    public void setManagedActivitiesTotalNum(int managedActivitiesTotalNum) {
        this.managedActivitiesTotalNum = managedActivitiesTotalNum;
    }

    public int getSchoolActivityRecommendTotalNum() {
        return schoolActivityRecommendTotalNum;
    }

    public void setSchoolActivityRecommendTotalNum(int schoolActivityRecommendTotalNum) {
        this.schoolActivityRecommendTotalNum = schoolActivityRecommendTotalNum;
    }

    public EjectRemind getEjectRemind() {
        return ejectRemind;
    }

    public void setEjectRemind(EjectRemind ejectRemind) {
        this.ejectRemind = ejectRemind;
    }

    public boolean isToDo() {
        return isToDo;
    }

    public void setToDo(boolean toDo) {
        isToDo = toDo;
    }

    public List<ToDoBean> getToDoList() {
        return toDoList;
    }

    public void setToDoList(List<ToDoBean> toDoList) {
        this.toDoList = toDoList;
    }
}
