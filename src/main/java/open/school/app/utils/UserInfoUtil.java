/*
 * Reads and writes the logged-in user's state in SpUser preferences and derives UI choices from
 * it. saveUserInfo copies a login response into SpUser, including a trans_role_id computed by
 * getRole, and registers the user with Sensors analytics. getUserInfo rebuilds a LoginUserInfo
 * from the same keys, while the index and show methods pick screens from trans_role_id and
 * category_type. loginByError turns error code 1002 into an other-device-login notification posted
 * 100 ms later on the main looper, and the term methods read the is_current_type flags written at
 * login.
 */
package open.school.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import lib.self.AppEx;
import lib.self.utils.ToastUtil;

import open.school.app.GlobalNotifier;
import open.school.app.activity.LoginActivity;
import open.school.app.bean.mine.LoginUserInfo;
import open.school.app.fragment.main.index.AreaIndexFragment;
import open.school.app.fragment.main.index.HeadmasterIndexFragment;
import open.school.app.fragment.main.index.PlusAreaIndexFragment;
import open.school.app.fragment.main.index.PlusHeadmasterIndexFragment;
import open.school.app.fragment.main.index.PlusTeacherIndexFragment;
import open.school.app.fragment.main.index.PlusTeachingIndexFragment;
import open.school.app.fragment.main.index.TeacherIndexFragment;
import open.school.app.fragment.main.index.TeachingIndexFragment;
import open.school.app.network.response.BaseListResponse;
import open.school.app.network.response.BaseResponse;
import open.school.app.network.response.LoginResponse;
import open.school.app.network.response.TencentCloudResponse;
import open.school.app.sp.SpConfig;
import open.school.app.sp.SpUser;

import org.json.JSONObject;

public class UserInfoUtil {
    /**
     * These are values of trans_role_id as produced by getRole, not raw server role levels.
     */
    public static final int KAreaManager = 0;  // 地区管理员
    public static final int KHeadMaster = 1;   //园长角色
    public static final int KGroupLeader = 2;  // 教研组长
    public static final int KTeacher = 3;
    public static final int KTeaching = 4; // 教研员
    private static final String TAG = "UserInfoUtil";

    /**
     * 登陆异常通知消息
     *
     * @param obj r
     */
    public static void loginByError(Object obj) {
        // TencentCloudResponse results are ignored. Any object that is neither one nor a
        // BaseListResponse is cast to BaseResponse, so callers must pass one of these three types.
        if (obj instanceof TencentCloudResponse) {
            return;
        } else if (obj instanceof BaseListResponse) {
            BaseListResponse r = (BaseListResponse) obj;
            // 1002 is the only error code acted on here.
            if (r.getErrorCode() == 1002)
                notifyOtherLogin();
        } else {
            BaseResponse r = (BaseResponse) obj;
            if (r.getErrorCode() == 1002)
                notifyOtherLogin();
        }
    }

    /**
     * 通知其他设备登陆
     */
    private static void notifyOtherLogin() {
        // 延时发布通知
        new Handler(AppEx.getCt().getMainLooper()).postDelayed(() ->
                GlobalNotifier.getInstance()
                        .publish(GlobalNotifier.TNotifyType.other_device_login), 100);
    }

    /**
     * 提示重新登陆
     *
     * @param act act
     */
    public static void showLoginDialog(Activity act) {
        // After the toast, the method opens LoginActivity and finishes the calling activity, so
        // going back does not return to it.
        ToastUtil.showToast(act, "请您重新登录");

        act.startActivity(new Intent(act, LoginActivity.class));
        act.finish();
    }

    /**
     * 获取首页Fragment
     *
     * @return f
     */
    public static Fragment getIndexFragment() {
        SpUser sp_user = SpUser.getInstance();
        // A category_type of 0 picks each role's plain fragment, and any other value picks the
        // Plus variant. The Integer is unboxed for the comparison with y.
        Integer categoryType = sp_user.getInt("category_type");
        int role = sp_user.getInt("trans_role_id");
        int y = 0;
        // Role 0 is KAreaManager. For example, server roleLevel 9 was saved as trans_role_id 2,
        // which picks TeacherIndexFragment when category_type is 0. Every role outside 0 to 3
        // falls through to the teaching fragments.
        if (role == 0)
            return categoryType == y ? new AreaIndexFragment() : new PlusAreaIndexFragment();
            //园长角色
        else if (role == KHeadMaster)
            return categoryType == y ? new HeadmasterIndexFragment() : new PlusHeadmasterIndexFragment();
        else if (role == KGroupLeader || role == KTeacher)
            return categoryType == y ? new TeacherIndexFragment() : new PlusTeacherIndexFragment();
        else
            return categoryType == y ? new TeachingIndexFragment() : new PlusTeachingIndexFragment();
    }

    /**
     * 判断是否为园长且分类为1
     *
     * @return
     */
    public static boolean showStudyFragment() {
        SpUser sp_user = SpUser.getInstance();
        Integer categoryType = sp_user.getInt("category_type");
        int role = sp_user.getInt("trans_role_id");
        // True only when trans_role_id is 1 and category_type is 1.
        return (role == KHeadMaster) && (categoryType == 1);
    }

    /**
     * 判断是否为教师且分类为1
     *
     * @return
     */
    public static boolean showTeacherBootlayerStayHandle() {
        SpUser sp_user = SpUser.getInstance();
        Integer categoryType = sp_user.getInt("category_type");
        int role = sp_user.getInt("trans_role_id");
        // True only when trans_role_id is 3 and category_type is 1; group leaders (2) are not
        // included here.
        return (role == KTeacher) && (categoryType == 1);
    }

    public static boolean showStayHandleFragment() {
        SpUser sp_user = SpUser.getInstance();
        Integer categoryType = sp_user.getInt("category_type");
        int role = sp_user.getInt("trans_role_id");
        // True for every role except KAreaManager, and only when category_type is 1.
        return (role == KHeadMaster || role == KTeacher || role == KGroupLeader || role == KTeaching) && (categoryType == 1);
    }

    /**
     * 保存用户信息
     *
     * @param obj LoginResponse
     */
    public static void saveUserInfo(SpUser sp_user, LoginResponse obj) {
        // Token
        sp_user.save("user_token", obj.getInstance().getToken());

        // 权限列表
        String json = new Gson().toJson(obj.getInstance().getPermission());
        // The permission list is stored as one Gson JSON string rather than as separate keys.
        sp_user.save("permission_list_json_string", json);

        // 用户信息
        LoginUserInfo info = obj.getInstance().getUserInfo();
        sp_user.save("user_id", info.getUserID());
        sp_user.save("role_level", info.getRoleLevel());
        sp_user.save("user_logo", info.getUserLogo());
        sp_user.save("real_name", info.getRealName());
        sp_user.save("organization_id", info.getCurrentOrganizationID());
        sp_user.save("role_id", info.getRoleID());
        sp_user.save("multi_role", info.isHasMutiOrganizationOrRole());
        sp_user.save("role_name", info.getRoleName());
        sp_user.save("phone", info.getPhone());
        sp_user.save("phone_validate", info.isPhoneValidate());
        sp_user.save("organization_period_setting", info.getOrganizationPeriodSetting());
        sp_user.save("max_level", info.getMaxLevel());

        sp_user.save("user_deep_code", info.getUserDeepCode());
        sp_user.save("area_code", info.getAreaCode());
        sp_user.save("user_area_level", info.getUserAreaLevel());

        // trans_role_id holds the getRole translation of roleLevel, which getIndexFragment and the
        // show methods read. The raw level stays under role_level.
        sp_user.save("trans_role_id", getRole(info.getRoleLevel()));
        sp_user.save("trans_role_id", getRole(info.getRoleLevel()));
        sp_user.save("school_code", info.getSchoolCode());

        sp_user.save("term_type", info.getTermType());
        sp_user.save("term_id", info.getTermID());
        sp_user.save("is_has_plan_category", info.isHasPlanCategory());
        // Both plan-category keys receive the same value at login.
        sp_user.save("is_has_plan_category_current_Term", info.isHasPlanCategory());

        sp_user.save("teacher_add_activity_root ", info.getTeacherAddActivityRoot());
        sp_user.save("category_type", info.getCategoryType());
        sp_user.save("force_update_user_info", info.isForcePrefectUserInfo());
        sp_user.save("is_change_password", info.isChangedPassword());

        sp_user.save("is_already_perfect_information", info.isAlreadyPerfectInformation());

        sp_user.save("is_charge_remind", info.isChargeRemind());

        // A null or empty school name is saved as an empty string.
        if (TextUtils.isEmpty(info.getSchoolName()))
            sp_user.save("school_name", "");
        else
            sp_user.save("school_name", info.getSchoolName());

        // An empty replacement label falls back to the default text 能力点.
        if (TextUtils.isEmpty(info.getPublicReplacementAbilityPoint()))
            sp_user.save("public_replacement_ability_point", "能力点");
        else
            sp_user.save("public_replacement_ability_point", info.getPublicReplacementAbilityPoint());


        // 保存切换学段期间当前学段id
        SpConfig.getInstance().save("temp_term_id", info.getTermID());

        // termType 1 sets both is_current_type flags to true, and any other value sets both to
        // false. isNewestTerm and currentTermInfo read is_current_type.
        if (info.termType == 1) {
            sp_user.save("is_current_type", true);
            sp_user.save("is_current_type_temp", true);
        } else {
            sp_user.save("is_current_type", false);
            sp_user.save("is_current_type_temp", false);
        }

        // The Sensors analytics login is skipped when the user id is empty.
        if (!TextUtils.isEmpty(info.getUserID()))
            SensorsDataAPI.sharedInstance().login(info.getUserID());

        // orgID is registered as a Sensors super property, which is attached to later tracked
        // events. An exception from building the JSON is caught and only printed.
        try { // 设置用户公共属性
            JSONObject obj_super = new JSONObject();
            obj_super.put("orgID", info.currentOrganizationID);
            SensorsDataAPI.sharedInstance().registerSuperProperties(obj_super);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 保存信息data
     *
     * @param key  key
     * @param data data
     */
    public static void saveUserInfo(String key, Object data) {
        // Stores any single value under the given key in SpUser, for fields that change outside
        // the login flow.
        SpUser.getInstance().save(key, data);
    }

    /**
     * 获取用户信息
     *
     * @return
     */
    public static LoginUserInfo getUserInfo() {
        // Only a subset of the saved fields is rebuilt. The token, permissions, term type and term
        // id are not set on the returned object.
        LoginUserInfo info = new LoginUserInfo();
        SpUser sp_user = SpUser.getInstance();
        info.setUserID(sp_user.getString("user_id"));
        info.setRoleLevel(sp_user.getInt("role_level"));
        info.setUserLogo(sp_user.getString("user_logo"));
        info.setRealName(sp_user.getString("real_name"));
        info.setCurrentOrganizationID(sp_user.getInt("organization_id"));
        info.setRoleID(sp_user.getInt("role_id"));
        info.setHasMutiOrganizationOrRole(sp_user.getBoolean("multi_role"));
        info.setRoleName(sp_user.getString("role_name"));
        info.setPhone(sp_user.getString("phone"));
        info.setPhoneValidate(sp_user.getBoolean("phone_validate"));
        info.setOrganizationPeriodSetting(sp_user.getInt("organization_period_setting"));
        info.setMaxLevel(sp_user.getInt("max_level"));

        info.setUserDeepCode(sp_user.getString("user_deep_code"));
        info.setAreaCode(sp_user.getString("area_code"));
        info.setUserAreaLevel(sp_user.getInt("user_area_level"));
        info.setHasPlanCategory(sp_user.getBoolean("is_has_plan_category"));
        info.setTeacherAddActivityRoot(sp_user.getInt("teacher_add_activity_root "));
        info.setCategoryType(sp_user.getInt("category_type"));
        info.setSchoolName(sp_user.getString("school_name"));
        info.setLoginName(sp_user.getString("login_name"));

        return info;
    }

    public static boolean isNewestTerm() {
        // Defaults to true when is_current_type has never been saved.
        return SpUser.getInstance().getBoolean("is_current_type", true);
    }

    /**
     * 0 初始状态无学段数据 需要初始化
     * 1 有计划    选择学段
     * 2 不分年份    只显示不分年份
     * 3 分年份当前学段年份为非最新  选最新
     */
    public static int currentTermInfo() {
        // For example, is_current_type true with is_has_plan_category true gives 1, true with
        // false gives 2, and is_current_type false gives 3.
        if (isNewestTerm() && SpUser.getInstance().getBoolean("is_has_plan_category")) {
            return 1;
        } else if (isNewestTerm() && !SpUser.getInstance().getBoolean("is_has_plan_category")) {
            return 2;
        } else if (!isNewestTerm()) {
            return 3;
        } else {
            return 0;
        }
    }

    /**
     * 角色转换
     *
     * @param role 传入角色id 并非数组下标
     * @return 数组下标
     */
    public static int getRole(int role) {
        // Maps server role levels to trans_role_id: 7 and 11 become 1, 8 and 9 become 2, 10
        // becomes 3, and 12 through 17 become 4. Any other level becomes 0, the KAreaManager
        // value.
        switch (role) {
            case 7:
            case 11:
                return 1;
            case 8:
            case 9:
                return 2;
            case 10:
                return 3;
            case 12:
                return 4;
            case 13:
                return 4;
            case 14:
                return 4;
            case 15:
                return 4;
            case 16:
                return 4;
            case 17:
                return 4;
            default:
                return 0;
        }
    }
}
