/*
 * Carries the headmaster home-screen payload as plain state: a SchoolLearnSituation summary,
 * several IndexData lists, banners, courses, two counts, an EjectRemind, a learning situation and
 * a to-do list, on top of the IndexData list type inherited from BaseListInstance. Every member is
 * a field with a direct getter and setter, so nothing is validated or derived and the setters can
 * be called in any order. Ints start at 0, booleans at false, and every object or list field at
 * null until set. Setters keep the reference they are given rather than a copy, so a list changed
 * after being passed in shows the change through the getter.
 */
package open.school.app.bean.index.headmaster;

import java.util.List;

import open.school.app.bean.course.ExcellentCourse;
import open.school.app.bean.index.Banner;
import open.school.app.bean.index.EjectRemind;
import open.school.app.bean.index.IndexData;
import open.school.app.bean.index.PlusTeacherLearnSituation;
import open.school.app.bean.index.ToDoBean;
import open.school.app.bean.index.area.NewestActivityAndLive;
import open.school.app.bean.index.area.SchoolLearnSituation;
import open.school.app.network.response.BaseListInstance;

/**
 * 校长首页的数据
 *
 */

public class HeadmasterIndexInstance extends BaseListInstance<IndexData> {

    private SchoolLearnSituation schoolLearnSituation;
    /**
     * These IndexData lists use the same element type given to BaseListInstance above, so one item
     * shape serves the inherited list and these section lists alike.
     */
    private List<IndexData> excellentTeacherGroupList;
    private List<IndexData> teacherJoinActivity;
    private NewestActivityAndLive newestActivityAndLive;
    /**
     * The accessor pair isHasAnnouncementUnRead/setHasAnnouncementUnRead keeps the bean property
     * name equal to the field name, unlike isToDo further down.
     */
    private boolean hasAnnouncementUnRead;
    private List<Banner> bannerList;
    private List<ExcellentCourse> excellentCourseList;
    private List<IndexData> todaySignTaskList;
    /**
     * Stored on its own and not computed from teacherJoinActivity.size(), so the count and the
     * list length can differ; it reads 0 when never set.
     */
    private int teacherJoinActivityCount;
    /**
     * Likewise an independent int with no list in this class to check it against.
     */
    private int teacherGroupRankCount;
    private EjectRemind ejectRemind;
    private PlusTeacherLearnSituation learnSituation;
    private List<ToDoBean> toDoList;
    private boolean isToDo;

    public SchoolLearnSituation getSchoolLearnSituation() {
        return schoolLearnSituation;
    }

    public void setSchoolLearnSituation(SchoolLearnSituation schoolLearnSituation) {
        this.schoolLearnSituation = schoolLearnSituation;
    }

    public List<IndexData> getExcellentTeacherGroupList() {
        return excellentTeacherGroupList;
    }

    public void setExcellentTeacherGroupList(List<IndexData> excellentTeacherGroupList) {
        this.excellentTeacherGroupList = excellentTeacherGroupList;
    }

    public List<IndexData> getTeacherJoinActivity() {
        return teacherJoinActivity;
    }

    public void setTeacherJoinActivity(List<IndexData> teacherJoinActivity) {
        this.teacherJoinActivity = teacherJoinActivity;
    }

    public boolean isHasAnnouncementUnRead() {
        return hasAnnouncementUnRead;
    }

    public void setHasAnnouncementUnRead(boolean hasAnnouncementUnRead) {
        this.hasAnnouncementUnRead = hasAnnouncementUnRead;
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

    public List<IndexData> getTodaySignTaskList() {
        return todaySignTaskList;
    }

    public void setTodaySignTaskList(List<IndexData> todaySignTaskList) {
        this.todaySignTaskList = todaySignTaskList;
    }

    public int getTeacherJoinActivityCount() {
        return teacherJoinActivityCount;
    }

    public void setTeacherJoinActivityCount(int teacherJoinActivityCount) {
        this.teacherJoinActivityCount = teacherJoinActivityCount;
    }

    public int getTeacherGroupRankCount() {
        return teacherGroupRankCount;
    }

    public void setTeacherGroupRankCount(int teacherGroupRankCount) {
        this.teacherGroupRankCount = teacherGroupRankCount;
    }

    public EjectRemind getEjectRemind() {
        return ejectRemind;
    }

    public void setEjectRemind(EjectRemind ejectRemind) {
        this.ejectRemind = ejectRemind;
    }

    public PlusTeacherLearnSituation getLearnSituation() {
        return learnSituation;
    }

    public void setLearnSituation(PlusTeacherLearnSituation learnSituation) {
        this.learnSituation = learnSituation;
    }

    public List<ToDoBean> getToDoList() {
        return toDoList;
    }

    /**
     * Accepts null or an empty list without complaint; getToDoList then returns exactly what was
     * stored.
     */
    public void setToDoList(List<ToDoBean> toDoList) {
        this.toDoList = toDoList;
    }

    public boolean isToDo() {
        return isToDo;
    }

    public void setToDo(boolean todo) {
        isToDo = todo;
    }
}
