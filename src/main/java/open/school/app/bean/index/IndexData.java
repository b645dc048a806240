package open.school.app.bean.index;

import java.util.ArrayList;
import java.util.List;

import lib.self.bean.BeanEx;

/**
 * A row of the teacher, teaching, area and headmaster home lists: type selects the kind
 * of row; the other fields are those of the activity, to-do, banner or rank it shows.
 */
public class IndexData extends BeanEx {
    /**
     * Defaults to 0 when neither the data nor setType assigns it.
     */
    private int type;
    /**
     * Defaults to false until setShowMore assigns it.
     */
    private boolean showMore;
    /**
     * Null unless setToDoBean was called.
     */
    private ToDoBean toDoBean;
    /**
     * Starts as an empty list, not null; getBannerList returns this same list, so changes made
     * through it change the row.
     */
    private List<Banner> bannerList = new ArrayList<>();
    private int activityID;
    private int stepID;
    private String name;
    private String imageUrl;
    private int activityType;
    private int activityState;
    private int accessPermission;
    /**
     * An int flag, unlike the boolean isRecommend, isManager and isMember below.
     */
    private int isLiveActivity;
    private boolean isRecommend;
    private boolean isManager;
    private boolean isMember;
    private String source;
    private String beginTime;
    private String endTime;
    private int memberCount;
    private int completeMemberCount;
    /**
     * Stored as given; it is not derived here from memberCount and completeMemberCount.
     */
    private int completionRate;
    private int progress;
    private int signState;
    private String rankCode;
    private String rankName;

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

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getActivityType() {
        return activityType;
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

    public boolean isManager() {
        return isManager;
    }

    public boolean isMember() {
        return isMember;
    }

    public String getSource() {
        return source;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public int getCompleteMemberCount() {
        return completeMemberCount;
    }

    public int getCompletionRate() {
        return completionRate;
    }

    public int getProgress() {
        return progress;
    }

    public int getSignState() {
        return signState;
    }

    public String getRankCode() {
        return rankCode;
    }

    public String getRankName() {
        return rankName;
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

    /**
     * Overwrites the stored code with no check of its value.
     */
    public void setSignState(int signState) {
        this.signState = signState;
    }
}
