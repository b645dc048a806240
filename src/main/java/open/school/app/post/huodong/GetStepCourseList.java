/*
 * Describes a filtered, paged course query for one step. It combines text filters for course model
 * and name, int filters for school stage, subject and ability, a learning state, limit and offset,
 * plus a total. The two constructors differ only in whether total is passed; the shorter one
 * leaves total at the int default of 0. Every field has a getter and setter and none is validated,
 * so any single field can be adjusted after construction.
 */
package open.school.app.post.huodong;

public class GetStepCourseList {
    private int stepID;
    /**
     * Both String filters are stored as given, null included.
     */
    private String courseModel;
    private String courseName;
    private int schoolStageID;
    private int subjectID;
    private int abilityID;
    private int limit;
    private int offset;
    private int learningState;

    /**
     * Unlike the other fields, total is optional: only the ten-argument constructor sets it.
     */
    private int total;

    /**
     * In this full form total comes before learningState. Both are ints, so swapping them by
     * mistake still compiles.
     */
    public GetStepCourseList(int stepID, String courseModel, String courseName, int schoolStageID, int subjectID, int abilityID, int limit, int offset, int total, int learningState) {
        this.stepID = stepID;
        this.courseModel = courseModel;
        this.courseName = courseName;
        this.schoolStageID = schoolStageID;
        this.subjectID = subjectID;
        this.abilityID = abilityID;
        this.limit = limit;
        this.offset = offset;
        this.total = total;
        this.learningState = learningState;
    }

    /**
     * In the nine-argument form learningState is the last parameter, and total stays 0 until
     * setTotal is called.
     */
    public GetStepCourseList(int stepID, String courseModel, String courseName, int schoolStageID, int subjectID, int abilityID, int limit, int offset, int learningState) {
        this.stepID = stepID;
        this.courseModel = courseModel;
        this.courseName = courseName;
        this.schoolStageID = schoolStageID;
        this.subjectID = subjectID;
        this.abilityID = abilityID;
        this.limit = limit;
        this.offset = offset;
        this.learningState = learningState;
    }

    public int getLearningState() {
        return learningState;
    }

    public void setLearningState(int learningState) {
        this.learningState = learningState;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getStepID() {
        return stepID;
    }

    public void setStepID(int stepID) {
        this.stepID = stepID;
    }

    public String getCourseModel() {
        return courseModel;
    }

    public void setCourseModel(String courseModel) {
        this.courseModel = courseModel;
    }

    public int getSchoolStageID() {
        return schoolStageID;
    }

    public void setSchoolStageID(int schoolStageID) {
        this.schoolStageID = schoolStageID;
    }

    public int getSubjectID() {
        return subjectID;
    }

    public void setSubjectID(int subjectID) {
        this.subjectID = subjectID;
    }

    public int getAbilityID() {
        return abilityID;
    }

    public void setAbilityID(int abilityID) {
        this.abilityID = abilityID;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
