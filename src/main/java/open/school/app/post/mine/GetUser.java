/*
 * Names the user by a string userID, set only by the constructor.
 */
package open.school.app.post.mine;

/**
 * Body naming one user.
 */
public class GetUser {
    private String userID;

    public GetUser(String userID) {
        this.userID = userID;
    }
}
