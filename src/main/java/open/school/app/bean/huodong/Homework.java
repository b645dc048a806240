/*
 * Holds one step's homework for the user: its title, body text, whether it was handed in from the
 * app, and its attachment list, all read-only here.
 */
package open.school.app.bean.huodong;

import java.util.List;

import open.school.app.network.response.BaseListInstance;

/**
 * Instance of HomeworkResponse: the user's homework of a step with its attachments.
 */
public class Homework extends BaseListInstance<Attachment> {
    private String title;
    private String content;
    private boolean appSubmitted;
    /**
     * Stays null if never assigned, so check it before iterating.
     */
    private List<Attachment> attachments;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isAppSubmitted() {
        return appSubmitted;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }
}
