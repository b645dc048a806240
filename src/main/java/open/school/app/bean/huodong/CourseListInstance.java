/*
 * Carries one elective step of an activity's course list: the step ID and title, the same
 * completion and progress summary that CourseLearningInfo holds, a step completion state, an
 * ability-point flag and the per-course records. It extends BaseListInstance<Course> and also
 * keeps its own courseLearningRecordList of Course entries; nothing in this class ties that list
 * to the parent's data. Every field is a plain value, and no getter derives anything.
 */
package open.school.app.bean.huodong;

import java.util.List;

import open.school.app.network.response.BaseListInstance;

/**
 * 活动-课程-选修分类 课程列表
 */

public class CourseListInstance extends BaseListInstance<Course> {

    private int stepID;
    private String title; //步骤名称
    /**
     * Uses the same codes as CourseLearningInfo.completeCondition: 1 means all courses learned,
     * and 2 means a specified number of hours.
     */
    private int completeCondition;
    private int electiveType;    //2=结果信度  1=过程信度
    private int passNum;    //指定课时数
    private int totalCourseCount;    //课程数量
    private int passCourseCount;    //通过课程数量
    /**
     * Hours arrive as Strings, so comparing total hours with passed hours needs parsing; the
     * counts beside them are ints.
     */
    private String totalCourseHours;    //总课时数
    private String passHours;    //通过课时数
    private int totalLearningMinutes;    //总学习分钟数
    /**
     * An int state with no codes defined in this class; 0 is the unset default.
     */
    private int stepCompleteState;    //步骤完成状态
    private int completeMemberCount;    //完成成员数
    private int notCompleteMemberCount;    //未完成成员数
    /**
     * Written only through setHaveAbilityPoint, and false until then.
     */
    private boolean isHaveAbilityPoint;    //是否有提交点
    /**
     * Stays null until setCourseLearningRecordList is called, so readers must check for null
     * before iterating.
     */
    private List<Course> courseLearningRecordList;

    public int getStepID() {
        return stepID;
    }

    public void setStepID(int stepID) {
        this.stepID = stepID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCompleteCondition() {
        return completeCondition;
    }

    public void setCompleteCondition(int completeCondition) {
        this.completeCondition = completeCondition;
    }

    public int getElectiveType() {
        return electiveType;
    }

    public void setElectiveType(int electiveType) {
        this.electiveType = electiveType;
    }

    public int getPassNum() {
        return passNum;
    }

    public void setPassNum(int passNum) {
        this.passNum = passNum;
    }

    public int getTotalCourseCount() {
        return totalCourseCount;
    }

    public void setTotalCourseCount(int totalCourseCount) {
        this.totalCourseCount = totalCourseCount;
    }

    public int getPassCourseCount() {
        return passCourseCount;
    }

    public void setPassCourseCount(int passCourseCount) {
        this.passCourseCount = passCourseCount;
    }

    public String getTotalCourseHours() {
        return totalCourseHours;
    }

    public void setTotalCourseHours(String totalCourseHours) {
        this.totalCourseHours = totalCourseHours;
    }

    public String getPassHours() {
        return passHours;
    }

    public void setPassHours(String passHours) {
        this.passHours = passHours;
    }

    public int getTotalLearningMinutes() {
        return totalLearningMinutes;
    }

    public void setTotalLearningMinutes(int totalLearningMinutes) {
        this.totalLearningMinutes = totalLearningMinutes;
    }

    public int getStepCompleteState() {
        return stepCompleteState;
    }

    public void setStepCompleteState(int stepCompleteState) {
        this.stepCompleteState = stepCompleteState;
    }

    public int getCompleteMemberCount() {
        return completeMemberCount;
    }

    public void setCompleteMemberCount(int completeMemberCount) {
        this.completeMemberCount = completeMemberCount;
    }

    public int getNotCompleteMemberCount() {
        return notCompleteMemberCount;
    }

    public void setNotCompleteMemberCount(int notCompleteMemberCount) {
        this.notCompleteMemberCount = notCompleteMemberCount;
    }

    public boolean isHaveAbilityPoint() {
        return isHaveAbilityPoint;
    }

    public void setHaveAbilityPoint(boolean haveAbilityPoint) {
        this.isHaveAbilityPoint = haveAbilityPoint;
    }

    public List<Course> getCourseLearningRecordList() {
        return courseLearningRecordList;
    }

    public void setCourseLearningRecordList(List<Course> courseLearningRecordList) {
        this.courseLearningRecordList = courseLearningRecordList;
    }
}
