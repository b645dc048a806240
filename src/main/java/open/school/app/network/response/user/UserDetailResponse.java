package open.school.app.network.response.user;

import open.school.app.bean.mine.UserDetail;
import open.school.app.network.response.SimpleResponse;

/**
 * 用户详情
 * 
 */
public class UserDetailResponse extends SimpleResponse<UserDetail> {

}
