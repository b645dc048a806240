package open.school.app.network.response.huodong;

import open.school.app.bean.huodong.GetSignUserListInstance;
import open.school.app.bean.huodong.SignUser;
import open.school.app.network.response.SpecialListInstanceResponse;

/**
 * 签到成员
 */
public class SignUserListResponse extends SpecialListInstanceResponse<SignUser, GetSignUserListInstance> {
}
