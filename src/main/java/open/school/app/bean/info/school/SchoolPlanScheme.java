/*
 * Describes one school plan scheme with its id, type code, title and short content, all read-only
 * through getters.
 */
package open.school.app.bean.info.school;

import lib.self.bean.BeanEx;

/**
 * A plan-scheme row of a school.
 */
public class SchoolPlanScheme extends BeanEx {
    private int schemeID;
    /**
     * A raw int code; the class names none of its values.
     */
    private int schemeType;
    private String title;
    private String simpleContent;

    public int getSchemeID() {
        return schemeID;
    }

    public int getSchemeType() {
        return schemeType;
    }

    public String getTitle() {
        return title;
    }

    public String getSimpleContent() {
        return simpleContent;
    }
}
