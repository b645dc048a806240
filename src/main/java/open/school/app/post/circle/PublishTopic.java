/*
 * Keeps the caller's picture list itself, not a copy, so later edits to that list show up in this
 * body.
 */
package open.school.app.post.circle;

import java.util.ArrayList;

/**
 * A new circle topic: its text and the URLs of the uploaded pictures.
 */
public class PublishTopic {
    private String topicContent;
    private ArrayList<String> topicImg;

    public PublishTopic(String topicContent, ArrayList<String> topicImg) {
        this.topicContent = topicContent;
        this.topicImg = topicImg;
    }
}
