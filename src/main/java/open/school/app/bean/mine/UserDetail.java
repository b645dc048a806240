/*
 * Holds the current user's full profile as it is edited and sent back. It has plain text fields,
 * dictionary fields stored as a code plus a display name, read-only school and area names, the
 * teaching and role lists, and three flags telling which parts may be edited. Setters cover only
 * the editable values, so loginName, school, area, roles and flags stay as received. It also
 * extends BaseListInstance of TeachingInfo, so it carries that base's list alongside its own
 * teachingInfoList.
 */
package open.school.app.bean.mine;

import java.util.List;

import open.school.app.bean.user.TeachingInfo;
import open.school.app.network.response.BaseListInstance;

/**
 * The current user's editable profile: each dictionary field has a code (nation) and a
 * name (nationName). It is sent back whole by forceUpdateUser, and is also the instance of
 * TeachingInfoListResponse.
 */
public class UserDetail extends BaseListInstance<TeachingInfo> {
    /**
     * loginName has no setter, so this object cannot carry a changed login name whatever
     * canEditLoginName reports.
     */
    private String loginName;
    private String realName;
    private String userLogo;
    private int gender;
    private String identity;
    private String phone;
    /**
     * Each dictionary field pairs a code with a Name twin, and both must be set together. For
     * example, call setNation with the chosen entry's code and setNationName with its name;
     * otherwise the value sent and the text shown disagree.
     */
    private String nation;
    private String nationName;
    private String jobTitle;
    private String jobTitleName;
    private String duties;
    private String dutiesName;
    private String graduateSchool;
    private String major;
    private String highestEdu;
    private String highestEduName;
    private String degree;
    private String degreeName;
    private String politics;
    private String politicsName;
    /**
     * teachingAge is kept as a String, so no range or number check happens here.
     */
    private String teachingAge;
    private String schoolName;
    private String oneLevelAreaName;
    private String twoLevelAreaName;
    private String threeLevelAreaName;
    /**
     * teachingInfoList is separate from the list held by the BaseListInstance parent, and this
     * class does not keep the two in step.
     */
    private List<TeachingInfo> teachingInfoList;
    private List<RoleInfo> roleInfoList;
    /**
     * These flags only report permissions. No setter here checks them, so callers must read them
     * before offering an edit.
     */
    private boolean canEditLoginName;
    private boolean canEditIdentity;
    private boolean canEditTeachInfo;

    public String getLoginName() {
        return loginName;
    }

    public String getRealName() {
        return realName;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public int getGender() {
        return gender;
    }

    public String getIdentity() {
        return identity;
    }

    public String getPhone() {
        return phone;
    }

    public String getNation() {
        return nation;
    }

    public String getNationName() {
        return nationName;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getJobTitleName() {
        return jobTitleName;
    }

    public String getDuties() {
        return duties;
    }

    public String getDutiesName() {
        return dutiesName;
    }

    public String getGraduateSchool() {
        return graduateSchool;
    }

    public String getMajor() {
        return major;
    }

    public String getHighestEdu() {
        return highestEdu;
    }

    public String getHighestEduName() {
        return highestEduName;
    }

    public String getDegree() {
        return degree;
    }

    public String getDegreeName() {
        return degreeName;
    }

    public String getPolitics() {
        return politics;
    }

    public String getPoliticsName() {
        return politicsName;
    }

    public String getTeachingAge() {
        return teachingAge;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getOneLevelAreaName() {
        return oneLevelAreaName;
    }

    public String getTwoLevelAreaName() {
        return twoLevelAreaName;
    }

    public String getThreeLevelAreaName() {
        return threeLevelAreaName;
    }

    public List<TeachingInfo> getTeachingInfoList() {
        return teachingInfoList;
    }

    public List<RoleInfo> getRoleInfoList() {
        return roleInfoList;
    }

    public boolean isCanEditLoginName() {
        return canEditLoginName;
    }

    public boolean isCanEditIdentity() {
        return canEditIdentity;
    }

    public boolean isCanEditTeachInfo() {
        return canEditTeachInfo;
    }

    /**
     * setRealName, setPhone and the other setters store the value as given; no length or format
     * check is done here.
     */
    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * setIdentity stores any value, empty or null included, without looking at canEditIdentity.
     */
    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setNationName(String nationName) {
        this.nationName = nationName;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setJobTitleName(String jobTitleName) {
        this.jobTitleName = jobTitleName;
    }

    public void setDuties(String duties) {
        this.duties = duties;
    }

    public void setDutiesName(String dutiesName) {
        this.dutiesName = dutiesName;
    }

    public void setGraduateSchool(String graduateSchool) {
        this.graduateSchool = graduateSchool;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public void setHighestEdu(String highestEdu) {
        this.highestEdu = highestEdu;
    }

    public void setHighestEduName(String highestEduName) {
        this.highestEduName = highestEduName;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public void setDegreeName(String degreeName) {
        this.degreeName = degreeName;
    }

    public void setPolitics(String politics) {
        this.politics = politics;
    }

    public void setPoliticsName(String politicsName) {
        this.politicsName = politicsName;
    }

    public void setTeachingAge(String teachingAge) {
        this.teachingAge = teachingAge;
    }

    /**
     * Replaces the list reference rather than copying it, so later changes to the passed list show
     * up here.
     */
    public void setTeachingInfoList(List<TeachingInfo> teachingInfoList) {
        this.teachingInfoList = teachingInfoList;
    }
}
