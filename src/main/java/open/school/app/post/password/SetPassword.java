/*
 * Sends the phone with its code vcode, the account's loginName and the new pwd. All four are
 * stored exactly as passed.
 */
package open.school.app.post.password;

/**
 * Sets a new password with the SMS code sent to the bound phone.
 */
public class SetPassword {
    private String phone;
    private String vcode;
    private String loginName;
    private String pwd;

    public SetPassword(String phone, String vcode, String loginName, String pwd) {
        this.phone = phone;
        this.vcode = vcode;
        this.loginName = loginName;
        this.pwd = pwd;
    }
}
