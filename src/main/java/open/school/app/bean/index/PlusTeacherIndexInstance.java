/*
 * Response instance that extends BaseListInstance over PlusIndexData and adds the extra sections
 * of a teacher home page: banners, a learning-situation summary, three more PlusIndexData lists, a
 * to-do list with its flag, a newest activity and live entry, and a reminder object. Each section
 * is a private field with a plain getter and setter and no defaults.
 */
package open.school.app.bean.index;

import java.util.List;

import open.school.app.bean.index.area.NewestActivityAndLive;
import open.school.app.network.response.BaseListInstance;

public class PlusTeacherIndexInstance extends BaseListInstance<PlusIndexData> {

    /**
     * Unlike the banner list in PlusHeadmasterIndexData, this field has no initializer and is null
     * until set.
     */
    private List<Banner> bannerList;

    private PlusTeacherLearnSituation teacherLearnSituation;

    /**
     * teacherJoinActivityList, stepList and abilityPointList share the PlusIndexData element type
     * with the base list but are held separately from it.
     */
    private List<PlusIndexData> teacherJoinActivityList;

    private List<PlusIndexData> stepList;

    private List<PlusIndexData> abilityPointList;

    private List<ToDoBean> toDoList;

    private boolean isToDo;

    private NewestActivityAndLive newestActivityAndLive;

    private EjectRemind ejectRemind;

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<Banner> bannerList) {
        this.bannerList = bannerList;
    }

    public PlusTeacherLearnSituation getTeacherLearnSituation() {
        return teacherLearnSituation;
    }

    public void setTeacherLearnSituation(PlusTeacherLearnSituation teacherLearnSituation) {
        this.teacherLearnSituation = teacherLearnSituation;
    }

    public List<PlusIndexData> getTeacherJoinActivityList() {
        return teacherJoinActivityList;
    }

    public void setTeacherJoinActivityList(List<PlusIndexData> teacherJoinActivityList) {
        this.teacherJoinActivityList = teacherJoinActivityList;
    }

    public List<PlusIndexData> getStepList() {
        return stepList;
    }

    public void setStepList(List<PlusIndexData> stepList) {
        this.stepList = stepList;
    }

    public List<PlusIndexData> getAbilityPointList() {
        return abilityPointList;
    }

    public void setAbilityPointList(List<PlusIndexData> abilityPointList) {
        this.abilityPointList = abilityPointList;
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
