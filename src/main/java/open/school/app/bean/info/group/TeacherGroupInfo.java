/*
 * Holds one teaching-research group's statistics for a year and term as plain mutable state. It
 * covers the group's ID, name and type, teacher and qualified-teacher counts, and activity,
 * achievement, discussion and completed-activity counts. It also carries two rates kept as text
 * and a list of avatar entries. Each getter returns its own field and each setter overwrites only
 * that field, so the class derives nothing and checks nothing between fields.
 */
package open.school.app.bean.info.group;

import java.util.List;

import open.school.app.bean.SimpleUserInfo;

public class TeacherGroupInfo {
    /**
     * Being an int, the ID reads as 0 until setTeacherGroupID is called, so this class alone
     * cannot tell an unset ID from a real 0.
     */
    private int teacherGroupID;

    /**
     * 教研组名
     */
    private String teacherGroupName;

    /**
     * 参训教师数量
     */
    private int teacherCount;

    /**
     * 合格教师数量
     */
    private int qualifiedTeacherCount;

    /**
     * 合格率
     */
    private String passRate;

    /**
     * 活动数量
     */
    private int activityCount;

    /**
     * 成果数量
     */
    private int achievementCount;

    /**
     * 发言数量
     */
    private int discussCount;

    /**
     * 完成活动数量
     */
    private int completeActivityCount;

    /**
     * 完成率
     */
    private String completeRate;

    /**
     * 成员类型
     */
    private int teacherGroupType;

    /**
     * 年度名称
     */
    private String yearName;
    /**
     * 学期名称
     */
    private String termName;

    /**
     * 成员类型名称
     */
    private String teacherGroupTypeName;

    /**
     * 教师组用户头像列表
     */
    private List<SimpleUserInfo> teacherGroupHeaderList;

    public int getTeacherGroupID() {
        return teacherGroupID;
    }

    public void setTeacherGroupID(int teacherGroupID) {
        this.teacherGroupID = teacherGroupID;
    }

    public String getTeacherGroupName() {
        return teacherGroupName;
    }

    public void setTeacherGroupName(String teacherGroupName) {
        this.teacherGroupName = teacherGroupName;
    }

    public int getTeacherCount() {
        return teacherCount;
    }

    public void setTeacherCount(int teacherCount) {
        this.teacherCount = teacherCount;
    }

    public int getQualifiedTeacherCount() {
        return qualifiedTeacherCount;
    }

    public void setQualifiedTeacherCount(int qualifiedTeacherCount) {
        this.qualifiedTeacherCount = qualifiedTeacherCount;
    }

    /**
     * Returns the stored text as given. Nothing here computes it from qualifiedTeacherCount and
     * teacherCount, so a caller that sets counts of 45 qualified out of 60 must also set a
     * matching rate itself.
     */
    public String getPassRate() {
        return passRate;
    }

    public void setPassRate(String passRate) {
        this.passRate = passRate;
    }

    public int getActivityCount() {
        return activityCount;
    }

    public void setActivityCount(int activityCount) {
        this.activityCount = activityCount;
    }

    public int getAchievementCount() {
        return achievementCount;
    }

    public void setAchievementCount(int achievementCount) {
        this.achievementCount = achievementCount;
    }

    public int getDiscussCount() {
        return discussCount;
    }

    public void setDiscussCount(int discussCount) {
        this.discussCount = discussCount;
    }

    public int getCompleteActivityCount() {
        return completeActivityCount;
    }

    public void setCompleteActivityCount(int completeActivityCount) {
        this.completeActivityCount = completeActivityCount;
    }

    /**
     * Like passRate, this text is independent of completeActivityCount and activityCount. Changing
     * either count leaves the rate as it was until setCompleteRate is called.
     */
    public String getCompleteRate() {
        return completeRate;
    }

    public void setCompleteRate(String completeRate) {
        this.completeRate = completeRate;
    }

    /**
     * The numeric type and teacherGroupTypeName are separate fields. Setting one never updates the
     * other, so both must be set together to stay in step.
     */
    public int getTeacherGroupType() {
        return teacherGroupType;
    }

    public void setTeacherGroupType(int teacherGroupType) {
        this.teacherGroupType = teacherGroupType;
    }

    public String getYearName() {
        return yearName;
    }

    public void setYearName(String yearName) {
        this.yearName = yearName;
    }

    public String getTermName() {
        return termName;
    }

    public void setTermName(String termName) {
        this.termName = termName;
    }

    public String getTeacherGroupTypeName() {
        return teacherGroupTypeName;
    }

    public void setTeacherGroupTypeName(String teacherGroupTypeName) {
        this.teacherGroupTypeName = teacherGroupTypeName;
    }

    /**
     * Returns the stored reference itself, which is null until the setter runs. Changes made
     * through the returned list alter this object's list.
     */
    public List<SimpleUserInfo> getTeacherGroupHeaderList() {
        return teacherGroupHeaderList;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes the caller makes to
     * that list show up here.
     */
    public void setTeacherGroupHeaderList(List<SimpleUserInfo> teacherGroupHeaderList) {
        this.teacherGroupHeaderList = teacherGroupHeaderList;
    }
}
