/*
 * Carries only a name; realName has a getter but no setter, so code here never changes it.
 */
package open.school.app.bean;

import lib.self.bean.BeanEx;

/**
 * A user listed by name, such as a school head or a group leader.
 */
public class SimpleUserInfo extends BeanEx {
    private String realName;

    public String getRealName() {
        return realName;
    }
}
