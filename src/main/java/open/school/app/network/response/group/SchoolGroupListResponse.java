package open.school.app.network.response.group;

import open.school.app.bean.info.SchoolGroup;
import open.school.app.network.response.SimpleListResponse;

/**
 * 群列表
 */

public class SchoolGroupListResponse extends SimpleListResponse<SchoolGroup> {
}
