/*
 * Holds an activity ID, a step ID and a signing user ID as a mutable value object. The constructor
 * sets all three, and each getter and setter reads or replaces one field without checks.
 */
package open.school.app.post.huodong;

/**
 * 指派代签学生扫码签到
 */

public class AgentSignRecord {
    private int activityID;
    private int stepID;
    /**
     * Unlike the two int IDs this is a String, stored as given, so it may be null.
     */
    private String signUserID;

    public AgentSignRecord(int activityID, int stepID, String signUserID) {
        this.activityID = activityID;
        this.stepID = stepID;
        this.signUserID = signUserID;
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

    public String getSignUserID() {
        return signUserID;
    }

    public void setSignUserID(String signUserID) {
        this.signUserID = signUserID;
    }
}
