/*
 * The same body serves collect, uncollect and check. Both ids are primitives, so each request
 * always sends both.
 */
package open.school.app.post.huodong;

/**
 * Body to collect, uncollect or check one activity for the current organization.
 */
public class HuodongCollection {
    private int organizationID;
    private int activityID;

    public HuodongCollection(int organizationID, int activityID) {
        this.organizationID = organizationID;
        this.activityID = activityID;
    }
}
