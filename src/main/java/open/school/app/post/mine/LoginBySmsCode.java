/*
 * Stores its four strings unchanged and does no encoding itself, so phone and ip must already be
 * encoded when passed in.
 */
package open.school.app.post.mine;

/**
 * SMS-code login: phone and ip arrive Base64-encoded from the factory.
 */
public class LoginBySmsCode {
    private String phone;
    private String code;
    private String platformType;
    private String ip;

    public LoginBySmsCode(String phone, String code, String platformType, String ip) {
        this.phone = phone;
        this.code = code;
        this.platformType = platformType;
        this.ip = ip;
    }
}
