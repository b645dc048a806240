/*
 * Holds one teaching assignment as id and name pairs for school stage, grade and subject, plus a
 * free remark. Setters exist for the pairs but not for remark, so remark stays as received.
 */
package open.school.app.bean.user;

import lib.self.bean.BeanEx;

/**
 * A teaching assignment: school stage, grade and subject.
 */
public class TeachingInfo extends BeanEx {
    /**
     * The ids are ints, so one that was never set reads 0.
     */
    private int schoolStageID;
    private String schoolStageName;
    private int gradeID;
    private String gradeName;
    private int subjectID;
    private String subjectName;
    private String remark;

    public int getSchoolStageID() {
        return schoolStageID;
    }

    public String getSchoolStageName() {
        return schoolStageName;
    }

    public int getGradeID() {
        return gradeID;
    }

    public String getGradeName() {
        return gradeName;
    }

    public int getSubjectID() {
        return subjectID;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Set each id together with its name, for example setGradeID and setGradeName from the same
     * Grade; otherwise the id sent and the text shown disagree.
     */
    public void setSchoolStageID(int schoolStageID) {
        this.schoolStageID = schoolStageID;
    }

    public void setSchoolStageName(String schoolStageName) {
        this.schoolStageName = schoolStageName;
    }

    public void setGradeID(int gradeID) {
        this.gradeID = gradeID;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setSubjectID(int subjectID) {
        this.subjectID = subjectID;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
