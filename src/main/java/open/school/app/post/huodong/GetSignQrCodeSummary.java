/*
 * Holds the activity ID, step ID and a summary type for a sign-in QR code request. All three are
 * ints, set together in the constructor and changed only through setters.
 */
package open.school.app.post.huodong;

/**
 * 获取活动签到二维码
 */

public class GetSignQrCodeSummary {
    private int activityID;
    private int stepID;
    /**
     * A type code kept as a raw int; this class defines no values for it.
     */
    private int summaryType;

    public GetSignQrCodeSummary(int activityID, int stepID, int summaryType) {
        this.activityID = activityID;
        this.stepID = stepID;
        this.summaryType = summaryType;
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

    public int getSummaryType() {
        return summaryType;
    }

    public void setSummaryType(int summaryType) {
        this.summaryType = summaryType;
    }
}
