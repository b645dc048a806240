/*
 * Pairs a list of Announcement objects with a publish permission flag, exposed as public fields
 * and plain accessors.
 */
package open.school.app.bean.announcement;

import java.util.List;

public class AnnouncementListInstance {
	/**
	 * Stored as an int, so values other than 1 and 2 pass through unchecked.
	 */
	public int isPublish;//只有老师可以发布，1为能发布，2为不能发布
	public List<Announcement> listAnnouncement;
	public int getIsPublish() {
		return isPublish;
	}
	public void setIsPublish(int isPublish) {
		this.isPublish = isPublish;
	}
	public List<Announcement> getListAnnouncement() {
		return listAnnouncement;
	}
	public void setListAnnouncement(List<Announcement> listAnnouncement) {
		this.listAnnouncement = listAnnouncement;
	}
	
}
