package open.school.app.network.response;

import open.school.app.bean.mine.LoginInstance;

/**
 *
 * 服务器返回登录信息
 *
 * 报头 + instance
 *
 */
public class LoginResponse extends SimpleResponse<LoginInstance> {
}
