package open.school.app.network.response.info;

import open.school.app.bean.info.SchoolUser;
import open.school.app.network.response.BaseListInstance;
import open.school.app.network.response.BaseListInstanceResponse;

/**
 * 学校/教研组的成员列表
 */
public class SchoolUserListResponse extends BaseListInstanceResponse<SchoolUser, BaseListInstance<SchoolUser>> {
}
