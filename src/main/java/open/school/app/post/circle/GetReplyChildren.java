/*
 * replyID picks the parent reply, and limit, offset and timeStamp page through its children. All
 * four are primitives, so every one is always sent.
 */
package open.school.app.post.circle;

/**
 * Paged query on the child replies of one first-level reply.
 */
public class GetReplyChildren {
    private int limit;
    private int offset;
    private int replyID;
    private long timeStamp;

    public GetReplyChildren(int limit, int offset, int replyID, long timeStamp) {
        this.limit = limit;
        this.offset = offset;
        this.replyID = replyID;
        this.timeStamp = timeStamp;
    }
}
