/*
 * Records statistics for one administrative area: its code, name and deepCode, the year and term
 * with their display names, counts of schools, teachers, teacher groups, activities, achievements
 * and discussions, counts of lower-level areas and users, a last-level flag, and a list of
 * AreaManagerInfo entries. It extends BeanEx and has only plain accessors, so each count is stored
 * exactly as given and none is computed from another field. Fields are independent, and setters
 * may be called in any order.
 */
package open.school.app.bean.info.area;

import java.util.List;

import lib.self.bean.BeanEx;

/**
 * 地区的信息
 *
 */
public class AreaInfo extends BeanEx {
    private String areaCode;
    private String areaName;
    private String deepCode;
    /**
     * year and term are kept as raw Strings beside yearName and termName; each has its own setter,
     * and nothing here keeps a value and its name in step.
     */
    private String year;
    private String term;
    /**
     * All counts are ints that start at 0, so an unset count and a real zero look the same to
     * anyone reading this bean.
     */
    private int schoolCount;
    private int teacherCount;
    private int teacherGroupCount;
    private int activityCount;
    private int achievementCount;
    private int discussCount;
    /**
     * The qualified-user and front-line-teacher counts are stored independently of teacherCount;
     * no relation between them is enforced.
     */
    private int qualifiedUserCount; // 上传资质下级用户数量
    private int frontLineTeacherCount; // 上传前线教师数量
    /**
     * childAreaCount and isLastAreaLevel are set separately; nothing here ties a true last-level
     * flag to a child area count of 0.
     */
    private int childAreaCount; // 下级行政区个数
    private int childCount; // 下级用户数量
    /**
     * The accessors isLastAreaLevel/setLastAreaLevel expose this as bean property lastAreaLevel.
     */
    private boolean isLastAreaLevel; // 是否为最末一级行政区
    /**
     * The list reference is stored and returned unchanged, so it is null until setManageList is
     * called and may also be empty.
     */
    private List<AreaManagerInfo> manageList; // 管理员列表
    /**
     * Display-name counterparts of year and term, likewise null until set.
     */
    private String yearName;
    private String termName;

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

    public String getDeepCode() {
        return deepCode;
    }

    public void setDeepCode(String deepCode) {
        this.deepCode = deepCode;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public int getSchoolCount() {
        return schoolCount;
    }

    public void setSchoolCount(int schoolCount) {
        this.schoolCount = schoolCount;
    }

    public int getTeacherCount() {
        return teacherCount;
    }

    public void setTeacherCount(int teacherCount) {
        this.teacherCount = teacherCount;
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

    public int getQualifiedUserCount() {
        return qualifiedUserCount;
    }

    public void setQualifiedUserCount(int qualifiedUserCount) {
        this.qualifiedUserCount = qualifiedUserCount;
    }

    public int getFrontLineTeacherCount() {
        return frontLineTeacherCount;
    }

    public void setFrontLineTeacherCount(int frontLineTeacherCount) {
        this.frontLineTeacherCount = frontLineTeacherCount;
    }

    public int getChildAreaCount() {
        return childAreaCount;
    }

    public void setChildAreaCount(int childAreaCount) {
        this.childAreaCount = childAreaCount;
    }

    public int getChildCount() {
        return childCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public boolean isLastAreaLevel() {
        return isLastAreaLevel;
    }

    public void setLastAreaLevel(boolean lastAreaLevel) {
        isLastAreaLevel = lastAreaLevel;
    }

    public List<AreaManagerInfo> getManageList() {
        return manageList;
    }

    public void setManageList(List<AreaManagerInfo> manageList) {
        this.manageList = manageList;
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
}
