/*
 * Summary figures for one teacher group in the current term: the group id and name, teacher and
 * qualified-teacher counts, activity, completion, achievement and discussion counts, and two
 * rates. Every member is a plain getter and setter pair with no arithmetic, so the rates are never
 * computed from the counts here; each field keeps whatever value was last set.
 */
package open.school.app.bean.index;

/**
 * 本学期的时间学习状态汇总数据
 */
public class TeacherLearnSituation {
    private int teacherGroupID;
    private String teacherGroupName;
    /**
     * teacherCount and qualifiedTeacherCount are independent ints; no check keeps the qualified
     * count at or below the total.
     */
    private int teacherCount;
    private int qualifiedTeacherCount;
    /**
     * Held as text rather than a number, so no parsing, rounding or percent handling happens in
     * this class. It is not recalculated when qualifiedTeacherCount or teacherCount change.
     */
    private String passRate;
    private int activityCount;
    /**
     * No check keeps this at or below activityCount.
     */
    private int completeActivityCount;
    private int achievementCount;//教师所在组自己作品数
    private int discussCount;//各合作组教师参与讨论次数汇总
    /**
     * Also text, and not derived from completeActivityCount and activityCount. Changing either
     * count leaves this value as it was.
     */
    private String completeRate;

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

    public String getCompleteRate() {
        return completeRate;
    }

    public void setCompleteRate(String completeRate) {
        this.completeRate = completeRate;
    }
}
