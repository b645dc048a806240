/*
 * Carries phone-validation data for a user: ids, login and real name, the phone number, whether it
 * is validated, a validation token, an int flag and a captcha id. Three constructors fill
 * different subsets, and setters let callers fill the rest later. No method checks or derives any
 * value.
 */
package open.school.app.bean.password;

import lib.self.bean.BeanEx;

public class PhoneInfo extends BeanEx {

    private String userID;
    private String loginName;
    private String phone;
    private boolean isPhoneValidate;
    private String realName;
    /**
     * Stored and returned unchanged; nothing here checks or expires it.
     */
    private String validateToken;
    private int flag;
    private String captchaId;

    /**
     * Fills every field, and is the only constructor that sets loginName, realName and
     * isPhoneValidate.
     */
    public PhoneInfo(String userID, String loginName, String phone, boolean isPhoneValidate, String realName, String validateToken, int flag, String captchaId) {
        this.userID = userID;
        this.loginName = loginName;
        this.phone = phone;
        this.isPhoneValidate = isPhoneValidate;
        this.realName = realName;
        this.validateToken = validateToken;
        this.flag = flag;
        this.captchaId = captchaId;
    }

    /**
     * Leaves loginName and realName null and isPhoneValidate false.
     */
    public PhoneInfo(String userID, String phone, String validateToken, int flag, String captchaId) {
        this.userID = userID;
        this.phone = phone;
        this.validateToken = validateToken;
        this.flag = flag;
        this.captchaId = captchaId;
    }

    /**
     * Also sets no userID, so getUserID returns null until setUserID is called.
     */
    public PhoneInfo(String phone, String validateToken, int flag, String captchaId) {
        this.phone = phone;
        this.validateToken = validateToken;
        this.flag = flag;
        this.captchaId = captchaId;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isPhoneValidate() {
        return isPhoneValidate;
    }

    /**
     * The setter drops the is prefix but writes the isPhoneValidate field.
     */
    public void setPhoneValidate(boolean phoneValidate) {
        isPhoneValidate = phoneValidate;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getValidateToken() {
        return validateToken;
    }

    public void setValidateToken(String validateToken) {
        this.validateToken = validateToken;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getCaptchaId() {
        return captchaId;
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }
}
