/*
 * Describes one school of an area by its code and name, with the head's real name, all read-only.
 */
package open.school.app.bean.info.area;

import lib.self.bean.BeanEx;

/**
 * A school row of an area, with the name of its head.
 */
public class SchoolListInfo extends BeanEx {
    private String schoolCode;
    private String schoolName;
    /**
     * Null if never assigned.
     */
    private String realName;

    public String getSchoolCode() {
        return schoolCode;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getRealName() {
        return realName;
    }
}
