package open.school.app.network.response.user;

import open.school.app.bean.mine.UserBasicInfoDetail;
import open.school.app.network.response.SimpleResponse;

/**
 * 用户基础信息
 * 
 */
public class UserBasicInfoResponse extends SimpleResponse<UserBasicInfoDetail> {

}
