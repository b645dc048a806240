/*
 * Holds no action field, so which action applies depends on the request it travels with.
 */
package open.school.app.post.circle;

/**
 * Body naming the topic to report, delete or like.
 */
public class HandleTopic {
    private String topicID;

    public HandleTopic(String topicID) {
        this.topicID = topicID;
    }
}
