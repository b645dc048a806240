/*
 * Describes one user in a sign-in list: id, display name and logo, sign type and state, creation
 * time, manager flag, review state and a permission flag. It extends BeanEx and adds only field
 * accessors with no checks.
 */
package open.school.app.bean.huodong;

import lib.self.bean.BeanEx;

public class SignUser extends BeanEx {
    private String userID;
    private String realName;
    private String userLogo;
    private int signType;
    private int signState;
    private String createTime;
    private boolean isManager;
    /**
     * setState accepts any int and does not enforce the three codes. An unset state reads 0, the
     * same as a real 0 code.
     */
    private int state;//0待审核 1已通过 2未通过
    /**
     * Exposed as isCan() and setCan(), so bean introspection names this property can.
     */
    private boolean isCan;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public int getSignType() {
        return signType;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public int getSignState() {
        return signState;
    }

    public void setSignState(int signState) {
        this.signState = signState;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isManager() {
        return isManager;
    }

    public void setManager(boolean manager) {
        isManager = manager;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isCan() {
        return isCan;
    }

    public void setCan(boolean can) {
        isCan = can;
    }
}
