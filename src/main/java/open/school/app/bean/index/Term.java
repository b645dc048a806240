/*
 * Describes one term with its id, name and two flags, all read-only; the flags default to false if
 * never assigned.
 */
package open.school.app.bean.index;

import lib.self.bean.BeanEx;

/**
 * A school term of the term switcher.
 */
public class Term extends BeanEx {
    private int termID;
    private String termName;
    /**
     * Nothing here ensures that only one term in a list is current.
     */
    private boolean isCurrentTerm;
    private boolean isAssessment;

    public int getTermID() {
        return termID;
    }

    public String getTermName() {
        return termName;
    }

    public boolean isCurrentTerm() {
        return isCurrentTerm;
    }

    public boolean isAssessment() {
        return isAssessment;
    }
}
