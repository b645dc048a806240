/*
 * Holds only a manager's real name, read-only and null if never assigned.
 */
package open.school.app.bean.info.area;

import lib.self.bean.BeanEx;

/**
 * A manager of an area.
 */
public class AreaManagerInfo extends BeanEx {
    private String realName;

    public String getRealName() {
        return realName;
    }
}
