/*
 * Holds one week's login figures for the current area, read-only. It has counts of users who did
 * and did not log in, the two rates, the week's start and end as text, and a description.
 */
package open.school.app.bean.statistic.week;

import lib.self.bean.BeanEx;

/**
 * Weekly login figures of the current area; the rates are percentages.
 */
public class CurrentAreaWeekStatistic extends BeanEx {
    private int loginCount;
    private int noLoginCount;
    /**
     * The rates are received as given; they are not computed from the counts here.
     */
    private float loginRate;
    private float noLoginRate;
    private String begintime;
    private String endTime;
    private String description;

    public int getLoginCount() {
        return loginCount;
    }

    public int getNoLoginCount() {
        return noLoginCount;
    }

    public float getLoginRate() {
        return loginRate;
    }

    public float getNoLoginRate() {
        return noLoginRate;
    }

    public String getBegintime() {
        return begintime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getDescription() {
        return description;
    }
}
