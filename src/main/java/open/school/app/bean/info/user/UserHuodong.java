/*
 * Describes one activity in a user's list with its id, name, type name, image, member count,
 * progress, begin and end times and a live flag, all read-only.
 */
package open.school.app.bean.info.user;

import lib.self.bean.BeanEx;

/**
 * An activity row of a user's activity list; progress is a percentage.
 */
public class UserHuodong extends BeanEx {
    private int activityID;
    private String activityName;
    private String activityTypeName;
    private String imageUrl;
    private int memberCount;
    /**
     * Not checked here; a value outside 0 to 100 is kept as given.
     */
    private int progress;
    private String beginTime;
    private String endTime;
    /**
     * A boolean, as in SchoolHuodong and unlike the int flag in IndexData.
     */
    private boolean isLiveActivity;

    public int getActivityID() {
        return activityID;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityTypeName() {
        return activityTypeName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public int getProgress() {
        return progress;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean isLiveActivity() {
        return isLiveActivity;
    }
}
