/*
 * Describes one live classroom: the activity and step it belongs to, its display texts and two
 * state codes, all read-only through getters.
 */
package open.school.app.bean.huodong;

import lib.self.bean.BeanEx;

/**
 * A live-classroom row.
 */
public class LiveClassroom extends BeanEx {
    private int activityID;
    private int stepID;
    private String name;
    private String stepName;
    private String imageUrl;
    private String lecturer;
    /**
     * One preformatted string rather than separate start and end values, so it can only be shown
     * as given.
     */
    private String timeRange;
    /**
     * activityState and liveState are two separate raw int codes with no names defined here.
     */
    private int activityState;
    private int liveState;

    public int getActivityID() {
        return activityID;
    }

    public int getStepID() {
        return stepID;
    }

    public String getName() {
        return name;
    }

    public String getStepName() {
        return stepName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLecturer() {
        return lecturer;
    }

    public String getTimeRange() {
        return timeRange;
    }

    public int getActivityState() {
        return activityState;
    }

    public int getLiveState() {
        return liveState;
    }
}
