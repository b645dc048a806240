package open.school.app.bean.index;

import java.util.ArrayList;
import java.util.List;

import lib.self.bean.BeanEx;

/**
 * A row of the new teacher home list: type selects the kind of row (activity, step,
 * ability point, to-do or banner).
 */
public class PlusIndexData extends BeanEx {
    private int type;
    private boolean showMore;
    /**
     * Null unless setToDoBean was called.
     */
    private ToDoBean toDoBean;
    /**
     * Starts as an empty list, not null; getBannerList returns this same list, so edits made
     * through it change the row.
     */
    private List<Banner> bannerList = new ArrayList<>();
    private int activityID;
    private int stepID;
    private String stepName;
    private String name;
    private String imageUrl;
    private int activityState;
    private int accessPermission;
    /**
     * An int flag, unlike the boolean isRecommend below.
     */
    private int isLiveActivity;
    private boolean isRecommend;
    private int progress;
    private int electiveType;
    /**
     * Kept as given, with no check of its value.
     */
    private int residualClaims;
    /**
     * A separate id from activityID, stepID and studentAbilityPointID; which one applies is not
     * decided in this class.
     */
    private int id;
    private int studentAbilityPointID;
    private String abilityPointName;
    /**
     * A raw int code, separate from activityState.
     */
    private int state;

    public int getType() {
        return type;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public ToDoBean getToDoBean() {
        return toDoBean;
    }

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public int getActivityID() {
        return activityID;
    }

    public int getStepID() {
        return stepID;
    }

    public String getStepName() {
        return stepName;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getActivityState() {
        return activityState;
    }

    public int getAccessPermission() {
        return accessPermission;
    }

    public int getIsLiveActivity() {
        return isLiveActivity;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    public int getProgress() {
        return progress;
    }

    public int getElectiveType() {
        return electiveType;
    }

    public int getResidualClaims() {
        return residualClaims;
    }

    public int getId() {
        return id;
    }

    public int getStudentAbilityPointID() {
        return studentAbilityPointID;
    }

    public String getAbilityPointName() {
        return abilityPointName;
    }

    public int getState() {
        return state;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public void setToDoBean(ToDoBean toDoBean) {
        this.toDoBean = toDoBean;
    }
}
