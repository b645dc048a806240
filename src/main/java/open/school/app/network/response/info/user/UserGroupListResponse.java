package open.school.app.network.response.info.user;

import open.school.app.bean.info.user.UserGroup;
import open.school.app.network.response.SimpleListResponse;

/**
 * 个人所在教研组列表
 */
public class UserGroupListResponse extends SimpleListResponse<UserGroup> {
}
