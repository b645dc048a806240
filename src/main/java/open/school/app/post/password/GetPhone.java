/*
 * One loginName string, stored exactly as the constructor receives it.
 */
package open.school.app.post.password;

/**
 * Asks for the phone bound to a login name.
 */
public class GetPhone {
    private String loginName;

    public GetPhone(String loginName) {
        this.loginName = loginName;
    }
}
