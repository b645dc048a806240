/*
 * Holds the step ID for a start or stop action, plus an optional viewer ID.
 */
package open.school.app.post.huodong;

/**
 * 注：id打成stepID
 * 开始活动(老师)，开始领取作业（学生）
 * 终止活动(老师)，终止退出活动（学生）
 */

public class HandleStep {
    private int stepID;
    /**
     * Has no initializer, so it stays null unless the two-argument constructor or setViewerID sets
     * it.
     */
    private String viewerID;

    /**
     * Leaves viewerID null; the other constructor also fills it.
     */
    public HandleStep(int stepID) {
        this.stepID = stepID;
    }

    public HandleStep(int stepID, String viewerID) {
        this.stepID = stepID;
        this.viewerID = viewerID;
    }

    public int getStepID() {
        return stepID;
    }

    public void setStepID(int stepID) {
        this.stepID = stepID;
    }

    public String getViewerID() {
        return viewerID;
    }

    public void setViewerID(String viewerID) {
        this.viewerID = viewerID;
    }
}
