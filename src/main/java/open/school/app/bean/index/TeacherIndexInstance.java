/*
 * Holds everything one teacher home page response carries: banners, today's tasks, the latest
 * activity or live session, joined and randomly picked school activities, courses, to-do items and
 * a pop-up reminder, plus counts and flags. Each member is a plain field with a getter and setter
 * pair, so no value is derived from another and nothing checks for null, ranges or duplicates. The
 * class extends BaseListInstance typed on IndexData, and three of its own lists also hold
 * IndexData items. Reference fields stay null until set, and numbers and flags start at zero and
 * false.
 */
package open.school.app.bean.index;

import java.util.List;

import open.school.app.bean.course.ExcellentCourse;
import open.school.app.bean.index.area.NewestActivityAndLive;
import open.school.app.network.response.BaseListInstance;

/**
 * 教师首页
 */
public class TeacherIndexInstance extends BaseListInstance<IndexData> {
    /**
     * Typed as PlusTeacherLearnSituation, not as the TeacherLearnSituation class in this package,
     * so the two are not interchangeable here.
     */
    private PlusTeacherLearnSituation teacherLearnSituation; //本学期时间信息（学习状态）
    private List<Banner> bannerList;//轮播图
    private List<IndexData> todaySignTaskList;//今日要聚
    private NewestActivityAndLive newestActivityAndLive;//活动or 现场直播
    private List<IndexData> teacherJoinActivityList;//教师参与的活动
    private List<IndexData> randomlySchoolActivityList;//随机选出的学校创建的活动
    private List<ExcellentCourse> excellentCourseList;//校本研修好课程
    private List<ToDoBean> toDoList;//我的待办
    private boolean isToDo; //待办开关
    /**
     * Stored apart from teacherJoinActivityList, and nothing here ties the two together, so this
     * count may be larger than the number of items the list holds.
     */
    private int joinActivityCount;
    /**
     * Same relation as above, this time to randomlySchoolActivityList.
     */
    private int randomlySchoolActivityCount;
    /**
     * Same naming pattern as isToDo: the accessors are isHasGroup and setHasGroup, so the bean
     * property reads as "hasGroup".
     */
    private boolean isHasGroup;
    private EjectRemind ejectRemind;

    public PlusTeacherLearnSituation getTeacherLearnSituation() {
        return teacherLearnSituation;
    }

    public void setTeacherLearnSituation(PlusTeacherLearnSituation teacherLearnSituation) {
        this.teacherLearnSituation = teacherLearnSituation;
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

    public NewestActivityAndLive getNewestActivityAndLive() {
        return newestActivityAndLive;
    }

    public void setNewestActivityAndLive(NewestActivityAndLive newestActivityAndLive) {
        this.newestActivityAndLive = newestActivityAndLive;
    }

    public List<IndexData> getTeacherJoinActivityList() {
        return teacherJoinActivityList;
    }

    public void setTeacherJoinActivityList(List<IndexData> teacherJoinActivityList) {
        this.teacherJoinActivityList = teacherJoinActivityList;
    }

    public List<IndexData> getRandomlySchoolActivityList() {
        return randomlySchoolActivityList;
    }

    public void setRandomlySchoolActivityList(List<IndexData> randomlySchoolActivityList) {
        this.randomlySchoolActivityList = randomlySchoolActivityList;
    }

    public List<ExcellentCourse> getExcellentCourseList() {
        return excellentCourseList;
    }

    public void setExcellentCourseList(List<ExcellentCourse> excellentCourseList) {
        this.excellentCourseList = excellentCourseList;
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


    public int getJoinActivityCount() {
        return joinActivityCount;
    }

    public void setJoinActivityCount(int joinActivityCount) {
        this.joinActivityCount = joinActivityCount;
    }

    public int getRandomlySchoolActivityCount() {
        return randomlySchoolActivityCount;
    }

    public void setRandomlySchoolActivityCount(int randomlySchoolActivityCount) {
        this.randomlySchoolActivityCount = randomlySchoolActivityCount;
    }

    public boolean isHasGroup() {
        return isHasGroup;
    }

    public void setHasGroup(boolean hasGroup) {
        isHasGroup = hasGroup;
    }

    public EjectRemind getEjectRemind() {
        return ejectRemind;
    }

    public void setEjectRemind(EjectRemind ejectRemind) {
        this.ejectRemind = ejectRemind;
    }
}
