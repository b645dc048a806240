/*
 * Holds a reply to a topic as six values: the topic id, the reply text, the reply level, the
 * parent id, and the id and name of the user being replied to. All six are set together in the
 * single constructor and can be changed one by one through setters.
 */
package open.school.app.post.circle;

public class ReplyTopic {

    private String topicID;
    private String replyContent;
    private int replyLevel;
    /**
     * An int, while topicID and repliedUserID are Strings, so callers must pass ids in the
     * matching type.
     */
    private int parentID;
    private String repliedUserID;
    private String repliedUserName;

    /**
     * The argument order must be kept. replyLevel and parentID are both int, and the last two
     * Strings are the user id and then the name, so a swapped pair still compiles but stores the
     * wrong values.
     */
    public ReplyTopic(String topicID, String replyContent, int replyLevel, int parentID, String repliedUserID, String repliedUserName) {
        this.topicID = topicID;
        this.replyContent = replyContent;
        this.replyLevel = replyLevel;
        this.parentID = parentID;
        this.repliedUserID = repliedUserID;
        this.repliedUserName = repliedUserName;
    }

    public String getTopicID() {
        return topicID;
    }

    public void setTopicID(String topicID) {
        this.topicID = topicID;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public int getReplyLevel() {
        return replyLevel;
    }

    public void setReplyLevel(int replyLevel) {
        this.replyLevel = replyLevel;
    }

    public int getParentID() {
        return parentID;
    }

    public void setParentID(int parentID) {
        this.parentID = parentID;
    }

    public String getRepliedUserID() {
        return repliedUserID;
    }

    public void setRepliedUserID(String repliedUserID) {
        this.repliedUserID = repliedUserID;
    }

    public String getRepliedUserName() {
        return repliedUserName;
    }

    public void setRepliedUserName(String repliedUserName) {
        this.repliedUserName = repliedUserName;
    }

}
