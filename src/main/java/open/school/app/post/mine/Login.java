/*
 * The constructor stores all four strings as passed and does no encoding itself, so callers must
 * hand in loginName and ip already encoded.
 */
package open.school.app.post.mine;

/**
 * Password login: loginName and ip arrive Base64-encoded from the factory.
 */
public class Login {
    private String loginName;
    private String pwd;
    private String platformType;
    private String ip;

    public Login(String loginName, String pwd, String platformType, String ip) {
        this.loginName = loginName;
        this.pwd = pwd;
        this.platformType = platformType;
        this.ip = ip;
    }
}
