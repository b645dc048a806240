/*
 * Holds the server's answer on whether to show the privacy policy popup, along with the policy
 * version content, platform type, policy id and user id. ShowPrivacyPolicyResponse carries it as
 * its payload.
 */
package open.school.app.bean.user;

/**
 *
 * 是否显示隐私政策 实体
 *
 */
public class ShowPrivacyPolicy {
    /**
     * 是否显示隐私政策弹窗
     */
  private boolean isShow;
  /**版本内容*/
  private String  versionContent;
  /** 平台类型 */
  private int     platformType;
  /** 隐私政策Id */
  private int     privacyStatementID;
  /**用户ID */
  private String  userID;

    /**
     * The boolean field isShow is read through isShow() and written through setShow(), so by
     * JavaBeans naming the accessor pair describes a property called show.
     */
    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getVersionContent() {
        return versionContent;
    }

    public void setVersionContent(String versionContent) {
        this.versionContent = versionContent;
    }

    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    /**
     * The id is a primitive int, so it reads 0 until set.
     */
    public int getPrivacyStatementID() {
        return privacyStatementID;
    }

    public void setPrivacyStatementID(int privacyStatementID) {
        this.privacyStatementID = privacyStatementID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
