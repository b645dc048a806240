/*
 * One userID string, stored as given to the constructor.
 */
package open.school.app.post.user;

/**
 * Body naming one user.
 */
public class UserID {
    private String userID;

    public UserID(String userID) {
        this.userID = userID;
    }
}
