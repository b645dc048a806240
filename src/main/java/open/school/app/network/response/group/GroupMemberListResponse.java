package open.school.app.network.response.group;

import open.school.app.bean.group.GroupMemberInfo;
import open.school.app.network.response.BaseListInstance;
import open.school.app.network.response.BaseListInstanceResponse;

/**
 * 分组学生列表
 */

public class GroupMemberListResponse extends BaseListInstanceResponse<GroupMemberInfo, BaseListInstance<GroupMemberInfo>> {
}
