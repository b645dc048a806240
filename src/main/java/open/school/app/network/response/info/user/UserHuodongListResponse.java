package open.school.app.network.response.info.user;

import open.school.app.bean.info.user.UserHuodong;
import open.school.app.network.response.SimpleListResponse;

/**
 * 个人参与的活动列表
 */
public class UserHuodongListResponse extends SimpleListResponse<UserHuodong> {
}
