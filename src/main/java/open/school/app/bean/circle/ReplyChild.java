/*
 * Extends TopicReply with the name and ID of the user being replied to and a parent reply ID, all
 * as private fields behind plain accessors.
 */
package open.school.app.bean.circle;

public class ReplyChild extends TopicReply {
    private String repliedUserName;
    private String repliedUserID;
    /**
     * Because an int defaults to 0, a ReplyChild whose parentID is never set reads as a parent
     * reply.
     */
    private int parentID;//非父回复，我本身的回复父ID,父回复取值为0

    public String getRepliedUserName() {
        return repliedUserName;
    }

    public void setRepliedUserName(String repliedUserName) {
        this.repliedUserName = repliedUserName;
    }

    public String getRepliedUserID() {
        return repliedUserID;
    }

    public void setRepliedUserID(String repliedUserID) {
        this.repliedUserID = repliedUserID;
    }

    public int getParentID() {
        return parentID;
    }

    public void setParentID(int parentID) {
        this.parentID = parentID;
    }
}
