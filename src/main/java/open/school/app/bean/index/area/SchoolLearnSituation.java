/*
 * Plain value holder for school-level learning statistics. It holds the school identity, teacher
 * and group counts, activity, achievement and discussion counts, pass and completion rates, a
 * user's id, name and logo, the year and term, and login and topic activity. Each field has only a
 * direct getter and setter, so values are kept exactly as set and nothing is derived or checked.
 */
package open.school.app.bean.index.area;

/**
 * 学校级别的学习情况
 */
public class SchoolLearnSituation {
    private String schoolCode;
    private String schoolName;
    /**
     * teacherCount and qualifiedTeacherCount are set independently, and nothing keeps the
     * qualified count at or below the total. A reader computing a share must guard against a zero
     * teacherCount.
     */
    private int teacherCount;
    private int qualifiedTeacherCount;
    private int teacherGroupCount;
    private int activityCount;
    private int achievementCount;
    private int discussCount;
    /**
     * Not checked against activityCount, so the two can disagree if the caller sets them that way.
     */
    private int completeActivityCount;
    /**
     * passRate and completeRate are strings here, unlike the int passRate in AreaLearnSituation.
     * Any display format comes from whoever calls the setter, and arithmetic needs a parse that
     * can fail on null or non-numeric text.
     */
    private String passRate;
    private String completeRate;
    /**
     * Held as a String; userID, realName and userLogo all start as null until set.
     */
    private String userID;
    private String realName;
    private String userLogo;
    private String yearName;
    private String termName;
    private int loginCount;
    private int schoolCircle;
    private int topicCount;
    private int topicReplyCount;
    private String deepCode;
    /**
     * Stored apart from loginCount, with no link kept between them.
     */
    private int loginCountOfWeek;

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

    public int getCompleteActivityCount() {
        return completeActivityCount;
    }

    public void setCompleteActivityCount(int completeActivityCount) {
        this.completeActivityCount = completeActivityCount;
    }

    public String getPassRate() {
        return passRate;
    }

    public void setPassRate(String passRate) {
        this.passRate = passRate;
    }

    public String getCompleteRate() {
        return completeRate;
    }

    public void setCompleteRate(String completeRate) {
        this.completeRate = completeRate;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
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

    public int getTopicCount() {
        return topicCount;
    }

    public void setTopicCount(int topicCount) {
        this.topicCount = topicCount;
    }

    public String getDeepCode() {
        return deepCode;
    }

    public void setDeepCode(String deepCode) {
        this.deepCode = deepCode;
    }

    /**
     * Stays separate from topicCount; nothing checks the reply count against the topic count.
     */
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
