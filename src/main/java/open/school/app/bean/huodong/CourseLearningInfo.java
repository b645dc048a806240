/*
 * Summarizes how a course step is completed and how far members have got: the completion rule and
 * credit type as int codes, course counts, total learning minutes, completed and not-completed
 * member counts, and total and passed hours. Hour totals are Strings while counts are ints, so any
 * arithmetic on hours needs parsing first. It has no parent class and no logic.
 */
package open.school.app.bean.huodong;

public class CourseLearningInfo {
    /**
     * The default of 0 matches neither code 1 nor code 2, so readers must handle an unset rule.
     */
    private int completeCondition; //1=全部学完  2=指定课时数
    private int electiveType; //1=过程,2=结果
    /**
     * Takes effect alongside completeCondition 2, the rule that names a required number of hours.
     */
    private int passNum; //指定课时数
    private int totalCourseCount; //课程数
    /**
     * Counts passed courses; nothing keeps this at or below totalCourseCount.
     */
    private int passCourseCount;
    private int totalLearningMinutes; //总学习分钟数
    /**
     * The two member counts are stored separately, and their sum is not checked against anything.
     */
    private int completeMemberCount; //学完/通过课程成员数
    private int notCompleteMemberCount; //未完成课程成员数

    private String totalCourseHours;//总课时
    private String passHours; //学完课时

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

    public int getTotalLearningMinutes() {
        return totalLearningMinutes;
    }

    public void setTotalLearningMinutes(int totalLearningMinutes) {
        this.totalLearningMinutes = totalLearningMinutes;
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
}
