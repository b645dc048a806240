/*
 * Keeps one shared-preferences store, the "sp_user" file, for per-user and per-session data,
 * together with the key strings for it. The data covers the auth token, term and role selection,
 * profile fields, school and organization ids, privacy-policy consent and permission JSON. Access
 * follows the same lazy singleton pattern as SpConfig: getInstance creates the instance from
 * App.getCt() under the class lock, and free clears the cached reference. Reads and writes are
 * inherited from SpBase.
 */
package open.school.app.sp;

import android.content.Context;

import lib.self.util.sp.SpBase;

import open.school.app.App;

public class SpUser extends SpBase {
    // 文件的存储名字
    private static final String KFileName = "sp_user";
    /**
     * The cached instance. It is null before the first getInstance call and again after free.
     */
    private static SpUser mSelf;

    // authorization
    public static final String KToken = "user_token";
    public static final String KCategoryType = "category_type";
    public static final String KTermType = "term_type";
    public static final String KTermID = "term_id";
    public static final String KRoleId = "role_id";
    public static final String KRoleName = "role_name";
    public static final String KRoleLevel = "role_level";
    public static final String KMultiRole = "multi_role";
    public static final String KBlackbox = "black_box";
    public static final String KForceUpdateUserInfo = "force_update_user_info";

    /**
     * The stored key is "is_current_type", not a "term" spelling. Changing the string would leave
     * values saved under the old key unreadable.
     */
    public static final String KIsCurrentTerm = "is_current_type";

    public static final String KIsHasPlanCategory = "is_has_plan_category";

    // 是否有乡镇or园长权限，有就显示查看计划的tab
    public static final String KIsHasPlanCategoryCurrentTerm = "is_has_plan_category_current_Term";


    public static final String KIsAlreadyPerfectInformation = "is_already_perfect_information";

    // 用户信息
    public static final String KRealName = "real_name";
    public static final String KLoginName = "login_name";
    public static final String KLoginPassword = "login_password";
    public static final String KPhone = "phone";
    public static final String KAreaCode = "area_code";
    public static final String KUserAreaLevel = "user_area_level";
    public static final String KUserDeepCode = "user_deep_code";
    public static final String KUserId = "user_id";
    public static final String KUserLogo = "user_logo";
    public static final String KOrganizationID = "organization_id";

    // 取值：2：乡镇 3：学校 4：园长
    public static final String KTransRoleId = "trans_role_id";
    // 1：提招活动在乡镇角色 0：在园长
    public static final String KTeacherAddActivityRoot = "teacher_add_activity_root ";
    public static final String KSchoolCode = "school_code";
    public static final String KSchoolName = "school_name";


    public static final String KPhoneValidate = "phone_validate";

    // 是否同意了隐私政策
    public static final String KIsAgreePrivatePolicy = "is_agree_private_policy";
    /**
     * Stored separately from KIsAgreePrivatePolicy, so consent and the policy version it was given
     * for can be read on their own.
     */
    public static final String KAgreePrivatePolicyVersionCode = "is_agree_private_policy_version_code";

    // 是否是临时学期，false，显示当前学期，否则显示临时学期
    public static final String KIsCurrentTermTemp = "is_current_type_temp";

    // 是否可以一键登录
    public static final String KCanOneClickLogin = "can_one_click_login";
    //保存初始入口的organizationid等
    public static final String KOrganizationPeriodSetting = "organization_period_setting";

    /**
     * Synchronized, so concurrent first calls still produce one instance. The application context
     * from App.getCt() keeps the store from holding an activity.
     */
    public static synchronized SpUser getInstance()
    {
        if( mSelf == null )
        {
            mSelf = new SpUser( App.getCt(), KFileName );
        }
        return mSelf;
    }

    /**
     * Declared after getInstance, but it is still a compile-time constant and can be used like the
     * other keys.
     */
    public static final String KPermissionListJsonString = "permission_list_json_string";

    public static final String KMaxLevel = "max_level";
    public static final String KIsChargeRemind = "is_charge_remind"; // 储值提醒
    public static final String KIsChangePassword = "is_change_password"; // 需要修改密码

    // 公众号代理能力积分
    public static final String KPublicReplacementAbilityPoint = "public_replacement_ability_point";

    public SpUser( Context context, String fileName )
    {
        super( context, fileName );
    }

    /**
     * Clears only the static reference. The next getInstance call builds a new SpUser on the same
     * "sp_user" file.
     */
    @Override
    public void free() {
        mSelf = null;
    }
}
