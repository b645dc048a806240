package open.school.app.network.response.group;

import open.school.app.bean.group.GroupMemberForAdd;
import open.school.app.bean.group.GroupMemberForLeaderListInstance;
import open.school.app.network.response.BaseListInstanceResponse;

/**
 * 分组学生列表（用于添加）
 */

public class GroupMemberForAddListResponse extends BaseListInstanceResponse<GroupMemberForAdd, GroupMemberForLeaderListInstance> {
}
