/*
 * Wraps the single token string returned for a sign-on request; it stays null if never assigned.
 */
package open.school.app.bean.huodong;

import lib.self.bean.BeanEx;

/**
 * Instance of SsoTokenResponse: the token that logs in to the live-replay service.
 */
public class SsoToken extends BeanEx {
    private String token;

    public String getToken() {
        return token;
    }
}
