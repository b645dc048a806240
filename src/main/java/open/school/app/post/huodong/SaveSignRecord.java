/*
 * Holds an activity ID, a step ID and a sign summary string for saving one sign-in record. Unlike
 * the sibling classes above, it extends BeanEx.
 */
package open.school.app.post.huodong;

import lib.self.bean.BeanEx;

/**
 * 保存学生签到记录
 */

public class SaveSignRecord extends BeanEx {
    private int activityID;
    private int stepID;
    /**
     * Stored as given, null included; its format is not checked here.
     */
    private String signSummary;

    public SaveSignRecord(int activityID, int stepID, String signSummary) {
        this.activityID = activityID;
        this.stepID = stepID;
        this.signSummary = signSummary;
    }

    public int getActivityID() {
        return activityID;
    }

    public void setActivityID(int activityID) {
        this.activityID = activityID;
    }

    public int getStepID() {
        return stepID;
    }

    public void setStepID(int stepID) {
        this.stepID = stepID;
    }

    public String getSignSummary() {
        return signSummary;
    }

    public void setSignSummary(String signSummary) {
        this.signSummary = signSummary;
    }
}
