/*
 * Holds an area home page response in a slimmer shape than AreaIndexPageInfo. It keeps the
 * learning statistics, newest activity and live data, banners, hot activities, popup reminder and
 * to-do list, leaves out the ranking, excellent course and sign task sections, and adds
 * information technology completion statistics. All accessors simply store or return the field, so
 * the object is only as complete as whoever filled it.
 */
package open.school.app.bean.index.area;

import java.util.List;

import open.school.app.bean.index.Banner;
import open.school.app.bean.index.EjectRemind;
import open.school.app.bean.index.IndexData;
import open.school.app.bean.index.ToDoBean;
import open.school.app.network.response.BaseListInstance;
import open.school.app.network.response.statistic.AbilitySuperviseInstance;

/**
 * 首页-区域
 */
public class PlusAreaIndexPageInfo extends BaseListInstance<IndexData> {
    //区域学校级别的学习情况
    private AreaLearnSituation areaLearnSituation;
    //最新活动和直播
    private NewestActivityAndLive newestActivityAndLive;
    //滚动图
    private List<Banner> bannerList;
    //热门活动
    private List<IndexData> hotActivity;
    //手机端首页热门活动条数
    private int hotActivityCount;
    //区域级别彈窗
    private EjectRemind ejectRemind;
    //待办列表
    private List<ToDoBean> toDoList;
    private boolean isToDo;
    /**
     * 信息技术工程完成情况
     */
    private AbilitySuperviseInstance areaInfoTechCompleteStatistics;

    public AreaLearnSituation getAreaLearnSituation() {
        return areaLearnSituation;
    }

    public void setAreaLearnSituation(AreaLearnSituation areaLearnSituation) {
        this.areaLearnSituation = areaLearnSituation;
    }

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<Banner> bannerList) {
        this.bannerList = bannerList;
    }

    public List<IndexData> getHotActivity() {
        return hotActivity;
    }

    public void setHotActivity(List<IndexData> hotActivity) {
        this.hotActivity = hotActivity;
    }

    /**
     * Returns null until setAreaInfoTechCompleteStatistics is called, since the field has no
     * initial value.
     */
    public AbilitySuperviseInstance getAreaInfoTechCompleteStatistics() {
        return areaInfoTechCompleteStatistics;
    }

    public void setAreaInfoTechCompleteStatistics(AbilitySuperviseInstance areaInfoTechCompleteStatistics) {
        this.areaInfoTechCompleteStatistics = areaInfoTechCompleteStatistics;
    }

    public NewestActivityAndLive getNewestActivityAndLive() {
        return newestActivityAndLive;
    }

    public void setNewestActivityAndLive(NewestActivityAndLive newestActivityAndLive) {
        this.newestActivityAndLive = newestActivityAndLive;
    }

    /**
     * The count is separate from hotActivity: a count of 3 with five list entries leaves both
     * values as they are, because nothing here trims the list.
     */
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
