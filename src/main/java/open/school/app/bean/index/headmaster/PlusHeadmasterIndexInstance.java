/*
 * Holds the school-leader home-screen payload: banners, a SchoolStatistics summary, three
 * PlusHeadmasterIndexData lists, latest activity and live data, an EjectRemind, a learning
 * situation, a to-do list and two flags, layered on the PlusHeadmasterIndexData list type
 * inherited from BaseListInstance. Each field has only a plain getter and setter, so nothing is
 * checked or computed and calls may come in any order. Unset fields stay null or false, and list
 * setters keep the caller's reference rather than a copy.
 */
package open.school.app.bean.index.headmaster;

import java.util.List;

import open.school.app.bean.index.Banner;
import open.school.app.bean.index.EjectRemind;
import open.school.app.bean.index.PlusHeadmasterIndexData;
import open.school.app.bean.index.PlusTeacherLearnSituation;
import open.school.app.bean.index.SchoolStatistics;
import open.school.app.bean.index.ToDoBean;
import open.school.app.bean.index.area.NewestActivityAndLive;
import open.school.app.network.response.BaseListInstance;

/**
 * 校领导首页instance
 * open.school.app.bean.index.headmaster
 */

public class PlusHeadmasterIndexInstance extends BaseListInstance<PlusHeadmasterIndexData> {
    private List<Banner> bannerList;
    private SchoolStatistics schoolStatistics;
    /**
     * These three lists share the element type of the inherited list, so items from any of them
     * can go through the same PlusHeadmasterIndexData handling.
     */
    private List<PlusHeadmasterIndexData> teacherJoinActivity;
    private List<PlusHeadmasterIndexData> waitAuditActivity;
    private List<PlusHeadmasterIndexData> abilityPointList;
    private NewestActivityAndLive newestActivityAndLive;
    private EjectRemind ejectRemind;
    private List<ToDoBean> toDoList;
    private PlusTeacherLearnSituation learnSituation;
    /**
     * Appears only in this class; it reads false until setDiagnosisState is called.
     */
    private boolean diagnosisState;
    private boolean isToDo;

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<Banner> bannerList) {
        this.bannerList = bannerList;
    }

    public SchoolStatistics getSchoolStatistics() {
        return schoolStatistics;
    }

    public void setSchoolStatistics(SchoolStatistics schoolStatistics) {
        this.schoolStatistics = schoolStatistics;
    }

    public boolean isDiagnosisState() {
        return diagnosisState;
    }

    public void setDiagnosisState(boolean diagnosisState) {
        this.diagnosisState = diagnosisState;
    }

    public List<PlusHeadmasterIndexData> getTeacherJoinActivity() {
        return teacherJoinActivity;
    }

    public void setTeacherJoinActivity(List<PlusHeadmasterIndexData> teacherJoinActivity) {
        this.teacherJoinActivity = teacherJoinActivity;
    }

    public List<PlusHeadmasterIndexData> getWaitAuditActivity() {
        return waitAuditActivity;
    }

    public void setWaitAuditActivity(List<PlusHeadmasterIndexData> waitAuditActivity) {
        this.waitAuditActivity = waitAuditActivity;
    }

    public List<PlusHeadmasterIndexData> getAbilityPointList() {
        return abilityPointList;
    }

    public void setAbilityPointList(List<PlusHeadmasterIndexData> abilityPointList) {
        this.abilityPointList = abilityPointList;
    }

    public boolean isToDo() {
        return isToDo;
    }

    public void setToDo(boolean todo) {
        isToDo = todo;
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

    public PlusTeacherLearnSituation getLearnSituation() {
        return learnSituation;
    }

    public void setLearnSituation(PlusTeacherLearnSituation learnSituation) {
        this.learnSituation = learnSituation;
    }

    public List<ToDoBean> getToDoList() {
        return toDoList;
    }

    public void setToDoList(List<ToDoBean> toDoList) {
        this.toDoList = toDoList;
    }
}
