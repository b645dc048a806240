/*
 * The topic is named by a string id, not an int like replyID. All three paging fields are
 * primitives and are always sent.
 */
package open.school.app.post.circle;

/**
 * Paged query on one topic and its first-level replies.
 */
public class GetTopicDetail {
    private String topicID;
    private int limit;
    private int offset;
    private long timeStamp;

    public GetTopicDetail(String topicID, int limit, int offset, long timeStamp) {
        this.topicID = topicID;
        this.limit = limit;
        this.offset = offset;
        this.timeStamp = timeStamp;
    }
}
