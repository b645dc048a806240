/*
 * Both ids are needed: activityID and stepID together pick the step whose record is asked for.
 */
package open.school.app.post.huodong;

/**
 * Body asking for the user's test record of one appraisal step.
 */
public class GetUserTestRecord {
    private int activityID;
    private int stepID;

    public GetUserTestRecord(int activityID, int stepID) {
        this.activityID = activityID;
        this.stepID = stepID;
    }
}
