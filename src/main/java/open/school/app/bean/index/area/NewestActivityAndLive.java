/*
 * Describes one newest activity or live entry by its activity and step ids, with name, image URL,
 * tool type and begin time, all read-only.
 */
package open.school.app.bean.index.area;

import lib.self.bean.BeanEx;

/**
 * The newest activity or live card of the home pages.
 */
public class NewestActivityAndLive extends BeanEx {
    private int activityID;
    private int stepID;
    private String activityName;
    private String imageUrl;
    /**
     * toolType and beginTimeStr are strings shown as given; no parsing is done here.
     */
    private String toolType;
    private String beginTimeStr;

    public int getActivityID() {
        return activityID;
    }

    public int getStepID() {
        return stepID;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getToolType() {
        return toolType;
    }

    public String getBeginTimeStr() {
        return beginTimeStr;
    }
}
