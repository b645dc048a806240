/*
 * Describes one plan scheme of an area with its id, two type codes, name, short content and school
 * name, all read-only.
 */
package open.school.app.bean.info.area;

import lib.self.bean.BeanEx;

/**
 * A plan-scheme row of an area.
 */
public class AreaPlanScheme extends BeanEx {
    private int schemeID;
    /**
     * schemeType and type are distinct int codes; this class does not relate them.
     */
    private int schemeType;
    private int type;
    private String schemeName;
    private String simpleContent;
    private String schoolName;

    public int getSchemeID() {
        return schemeID;
    }

    public int getSchemeType() {
        return schemeType;
    }

    public int getType() {
        return type;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public String getSimpleContent() {
        return simpleContent;
    }

    public String getSchoolName() {
        return schoolName;
    }
}
