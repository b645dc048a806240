/*
 * Holds two read-only values for one appraisal step; complete defaults to false and the URL to
 * null if never assigned.
 */
package open.school.app.bean.huodong;

import lib.self.bean.BeanEx;

/**
 * The user's record of an appraisal step: whether the test is done and its URL.
 */
public class UserTestRecord extends BeanEx {
    private boolean complete;
    private String diagnosisTestUrl;

    public boolean isComplete() {
        return complete;
    }

    public String getDiagnosisTestUrl() {
        return diagnosisTestUrl;
    }
}
