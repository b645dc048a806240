/*
 * Plain value holder for area-level learning statistics. Counts and rates are ints, while the
 * area, year, term and deepCode values are strings, and each field has only a direct getter and
 * setter.
 */
package open.school.app.bean.index.area;

public class AreaLearnSituation {
    /**
     * Count fields start at 0 and keep any int passed in, including negatives; no setter checks a
     * range.
     */
    private int qualifiedTeacherCount;
    private int activityCount;
    private int achievementCount;
    private int loginCount;
    private int schoolCircle;
    private int topicCount;
    private int topicReplyCount;
    /**
     * Rates are held as whole ints, so any fraction is gone before they reach this object.
     * SchoolLearnSituation keeps its passRate as a String, so moving a value between the two needs
     * a conversion.
     */
    private int passRate;
    private int infoTechPassRate;
    private int activityCompleteRate;
    /**
     * String fields start as null and stay null until a setter is called, so readers must allow
     * for that before displaying them.
     */
    private String areaCode;
    private String areaName;
    private String yearName;
    private String termName;
    private String deepCode;
    /**
     * Stored separately from loginCount; nothing here relates the two, so one can be set without
     * the other changing.
     */
    private int loginCountOfWeek;

    public int getQualifiedTeacherCount() {
        return qualifiedTeacherCount;
    }

    public void setQualifiedTeacherCount(int qualifiedTeacherCount) {
        this.qualifiedTeacherCount = qualifiedTeacherCount;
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

    public int getPassRate() {
        return passRate;
    }

    public void setPassRate(int passRate) {
        this.passRate = passRate;
    }

    public int getInfoTechPassRate() {
        return infoTechPassRate;
    }

    public void setInfoTechPassRate(int infoTechPassRate) {
        this.infoTechPassRate = infoTechPassRate;
    }

    public int getActivityCompleteRate() {
        return activityCompleteRate;
    }

    public void setActivityCompleteRate(int activityCompleteRate) {
        this.activityCompleteRate = activityCompleteRate;
    }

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

    public String getDeepCode() {
        return deepCode;
    }

    public void setDeepCode(String deepCode) {
        this.deepCode = deepCode;
    }

    public int getLoginCountOfWeek() {
        return loginCountOfWeek;
    }

    public void setLoginCountOfWeek(int loginCountOfWeek) {
        this.loginCountOfWeek = loginCountOfWeek;
    }
}
