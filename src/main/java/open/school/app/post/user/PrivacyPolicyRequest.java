/*
 * Holds a platform type and user ID, plus an optional privacy statement ID and agreement flag. The
 * four-argument constructor fills all four fields. The two-argument one leaves privacyStatementID
 * at 0 and isAgree false until the setters change them.
 */
package open.school.app.post.user;

public class PrivacyPolicyRequest {
    private int     platformType;
    /**
     * Kept as a String, and null is accepted by both constructors and by setUserID.
     */
    private String  userID;
    private int     privacyStatementID;
    private boolean isAgree;

    /**
     * @param platformType       平台类型
     * @param userID             用户ID
     * @param privacyStatementID 隐私条款ID
     * @param isAgree            是否同意
     */
    public PrivacyPolicyRequest(int platformType, String userID, int privacyStatementID, boolean isAgree) {
        this.platformType = platformType;
        this.userID = userID;
        this.privacyStatementID = privacyStatementID;
        this.isAgree = isAgree;
    }

    /**
     * @param platformType 平台类型
     * @param userID       用户ID
     */
    public PrivacyPolicyRequest(int platformType, String userID) {
        this.platformType = platformType;
        this.userID = userID;
    }

    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public int getPrivacyStatementID() {
        return privacyStatementID;
    }

    public void setPrivacyStatementID(int privacyStatementID) {
        this.privacyStatementID = privacyStatementID;
    }

    public boolean isAgree() {
        return isAgree;
    }

    /**
     * setAgree and isAgree read and write the single isAgree field, and their names drop the "is"
     * from the field name.
     */
    public void setAgree(boolean agree) {
        isAgree = agree;
    }
}
