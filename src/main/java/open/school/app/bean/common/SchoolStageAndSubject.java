/*
 * Groups a stage with its grade and subject lists. The stage and subjects have setters but the
 * grades do not, so grades come only with the built object. Unset lists stay null, not empty.
 */
package open.school.app.bean.common;

import java.util.List;

import lib.self.bean.BeanEx;
import open.school.app.bean.user.Grade;

/**
 * A school stage with its grades and subjects.
 */
public class SchoolStageAndSubject extends BeanEx {
    private SchoolStage schoolStage;
    private List<Grade> grades;
    private List<Subject> subjects;

    public SchoolStage getSchoolStage() {
        return schoolStage;
    }

    public List<Grade> getGrades() {
        return grades;
    }

    public List<Subject> getSubjects() {
        return subjects;
    }

    public void setSchoolStage(SchoolStage schoolStage) {
        this.schoolStage = schoolStage;
    }

    public void setSubjects(List<Subject> subjects) {
        this.subjects = subjects;
    }
}
