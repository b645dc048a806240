package open.school.app.network.response.announcement;

import open.school.app.bean.announcement.SimpleGroupInfo;
import open.school.app.network.response.SimpleListResponse;

/**
 * 加入的群列表
 */

public class JoinGroupListResponse extends SimpleListResponse<SimpleGroupInfo> {
}
