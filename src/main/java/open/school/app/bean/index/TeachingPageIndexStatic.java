/*
 * Area-level statistics for the current term: the area code, name and level code, login counts,
 * school circles created, forum topics and replies, qualified teachers, year and term labels, and
 * term activity and achievement counts. It is the type of TeachingIndexInstance's pageIndexStatic
 * field. Each member is a plain getter and setter pair, so nothing is summed, parsed or checked
 * here, and unset counts read as zero.
 */
package open.school.app.bean.index;

/**
 * 教研员首页
 */
public class TeachingPageIndexStatic {
    /**
     * areaCode and deepCode are kept as strings and never parsed, so any leading zeros or
     * separators in them stay intact.
     */
    private String areaCode;
    private String areaName;
    private String deepCode;            // 层级代码

    /**
     * loginCount and loginCountOfWeek are separate values. Nothing enforces that the weekly figure
     * is at least the working-time figure.
     */
    private int loginCount;//工作时间内该地区登陆人数
    private int loginCountOfWeek;
    private int schoolCircle;//创建学校圈数
    private int topicCount;          //论坛话题数
    private int topicReplyCount;     //论坛话题回复数
    private int qualifiedTeacherCount;//合格教师数
    /**
     * yearName and termName are display text, not dates, so they cannot be compared or ordered as
     * time values here.
     */
    private String yearName;//当前年份
    private String termName;//当前学期
    private int activityCount;//本学期的活动量
    /**
     * Independent of activityCount. A term with 4 activities may show any achievement count,
     * including 0.
     */
    private int achievementCount;//本学期的活动的作品量

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getQualifiedTeacherCount() {
        return qualifiedTeacherCount;
    }

    public void setQualifiedTeacherCount(int qualifiedTeacherCount) {
        this.qualifiedTeacherCount = qualifiedTeacherCount;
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

    public int getLoginCount() {
        return loginCount;
    }

    public void setLoginCount(int loginCount) {
        this.loginCount = loginCount;
    }


    public int getSchoolCircle() {
        return schoolCircle;
    }

    public void setSchoolCircle(int schoolCircle) {
        this.schoolCircle = schoolCircle;
    }

    public String getDeepCode() {
        return deepCode;
    }

    public void setDeepCode(String deepCode) {
        this.deepCode = deepCode;
    }

    public int getTopicCount() {
        return topicCount;
    }

    public void setTopicCount(int topicCount) {
        this.topicCount = topicCount;
    }

    public int getTopicReplyCount() {
        return topicReplyCount;
    }

    public void setTopicReplyCount(int topicReplyCount) {
        this.topicReplyCount = topicReplyCount;
    }

    public int getLoginCountOfWeek() {
        return loginCountOfWeek;
    }

    public void setLoginCountOfWeek(int loginCountOfWeek) {
        this.loginCountOfWeek = loginCountOfWeek;
    }
}
