/*
 * Wraps a single int announcement id. It is set at construction and can be replaced through
 * setAnnouncementID.
 */
package open.school.app.post.announcement;

public class DeleteAnnouncement {
    private int announcementID;

    public DeleteAnnouncement(int announcementID) {
        this.announcementID = announcementID;
    }

    public int getAnnouncementID() {
        return announcementID;
    }

    public void setAnnouncementID(int announcementID) {
        this.announcementID = announcementID;
    }
}
