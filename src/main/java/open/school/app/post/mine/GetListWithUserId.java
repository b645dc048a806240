/*
 * userID is a string, unlike the int ids elsewhere, and paging uses limit and offset without a
 * timeStamp.
 */
package open.school.app.post.mine;

/**
 * Paged query on one user's lists.
 */
public class GetListWithUserId {
    private String userID;
    private int limit;
    private int offset;

    public GetListWithUserId(String userID, int limit, int offset) {
        this.userID = userID;
        this.limit = limit;
        this.offset = offset;
    }
}
