package open.school.app.post.mine;

/**
 * The type Uploading logo.
 */
public class UploadingLogo {

    /**
     * The user logo value sent in the upload request; it is the only field held here.
     */
    private String userLogo;

    /**
     * Instantiates a new Uploading logo.
     *
     * @param userLogo the user logo
     */
    public UploadingLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    /**
     * Gets user logo.
     *
     * @return the user logo
     */
    public String getUserLogo() {
        return userLogo;
    }

    /**
     * Sets user logo.
     *
     * @param userLogo the user logo
     */
    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }
}
