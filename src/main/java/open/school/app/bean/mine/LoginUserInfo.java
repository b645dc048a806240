/*
 * Holds the signed-in user's session profile: identity and avatar, current organization and role,
 * and phone with its verification state. It also holds area and level codes, the school, the
 * current term, and several yes or no settings about permissions and required profile steps. Every
 * field is public and also has a getter and setter over the same value, so a write made either way
 * is seen by the other. No method reads or checks a second field, so values stay exactly as the
 * code filling them set them.
 */
package open.school.app.bean.mine;

public class LoginUserInfo {

    /**
     * 登录用户ID
     */
    public String userID;
    /**
     * 登录用户名（非真实姓名）
     */
    public String loginName;
    /**
     * 真实姓名
     */
    public String realName;
    /**
     * LoginUserLogo
     */
    public String userLogo;
    /**
     * 是否系统管理员
     */
    public boolean isSystemManager;
    /**
     *  登录用户当前的组织ID
     */
    public int currentOrganizationID;
    /**
     *  登录用户当前的组织名称
     */
    public String currentOrganizationName;
    /**
     *  用户角色（用户类型）角色ID
     */
    public int roleID;
    /**
     *  用户角色（用户类型）角色代码
     */
    public String roleCode;
    /**
     *  用户角色（用户类型）角色名
     */
    public String roleName;
    /**
     *  角色等级
     */
    public int roleLevel;
    /**
     * false:登录用户只有一个组织且只有一个角色；true:登录用户具有多个组织或者多个角色
     */
    public boolean hasMutiOrganizationOrRole;
    /**
     * 手机号码
     * LoginPhone
     *
     */
    public String phone;
    /**
     * 手机号码是否验证
     */
    public boolean isPhoneValidate;
    /**
     *  学校所在组织的学段
     */
    public int organizationPeriodSetting;
    /**
     *  层级编码对应的层级
     */
    public int maxLevel;
    /**
     * 用户的层级编码
     */
    public String userDeepCode;
    /**
     * 用户当前登录的区域信息
     */
    public String areaCode;
    /**
     * 用户区域层级
     */
    public int userAreaLevel;
    /**
     * 学校代码
     */
    public String schoolCode;
    /**
     * 学校名称
     */
    public String schoolName;
    /**
     * 学期类型 TermType
     */
    public int termType;
    /**
     * 当前学期ID
     */
    public int termID;
    /**
     * 用户是否设置课程归属于哪个组织
     */
    public boolean isHasPlanCategory;
    /**
     *  一级管理员是否禁止（学校老师）添加新授课活动(研修活动)
     */
    public int teacherAddActivityRoot;
    /**
     *  学段类型
     */
    public int categoryType;

    /**
     * 是否修改过密码
     */
    public boolean isChangedPassword;
    /**
     * 公共替补能力点
     */
    public String publicReplacementAbilityPoint;

    /**
     *手机客户端强制完善用户信息
     */
    public boolean forcePrefectUserInfo;

    /**
     *是否完善信息
     */
    public boolean isAlreadyPerfectInformation;


    /**
     * 是否需要验证收费信息
     */
    public boolean isChargeRemind;

    /**
     * The user ID is a String, unlike the int organization and role IDs, and is stored and
     * returned unchanged.
     */
    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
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

    /**
     * The field isSystemManager is paired with isSystemManager and setSystemManager. Under
     * JavaBeans naming that pair names the property systemManager, while direct field access uses
     * isSystemManager, so the same value goes by two names. The same holds for isPhoneValidate,
     * isHasPlanCategory, isChangedPassword, isAlreadyPerfectInformation and isChargeRemind.
     */
    public boolean isSystemManager() {
        return isSystemManager;
    }

    public void setSystemManager(boolean systemManager) {
        isSystemManager = systemManager;
    }

    /**
     * Like every int field here, this reads 0 until set. Switching organization means updating the
     * ID, name, role fields and school fields one by one, since no method changes them together.
     */
    public int getCurrentOrganizationID() {
        return currentOrganizationID;
    }

    public void setCurrentOrganizationID(int currentOrganizationID) {
        this.currentOrganizationID = currentOrganizationID;
    }

    public String getCurrentOrganizationName() {
        return currentOrganizationName;
    }

    public void setCurrentOrganizationName(String currentOrganizationName) {
        this.currentOrganizationName = currentOrganizationName;
    }

    public int getRoleID() {
        return roleID;
    }

    public void setRoleID(int roleID) {
        this.roleID = roleID;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    /**
     * This field has no is prefix, so the accessor pair isHasMutiOrganizationOrRole and
     * setHasMutiOrganizationOrRole names a property that matches the field name.
     * forcePrefectUserInfo behaves the same way.
     */
    public boolean isHasMutiOrganizationOrRole() {
        return hasMutiOrganizationOrRole;
    }

    public void setHasMutiOrganizationOrRole(boolean hasMutiOrganizationOrRole) {
        this.hasMutiOrganizationOrRole = hasMutiOrganizationOrRole;
    }

    /**
     * Setting a new phone number does not reset isPhoneValidate. A caller that changes the number
     * must clear or update the verification flag itself.
     */
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isPhoneValidate() {
        return isPhoneValidate;
    }

    public void setPhoneValidate(boolean phoneValidate) {
        isPhoneValidate = phoneValidate;
    }

    public int getOrganizationPeriodSetting() {
        return organizationPeriodSetting;
    }

    public void setOrganizationPeriodSetting(int organizationPeriodSetting) {
        this.organizationPeriodSetting = organizationPeriodSetting;
    }

    /**
     * maxLevel, userDeepCode, areaCode and userAreaLevel are stored independently. Nothing here
     * derives a level from a code or checks that they agree.
     */
    public int getMaxLevel() {
        return maxLevel;
    }

    public void setMaxLevel(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    public String getUserDeepCode() {
        return userDeepCode;
    }

    public void setUserDeepCode(String userDeepCode) {
        this.userDeepCode = userDeepCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public int getUserAreaLevel() {
        return userAreaLevel;
    }

    public void setUserAreaLevel(int userAreaLevel) {
        this.userAreaLevel = userAreaLevel;
    }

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

    /**
     * termType and termID are separate values, and setting one does not affect the other.
     */
    public int getTermType() {
        return termType;
    }

    public void setTermType(int termType) {
        this.termType = termType;
    }

    public int getTermID() {
        return termID;
    }

    public void setTermID(int termID) {
        this.termID = termID;
    }

    public boolean isHasPlanCategory() {
        return isHasPlanCategory;
    }

    public void setHasPlanCategory(boolean hasPlanCategory) {
        isHasPlanCategory = hasPlanCategory;
    }

    /**
     * Stored as an int rather than a boolean, and this class gives no meaning to its values.
     * Callers must interpret it themselves.
     */
    public int getTeacherAddActivityRoot() {
        return teacherAddActivityRoot;
    }

    public void setTeacherAddActivityRoot(int teacherAddActivityRoot) {
        this.teacherAddActivityRoot = teacherAddActivityRoot;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public boolean isChangedPassword() {
        return isChangedPassword;
    }

    public void setChangedPassword(boolean changedPassword) {
        isChangedPassword = changedPassword;
    }

    /**
     * Kept as text and not parsed or validated here.
     */
    public String getPublicReplacementAbilityPoint() {
        return publicReplacementAbilityPoint;
    }

    public void setPublicReplacementAbilityPoint(String publicReplacementAbilityPoint) {
        this.publicReplacementAbilityPoint = publicReplacementAbilityPoint;
    }

    public boolean isForcePrefectUserInfo() {
        return forcePrefectUserInfo;
    }

    public void setForcePrefectUserInfo(boolean forcePrefectUserInfo) {
        this.forcePrefectUserInfo = forcePrefectUserInfo;
    }

    public boolean isAlreadyPerfectInformation() {
        return isAlreadyPerfectInformation;
    }

    public void setAlreadyPerfectInformation(boolean alreadyPerfectInformation) {
        isAlreadyPerfectInformation = alreadyPerfectInformation;
    }

    public boolean isChargeRemind() {
        return isChargeRemind;
    }

    public void setChargeRemind(boolean chargeRemind) {
        isChargeRemind = chargeRemind;
    }
}
