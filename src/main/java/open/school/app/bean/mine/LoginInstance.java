/*
 * Carries a login's result: a token string, a PersonPermission list and a LoginUserInfo. They are
 * exposed through getters only, so this class never changes them once filled.
 */
package open.school.app.bean.mine;

import java.util.List;

import lib.self.bean.BeanEx;

/**
 * Instance of LoginResponse: the session token, the permission list and the user.
 */
public class LoginInstance extends BeanEx {
    private String token;
    private List<PersonPermission> permission;
    private LoginUserInfo userInfo;

    public String getToken() {
        return token;
    }

    public List<PersonPermission> getPermission() {
        return permission;
    }

    public LoginUserInfo getUserInfo() {
        return userInfo;
    }
}
