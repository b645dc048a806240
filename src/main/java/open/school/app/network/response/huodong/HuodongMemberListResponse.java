package open.school.app.network.response.huodong;

import open.school.app.bean.huodong.HuodongMember;
import open.school.app.bean.huodong.HuodongMemberInstance;
import open.school.app.network.response.BaseListInstanceResponse;

/**
 * 活动成员列表
 */
public class HuodongMemberListResponse extends BaseListInstanceResponse<HuodongMember, HuodongMemberInstance> {
}
