/*
 * Wraps one int reply id, set in the constructor and replaceable through setReplyID.
 */
package open.school.app.post.circle;

public class HandleReply {
    private int replyID;

    public HandleReply(int replyID) {
        this.replyID = replyID;
    }

    public int getReplyID() {
        return replyID;
    }

    public void setReplyID(int replyID) {
        this.replyID = replyID;
    }
}
