/*
 * Holds one course's learning record inside an activity step: the IDs tying it to a course, an
 * activity and a step, its name, code and model, hours, minutes learned, progress and a
 * recommended flag. Summary data rides along in a nested CourseLearningInfo, which stays null
 * until set. No getter computes anything; every value is returned as supplied.
 */
package open.school.app.bean.huodong;

import lib.self.bean.BeanEx;

public class Course extends BeanEx {
    private int courseID;
    private int activityID;
    private int stepID;
    private String courseCode;
    private String courseName;
    private String courseModel;
    /**
     * Course hours are fractional while passHours is a whole int, so any comparison of the two
     * mixes double and int.
     */
    private double courseHours;
    private int passHours;
    private String userID;
    /**
     * learningMinutes and learningProgress are plain ints with no range check, and nothing here
     * converts minutes into progress.
     */
    private int learningMinutes;
    /**
     * The modify time is kept as the raw String, with no parsing or format check.
     */
    private String modifyTime;
    private int learningProgress;
    /**
     * Defaults to false, so a course counts as not recommended until setRecommended(true) is
     * called.
     */
    private boolean isRecommended;

    private CourseLearningInfo courseLearningInfo;

    public int getCourseID() {
        return courseID;
    }

    public void setCourseID(int courseID) {
        this.courseID = courseID;
    }

    public int getActivityID() {
        return activityID;
    }

    public void setActivityID(int activityID) {
        this.activityID = activityID;
    }

    public int getStepID() {
        return stepID;
    }

    public void setStepID(int stepID) {
        this.stepID = stepID;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseModel() {
        return courseModel;
    }

    public void setCourseModel(String courseModel) {
        this.courseModel = courseModel;
    }

    public double getCourseHours() {
        return courseHours;
    }

    public void setCourseHours(double courseHours) {
        this.courseHours = courseHours;
    }

    public int getPassHours() {
        return passHours;
    }

    public void setPassHours(int passHours) {
        this.passHours = passHours;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public int getLearningMinutes() {
        return learningMinutes;
    }

    public void setLearningMinutes(int learningMinutes) {
        this.learningMinutes = learningMinutes;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public int getLearningProgress() {
        return learningProgress;
    }

    public void setLearningProgress(int learningProgress) {
        this.learningProgress = learningProgress;
    }

    public boolean isRecommended() {
        return isRecommended;
    }

    public void setRecommended(boolean recommended) {
        isRecommended = recommended;
    }

    public CourseLearningInfo getCourseLearningInfo() {
        return courseLearningInfo;
    }

    public void setCourseLearningInfo(CourseLearningInfo courseLearningInfo) {
        this.courseLearningInfo = courseLearningInfo;
    }
}
