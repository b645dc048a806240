package open.school.app.network.response.huodong;

import open.school.app.bean.huodong.SignUser;
import open.school.app.network.response.SimpleResponse;

/**
 * 签到用户
 */

public class SignUserResponse extends SimpleResponse<SignUser> {
}
