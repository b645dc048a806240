/*
 * All three fields are strings stored as passed, platformType included, unlike the int
 * platformType of the update check.
 */
package open.school.app.post.user;

/**
 * Binds (or clears) the push client id of a user on one platform.
 */
public class UserClientID {
    private String userID;
    private String clientID;
    private String platformType;

    public UserClientID(String userID, String clientID, String platformType) {
        this.userID = userID;
        this.clientID = clientID;
        this.platformType = platformType;
    }
}
