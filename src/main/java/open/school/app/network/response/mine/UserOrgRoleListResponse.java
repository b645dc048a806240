package open.school.app.network.response.mine;

import open.school.app.bean.mine.UserOrgRole;
import open.school.app.network.response.SimpleListResponse;

/**
 * 多角色
 */
public class UserOrgRoleListResponse extends SimpleListResponse<UserOrgRole>{
}
