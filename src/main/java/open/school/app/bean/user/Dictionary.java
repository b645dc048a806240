/*
 * Holds a dictionary entry's display name and code as public fields, plus a private select flag
 * that changes only through setSelect.
 */
package open.school.app.bean.user;

import lib.self.bean.BeanEx;

/**
 * A dictionary entry (nation, education, title, suggestion type...); select is the
 * picker state.
 */
public class Dictionary extends BeanEx {
    public String dicName;
    public String dicCode;
    /**
     * select starts false for every new entry.
     */
    private boolean select;

    public String getDicName() {
        return dicName;
    }

    public String getDicCode() {
        return dicCode;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
