/*
 * One int activityID, set by the constructor and sent under that key.
 */
package open.school.app.post.huodong;

/**
 * Body naming one activity.
 */
public class HandleHuodong {
    private int activityID;

    public HandleHuodong(int activityID) {
        this.activityID = activityID;
    }
}
