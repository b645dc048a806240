package open.school.app.network.response.group;

import open.school.app.bean.group.GroupType;
import open.school.app.network.response.SimpleListResponse;

/**
 * 分组类型列表
 */

public class GroupTypeListResponse extends SimpleListResponse<GroupType> {
}
