/*
 * Wraps the sign-in user list in a single signList field, which is null until set.
 */
package open.school.app.bean.huodong;

import java.util.List;

/**
 * 获取签到用户列表
 */

public class GetSignUserListInstance {
    private List<SignUser> signList;

    public List<SignUser> getSignList() {
        return signList;
    }

    public void setSignList(List<SignUser> signList) {
        this.signList = signList;
    }
}
