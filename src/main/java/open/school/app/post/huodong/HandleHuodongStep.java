/*
 * Both constructors set activityID and stepID. Only the four-argument one fills searchUser and
 * signState, which otherwise stay null.
 */
package open.school.app.post.huodong;

/**
 * Body naming one step of an activity; the sign-user list adds a name filter
 * and signState (1 not signed, 2 signed), left out when null.
 */
public class HandleHuodongStep {
    private int activityID;
    private int stepID;
    private String searchUser;
    private Integer signState;

    public HandleHuodongStep(int activityID, int stepID, String searchUser, Integer signState) {
        this.activityID = activityID;
        this.stepID = stepID;
        this.searchUser = searchUser;
        this.signState = signState;
    }

    /**
     * For requests on the step alone: searchUser and signState stay null.
     */
    public HandleHuodongStep(int activityID, int stepID) {
        this.activityID = activityID;
        this.stepID = stepID;
    }
}
