/*
 * Holds only the new password string, as given to the constructor.
 */
package open.school.app.post.mine;

/**
 * The new password of the current user.
 */
public class ChangePassword {
    private String pwd;

    public ChangePassword(String pwd) {
        this.pwd = pwd;
    }
}
