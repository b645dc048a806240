/*
 * Extends TreeChildBean rather than BeanEx so it can serve as a child row. The id and name have
 * setters, and an unset subjectID reads as 0.
 */
package open.school.app.bean.common;

import lib.self.bean.TreeChildBean;

/**
 * A subject; a child row of CourseCategory in the course category tree.
 */
public class Subject extends TreeChildBean {
    private int subjectID;
    private String subjectName;

    public int getSubjectID() {
        return subjectID;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectID(int subjectID) {
        this.subjectID = subjectID;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
