/*
 * Describes one activity row with its id, name, image, first category, begin and end times, member
 * count, access code and live flag, all read-only.
 */
package open.school.app.bean.info;

import lib.self.bean.BeanEx;

/**
 * An activity row of the school, area and group lists.
 */
public class SchoolHuodong extends BeanEx {
    private int activityID;
    private String name;
    private String imageUrl;
    private String firstCategoryName;
    private String beginTime;
    private String endTime;
    private int memberCount;
    /**
     * An int code, not a boolean, unlike isLiveActivity below.
     */
    private int accessPermission;
    /**
     * A boolean here, whereas IndexData keeps the same name as an int.
     */
    private boolean isLiveActivity;

    public int getActivityID() {
        return activityID;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getFirstCategoryName() {
        return firstCategoryName;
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

    public int getAccessPermission() {
        return accessPermission;
    }

    public boolean isLiveActivity() {
        return isLiveActivity;
    }
}
