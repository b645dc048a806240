package open.school.app.network.response.announcement;

import open.school.app.bean.announcement.Announcement;
import open.school.app.bean.announcement.AnnouncementListInstance;
import open.school.app.network.response.SpecialListInstanceResponse;

/**
 * 运营公告
 */
public class AnnouncementListResponse extends SpecialListInstanceResponse<Announcement, AnnouncementListInstance> {
}
