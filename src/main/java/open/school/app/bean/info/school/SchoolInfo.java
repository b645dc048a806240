/*
 * Carries one school's summary for a year and term. It holds the school code and name, up to six
 * levels of region names plus a separate area string, and teacher and qualified-teacher counts. It
 * also holds group, activity, achievement and discussion counts, a pass rate kept as text, and a
 * list of avatar entries. Each getter returns its field as stored and each setter overwrites only
 * that field. Counts, rate and region names are therefore only as consistent as the code that
 * fills them.
 */
package open.school.app.bean.info.school;

import java.util.List;

import open.school.app.bean.SimpleUserInfo;

public class SchoolInfo {

    /**
     * 学校代码
     */
    private String schoolCode;

    /**
     * 学校名称
     */
    private String schoolName;

    /**
     * 年度名称
     */
    private String yearName;

    /**
     * 学期名称
     */
    private String termName;

    /**
     * 一级区域名称
     */
    private String oneLevelAreaName;

    /**
     * 二级区域名称
     */
    private String twoLevelAreaName;

    /**
     * 三级区域名称
     */
    private String threeLevelAreaName;

    /**
     * 四级区域名称
     */
    private String fourLevelAreaName;

    /**
     * 五级区域名称
     */
    private String fiveLevelAreaName;

    /**
     * 六级区域名称
     */
    private String sixLevelAreaName;

    /**
     * 区域信息
     */
    private String areaInfo;

    /**
     * 教师数
     */
    private int teacherCount;

    /**
     * 合格教师数
     */
    private int qualifiedTeacherCount;

    /**
     * 学校树深
     */
    private String deepCode;

    /**
     * 教师组数量
     */
    private int teacherGroupCount;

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
     * 合格率
     */
    private String passRate;

    /**
     * 学校头像列表
     */
    private List<SimpleUserInfo> schoolHeaderList;

    public String getSchoolCode() {
        return schoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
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

    /**
     * Each of the six level names is set on its own. Any level never set stays null, and nothing
     * here fills gaps or shifts names from one level to another.
     */
    public String getOneLevelAreaName() {
        return oneLevelAreaName;
    }

    public void setOneLevelAreaName(String oneLevelAreaName) {
        this.oneLevelAreaName = oneLevelAreaName;
    }

    public String getTwoLevelAreaName() {
        return twoLevelAreaName;
    }

    public void setTwoLevelAreaName(String twoLevelAreaName) {
        this.twoLevelAreaName = twoLevelAreaName;
    }

    public String getThreeLevelAreaName() {
        return threeLevelAreaName;
    }

    public void setThreeLevelAreaName(String threeLevelAreaName) {
        this.threeLevelAreaName = threeLevelAreaName;
    }

    public String getFourLevelAreaName() {
        return fourLevelAreaName;
    }

    public void setFourLevelAreaName(String fourLevelAreaName) {
        this.fourLevelAreaName = fourLevelAreaName;
    }

    public String getFiveLevelAreaName() {
        return fiveLevelAreaName;
    }

    public void setFiveLevelAreaName(String fiveLevelAreaName) {
        this.fiveLevelAreaName = fiveLevelAreaName;
    }

    public String getSixLevelAreaName() {
        return sixLevelAreaName;
    }

    /**
     * The sixth level is the deepest slot. A school placed at fewer levels simply leaves this one
     * unset.
     */
    public void setSixLevelAreaName(String sixLevelAreaName) {
        this.sixLevelAreaName = sixLevelAreaName;
    }

    public int getTeacherCount() {
        return teacherCount;
    }

    public void setTeacherCount(int teacherCount) {
        this.teacherCount = teacherCount;
    }

    /**
     * No check ties this count to teacherCount. A value above the teacher count would be stored
     * without complaint.
     */
    public int getQualifiedTeacherCount() {
        return qualifiedTeacherCount;
    }

    public void setQualifiedTeacherCount(int qualifiedTeacherCount) {
        this.qualifiedTeacherCount = qualifiedTeacherCount;
    }

    /**
     * Stored as text exactly as given. This class neither parses it nor compares it with the
     * region-name fields.
     */
    public String getDeepCode() {
        return deepCode;
    }

    public void setDeepCode(String deepCode) {
        this.deepCode = deepCode;
    }

    /**
     * Defaults to 0 like the other int counts. A 0 read here may mean no groups or simply that the
     * setter was never called.
     */
    public int getTeacherGroupCount() {
        return teacherGroupCount;
    }

    public void setTeacherGroupCount(int teacherGroupCount) {
        this.teacherGroupCount = teacherGroupCount;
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

    /**
     * The rate is kept as text and is not computed from qualifiedTeacherCount and teacherCount.
     * For example, setting 30 qualified of 40 teachers leaves the rate untouched until setPassRate
     * is called.
     */
    public String getPassRate() {
        return passRate;
    }

    public void setPassRate(String passRate) {
        this.passRate = passRate;
    }

    /**
     * areaInfo is independent of the six level-name fields. Setting it does not update them, and
     * setting them does not rebuild it.
     */
    public String getAreaInfo() {
        return areaInfo;
    }

    public void setAreaInfo(String areaInfo) {
        this.areaInfo = areaInfo;
    }

    /**
     * Returns the stored list reference, which is null until set. Edits through it change this
     * object's list.
     */
    public List<SimpleUserInfo> getSchoolHeaderList() {
        return schoolHeaderList;
    }

    /**
     * Stores the caller's list without copying it, so later changes to that list are visible
     * through getSchoolHeaderList.
     */
    public void setSchoolHeaderList(List<SimpleUserInfo> schoolHeaderList) {
        this.schoolHeaderList = schoolHeaderList;
    }
}
