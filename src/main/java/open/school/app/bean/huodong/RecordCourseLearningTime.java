/*
 * Packs one learning-time report for a course inside an activity step: session, activity, step and
 * course ids, first and close flags, seconds learned and play state. Its only constructor takes
 * all eight values, so Java supplies no no-argument constructor, and the setters allow later
 * changes.
 */
package open.school.app.bean.huodong;

public class RecordCourseLearningTime {
    private String sessionID;
    private int activityID;
    private int stepID;
    private int courseId;
    private boolean isFirst;
    private boolean isClose;
    private int learnTimeSeconds;
    private int playState;

    /**
     * Parameters follow the field order. stepID and courseId are adjacent ints, and isFirst and
     * isClose are adjacent booleans, so swapping them compiles without error: passing 12, 7 for
     * step 7 and course 12 records step 12.
     */
    public RecordCourseLearningTime(String sessionID, int activityID, int stepID, int courseId, boolean isFirst, boolean isClose, int learnTimeSeconds, int playState) {
        this.sessionID = sessionID;
        this.activityID = activityID;
        this.stepID = stepID;
        this.courseId = courseId;
        this.isFirst = isFirst;
        this.isClose = isClose;
        this.learnTimeSeconds = learnTimeSeconds;
        this.playState = playState;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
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

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public boolean isClose() {
        return isClose;
    }

    public void setClose(boolean close) {
        isClose = close;
    }

    public int getLearnTimeSeconds() {
        return learnTimeSeconds;
    }

    public void setLearnTimeSeconds(int learnTimeSeconds) {
        this.learnTimeSeconds = learnTimeSeconds;
    }

    public int getPlayState() {
        return playState;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }
}
