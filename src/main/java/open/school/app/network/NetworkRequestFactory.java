/*
 * Builds ready-to-send NetworkRequest objects for the app's server endpoints without executing
 * them. Each public factory method chooses an endpoint path and usually wraps its arguments in a
 * request bean, which Gson turns into a JSON body. It then passes the path and body to one of the
 * protected newXxx helpers. Those helpers prefix a host name from UrlUtil, create a string-body,
 * empty POST or GET request, and call addHeaderInfo. addHeaderInfo reads the stored token, term id
 * and device data at build time, so a request reflects the user state that exists when its factory
 * method is called. The one shared state is a single static Gson instance; newFileDownload is the
 * only builder that skips addHeaderInfo.
 */
package open.school.app.network;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import lib.self.network.bean.NetworkRequest;
import lib.self.utils.DeviceUtil;
import lib.self.utils.NetUtil;

import okhttp3.MediaType;

import open.school.app.bean.ability.AbilityFilterCriteria;
import open.school.app.bean.ability.AbilityFilterCriteriaWithTimeStamp;
import open.school.app.bean.ability.ExpertRecommendRequest;
import open.school.app.bean.ability.GetAreaListRequest;
import open.school.app.bean.common.GetSchoolListRequest;
import open.school.app.bean.huodong.Attachment;
import open.school.app.bean.huodong.GetPloyvLiveRecord;
import open.school.app.bean.huodong.GetPloyvParameter;
import open.school.app.bean.huodong.GetPloyvParameterForGuests;
import open.school.app.bean.huodong.GetSsoToken;
import open.school.app.bean.huodong.QuestionnaireAnswerRequest;
import open.school.app.bean.huodong.QuestionnaireReportRequest;
import open.school.app.bean.huodong.QuestionnaireValidationRequest;
import open.school.app.bean.huodong.RecordCourseLearningTime;
import open.school.app.bean.huodong.RegistrationReviewAuditRequest;
import open.school.app.bean.huodong.RegistrationReviewRequest;
import open.school.app.bean.huodong.SaveMemberApproval;
import open.school.app.bean.huodong.create.GetStepInfoRequest;
import open.school.app.bean.index.PlanAuditedRequest;
import open.school.app.bean.mine.UserDetail;
import open.school.app.bean.password.PhoneInfo;
import open.school.app.bean.resources.AddResourceRequest;
import open.school.app.bean.user.GetApplyAudit;
import open.school.app.bean.user.GetApplyTrans;
import open.school.app.network.response.huodong.BreakPointRequest;
import open.school.app.network.response.huodong.CompleteCourseListRequest;
import open.school.app.network.response.huodong.LastLearnPositionRequest;
import open.school.app.network.response.huodong.SaveBreakPointRequest;
import open.school.app.post.KotlinGetList;
import open.school.app.post.GetListWithTerm;
import open.school.app.post.KotlinGetListWithTimeStamp;
import open.school.app.post.GetUpdateState;
import open.school.app.post.KotlinGetListWithQueryType;
import open.school.app.post.announcement.AddAnnouncement;
import open.school.app.post.announcement.DeleteAnnouncement;
import open.school.app.post.area.GetAreaIndex;
import open.school.app.post.area.GetAreaListInfo;
import open.school.app.post.circle.GetReplyChildren;
import open.school.app.post.circle.GetTopicDetail;
import open.school.app.post.circle.HandleReply;
import open.school.app.post.circle.HandleTopic;
import open.school.app.post.circle.PublishTopic;
import open.school.app.post.circle.ReplyTopic;
import open.school.app.post.course.GetExcellentCoursesList;
import open.school.app.post.group.AddTeacherGroup;
import open.school.app.post.group.AreaGroupRequest;
import open.school.app.post.group.CreateAreaGroup;
import open.school.app.post.group.GetGroupMembers;
import open.school.app.post.group.GetTeacherGroup;
import open.school.app.post.group.GetTeacherGroupInfo;
import open.school.app.post.group.GetTeacherGroupList;
import open.school.app.post.group.GetTeacherGroupMemberList;
import open.school.app.post.group.JoinTeacherGroup;
import open.school.app.post.group.SaveAreaGroupMembers;
import open.school.app.post.group.SaveTeacherGroupMembers;
import open.school.app.post.group.SchoolStageSubject;
import open.school.app.post.group.SearchTeacherGroupMemberList;
import open.school.app.post.group.UpdateTeacherGroup;
import open.school.app.post.huodong.AgentSignRecord;
import open.school.app.post.huodong.AuditUserHomework;
import open.school.app.post.huodong.CommitHomework;
import open.school.app.post.huodong.DeleteMyHomework;
import open.school.app.post.huodong.GetAccessPermissionInfo;
import open.school.app.post.huodong.GetActivityCommentList;
import open.school.app.post.huodong.GetActivityMembersByAuditState;
import open.school.app.post.huodong.GetActivityMembersByState;
import open.school.app.post.huodong.GetCommentList;
import open.school.app.post.huodong.GetCommentPagedList;
import open.school.app.post.huodong.GetHomeworkList;
import open.school.app.post.huodong.GetHomeworkRecommend;
import open.school.app.post.huodong.GetLiveRecordList;
import open.school.app.post.huodong.GetMyHomework;
import open.school.app.post.huodong.GetSignQrCodeSummary;
import open.school.app.post.huodong.GetStepCommentList;
import open.school.app.post.huodong.GetStepCourseList;
import open.school.app.post.huodong.GetUserTestRecord;
import open.school.app.post.huodong.HandleComment;
import open.school.app.post.huodong.HandleHuodong;
import open.school.app.post.huodong.HandleHuodongStep;
import open.school.app.post.huodong.HandleStep;
import open.school.app.post.huodong.HuodongCollection;
import open.school.app.post.huodong.HuodongManageList;
import open.school.app.post.huodong.JoinActivityParameter;
import open.school.app.post.huodong.RecommendHomework;
import open.school.app.post.huodong.RecommendHuodong;
import open.school.app.post.huodong.SaveActivityComment;
import open.school.app.post.huodong.SaveComment;
import open.school.app.post.huodong.SaveSignRecord;
import open.school.app.post.huodong.SaveUserHomework;
import open.school.app.post.index.GetInformationAbilityRequest;
import open.school.app.post.index.GetMyActivityToDoList;
import open.school.app.post.index.LoginQRCodeConfirm;
import open.school.app.post.index.PlanAndSummaryBuilder;
import open.school.app.post.index.PostAbilityTaskRequest;
import open.school.app.post.mine.AddSuggest;
import open.school.app.post.mine.BindPhone;
import open.school.app.post.mine.ChangePassword;
import open.school.app.post.mine.ChangeUserOrgRole;
import open.school.app.post.mine.GetListWithUserId;
import open.school.app.post.mine.GetPlanSchemeAudit;
import open.school.app.post.mine.GetSignUser;
import open.school.app.post.mine.GetUser;
import open.school.app.post.mine.Login;
import open.school.app.post.mine.LoginBySmsCode;
import open.school.app.post.mine.Phone;
import open.school.app.post.mine.RebindPhone;
import open.school.app.post.mine.UploadingLogo;
import open.school.app.post.password.GetPhone;
import open.school.app.post.password.SetPassword;
import open.school.app.post.plan.GetAppSchoolPlanScheme;
import open.school.app.post.school.GetSchoolAchievementList;
import open.school.app.post.school.GetSchoolHuodongList;
import open.school.app.post.school.GetSchoolIndex;
import open.school.app.post.school.GetSchoolPlanSchemeList;
import open.school.app.post.school.GetSchoolUserList;
import open.school.app.post.user.GetDetailsWithUserId;
import open.school.app.post.user.GetResourceList;
import open.school.app.post.user.PrivacyPolicyRequest;
import open.school.app.post.user.UpdateUser;
import open.school.app.post.user.UserClientID;
import open.school.app.post.user.UserID;
import open.school.app.sp.SpConfig;
import open.school.app.sp.SpUser;
import open.school.app.utils.SignatureUtil;
import open.school.app.utils.UserInfoUtil;
import open.school.app.utils.Utils;

/**
 * Every member is static, so callers reach it through the class name. Public methods map one
 * screen action to one endpoint. Protected helpers pair a host name from UrlUtil with a body
 * style: JSON string, empty POST or GET.
 */
public class NetworkRequestFactory {
    // 全局头部字段-请求、内容
    public static final String KApplicationJson = "application/json; charset=utf-8";
    // 全局头部字段-请求、内容
    public static final MediaType KJsonType = MediaType.parse(KApplicationJson);

    // 全局头部字段-请求、内容、请求指定的回复内容数据类型
    private static final String KAccept = "Accept";

    // 全局头部字段-请求、终端类型、标识
    public static final String KUserAgent = "User-Agent";

    // 全局头部字段-请求、服务器端返回服务器类的版本代号
    public static final String KVersion = "version";

    // 全局头部字段-请求、用户登录标识
    public static final String KToken = "Token";

    // 全局头部字段-请求、切换所用的学年学期标识
    public static final String KInputtermid = "inputtermid";

    // 全局头部字段-请求、签名
    private static final String KSignature = "Signature";

    // 全局头部字段-请求、下载断点续传位置
    private static final String KRange = "RANGE";

    private static final String TAG = NetworkRequestFactory.class.getSimpleName();

    private static Gson mGson = new Gson();

    /**
     * The single access point to the shared serializer, so beanToJson does not touch the field
     * directly.
     */
    private static Gson getGson() {
        return mGson;
    }

    //##############################################################################################
    // 登录口、普通登录
    public static NetworkRequest userLogin(String name, String pwd, Context context) {
        return newMainString("User/AppLogin", beanToJsonForDisableHtmlEscaping(new Login(Utils.base64Encoder(name), pwd, "1",
                Utils.base64Encoder(NetUtil.getHostIp(context)))));
    }

    // 登录口、动态密码登录
    public static NetworkRequest userLoginBySmsCode(String phone, String code, Context context) {
        // Same body shape and serializer as userLogin, with the phone number Base64-encoded in
        // place of the login name and the SMS code passed as given.
        return newMainString("User/AppPhoneLogin", beanToJsonForDisableHtmlEscaping(new LoginBySmsCode(Utils.base64Encoder(phone), code, "1",
                Utils.base64Encoder(NetUtil.getHostIp(context)))));
    }

    // 获取验证码图片
    public static NetworkRequest getValidateCodeImages() {
        // Empty-body POST to the main host; the response content is left entirely to the caller.
        return newMainPost("Account/GetValidateCodeImages");
    }

    // 获取验证码（行为安全验证码）
    public static NetworkRequest getCaptchaParam() {
        // An empty path makes the request URL exactly the outside host name. addHeaderInfo has
        // already run inside newOutside, so these three headers are added after the Signature
        // header.
        NetworkRequest networkRequest = newOutside("");
        networkRequest.addHeader("X-Api-AppId", "YOUR_APP_ID");
        // The timestamp is the millisecond clock at build time, not at send time. A request that
        // is built early and sent late therefore carries an older time.
        networkRequest.addHeader("X-Api-Timestamp", System.currentTimeMillis() + "");
        networkRequest.addHeader("X-Api-Signature", "YOUR_API_SIGNATURE");
        return networkRequest;
    }

    /**
     * 重置全局密码
     */
    public static NetworkRequest resetAllPassword() {
        // Empty-body POST to the main host; every request parameter comes from the headers that
        // addHeaderInfo adds.
        return newMainPost("User/ResetAllPassword");
    }


    /**
     * 存储当前登陆用户clientId
     *
     * @param clientId
     */
    public static NetworkRequest saveMyClientID(String clientId) {
        // The user id comes from UserInfoUtil at the moment this is built, so it must be called
        // after login has stored user info. The constant "1" is sent in every body this class
        // builds from UserClientID.
        return newMainString("Account/SaveMyClientID", beanToJson(new UserClientID(UserInfoUtil.getUserInfo().getUserID(), clientId, "1")));
    }

    /**
     * 清空当前登陆用户clientId
     *
     * @param clientId
     */
    public static NetworkRequest clearMyClientID(String clientId) {
        // Sends exactly the same body as saveMyClientID; only the endpoint path differs, so both
        // need the logged-in user's info to exist.
        return newMainString("Account/ClearMyClientID", beanToJson(new UserClientID(UserInfoUtil.getUserInfo().getUserID(), clientId, "1")));
    }

    /**
     * 获取虚拟电话
     */
    public static NetworkRequest getVirtualCall(String userId) {
        // The caller supplies the user id, unlike saveMyClientID, which reads it from stored user
        // info.
        return newViceString("App/GetVirtualCall", beanToJson(new UserID(userId)));
    }

    /**
     * 阅读并同意隐私政策
     */
    public static NetworkRequest userAgreeInfoOrNot(String userId, int type, int id, boolean status) {
        // The four-argument PrivacyPolicyRequest carries the agreement id and status.
        // isShowPrivacyPolicy uses the two-argument form on a different path to query the current
        // state.
        return newMainString("PrivacyStatement/AgreePrivacyStatement", beanToJson(new PrivacyPolicyRequest(type, userId, id, status)));
    }

    /**
     * 查看是否同意隐私政策
     */
    public static NetworkRequest isShowPrivacyPolicy(String userId, int type) {
        // Only type and user id go into the body; the constructor argument order puts type first,
        // although the method takes userId first.
        return newMainString("PrivacyStatement/GetPrivacyStatement", beanToJson(new PrivacyPolicyRequest(type, userId)));
    }

    public static NetworkRequest getUserRoleLevel(String userId) {
        return newViceString("App/GetUserRoleLevel", beanToJson(new GetUser(userId)));
    }

    public static NetworkRequest getUpdateState() {
        // The body always carries the constant 3; callers cannot choose another value.
        return newMainString("App/GetUpdateState", beanToJson(new GetUpdateState(3)));
    }

    public static NetworkRequest getDictionaryList(String dicName) {
        // dicName is sent as the raw body text without JSON encoding, under the JSON content type.
        // For example "Gender" goes out as Gender with no surrounding quotes.
        return newMainString("Dictionary/GetDictionaryList", dicName);
    }

    public static NetworkRequest getSchoolStageGradeAndSubjectList() {
        // Empty-body POST to the main host; compare getUserSchoolStageAndSubjects, which goes to
        // the vice host.
        return newMainPost("SchoolStage/GetSchoolStageGradeAndSubjectList");
    }

    public static NetworkRequest getUserSchoolStageAndSubjects() {
        return newVicePost("Account/GetUserSchoolStageAndSubjects");
    }

    /**
     * 获取全省地区列表
     */
    public static NetworkRequest getAllMultiAreaList(int provinceLevel, int haveAll) {
        // Both ints are passed straight into GetAreaListRequest; this class sets no range for
        // them.
        return newViceString("area/GetChildAreaListRecursion", beanToJson(new GetAreaListRequest(provinceLevel, haveAll)));
    }

    public static NetworkRequest getSchoolListAll(String areaCode) {
        // The second constructor argument is fixed at 0 here and in getAreaGroupList, so only the
        // area code varies.
        return newViceString("School/GetSchoolListAll", beanToJson(new GetSchoolListRequest(areaCode, 0)));
    }

    public static NetworkRequest getAreaGroupList(String areaCode) {
        // Reuses the school-list request bean for the area group endpoint, so both endpoints
        // receive the same JSON shape.
        return newViceString("AreaTeacherGroup/GetAreaTeacherGroupListByAreaCode", beanToJson(new GetSchoolListRequest(areaCode, 0)));
    }

    public static NetworkRequest getAbilityList() {
        // Sixth-host paths have no leading namespace such as "App/"; the path is appended to the
        // host exactly as written.
        return newSixthPost("ability/point/list");
    }

    /**
     * 获取模块列表
     */
    public static NetworkRequest getCourseModuleList(int stepId) {
        // The step id is sent as its decimal text body, for example 42 becomes the body 42, not a
        // JSON object.
        return newViceString("Activity/GetCourseModelListByStepIDForApp", stepId + "");
    }

    public static NetworkRequest getSchoolStageGradeAndSubjectListForActivity(int activityId) {
        // Same raw-number body style as getCourseModuleList; the activity id becomes the body's
        // only content.
        return newViceString("Activity/GetSchoolStageGradeAndSubjectList", activityId + "");
    }

    /**
     * 修改当前登录用户的密码
     */
    public static NetworkRequest changePassword(String pwd) {
        // Only the new password is sent; this class adds no check of the old password to the
        // request.
        return newMainString("Account/UpdateMyPasswordOfApp", beanToJson(new ChangePassword(pwd)));
    }

    /**
     * 发送手机验证码
     */
    public static NetworkRequest sendBindPhoneCode(String phone) {
        // Sends only the phone number; the code it triggers is checked later through bindUserPhone
        // with the same number.
        return newMainString("Account/SendBindPhoneCode", beanToJson(new Phone(phone)));
    }

    /**
     * 绑定手机号
     */
    public static NetworkRequest bindUserPhone(String phone, String code) {
        // BindPhone carries the phone and the code; checkPhoneCode reuses the same bean on a
        // different path.
        return newMainString("Account/BindUserPhone", beanToJson(new BindPhone(phone, code)));
    }

    /**
     * 重新绑定新手机号
     */
    public static NetworkRequest rebindUserPhone(String account, String pwd) {
        // Account and password go in the body for the rebind endpoint; there is no phone or code
        // argument here.
        return newMainString("Account/ReBindUserPhoneOfApp", beanToJson(new RebindPhone(account, pwd)));
    }

    public static NetworkRequest getPhoneByLoginName(String loginName) {
        // Looks up a phone number by login name, using a single-field bean.
        return newMainString("Account/GetPhoneByLoginName", beanToJson(new GetPhone(loginName)));
    }

    /**
     * 发送手机验证码
     */
    public static NetworkRequest sendPhoneCode(String loginName, String phone, String validateToken, int type, String captchaId) {
        // The five-argument PhoneInfo includes the login name. sendPhoneCodeWithoutUserId hits the
        // same path with the four-argument form, for flows where no login name is known.
        return newMainString("Account/SendPhoneCodeWithValidate", beanToJson(new PhoneInfo(loginName, phone, validateToken, type, captchaId)));
    }

    /**
     * 发送手机验证码
     */
    public static NetworkRequest sendPhoneCodeWithoutUserId(String phone, String validateToken, int type, String captchaId) {
        // Same endpoint as sendPhoneCode; only the constructor overload differs, so the body omits
        // the login name.
        return newMainString("Account/SendPhoneCodeWithValidate", beanToJson(new PhoneInfo(phone, validateToken, type, captchaId)));
    }

    public static NetworkRequest checkPhoneCode(String phone, String vcode) {
        // Reuses BindPhone, so the verification code travels in the same field that bindUserPhone
        // uses.
        return newMainString("Account/CheckPhoneCode", beanToJson(new BindPhone(phone, vcode)));
    }

    public static NetworkRequest setPasswordByPhoneCode(String loginName, String phone, String vcode, String pwd) {
        // SetPassword takes phone and code before loginName, which is a different order from this
        // method's parameters. Keep the mapping in mind when changing either side.
        return newMainString("Account/SetMyPasswordByPhoneCode", beanToJson(new SetPassword(phone, vcode, loginName, pwd)));
    }

    public static NetworkRequest updateMyLogo(String logoName) {
        // Sends only the logo name; uploading the image itself is not part of this request.
        return newMainString("Account/UpdateMyLogoForApp", beanToJson(new UploadingLogo(logoName)));
    }

    /**
     * 获取我的信息
     */
    public static NetworkRequest getMyUserDetail() {
        // Empty-body POST to the vice host; the server identifies the user from the Token header.
        return newVicePost("Account/GetMyUserDetailInfoFront");
    }

    /**
     * 获取个人信息
     */
    public static NetworkRequest getUserDetailByUserId(String userId) {
        // GetSignUser wraps the target user id; resetPassword and getRoleListForUpdate reuse the
        // same bean.
        return newViceString("Account/GetUserInfoOfUserManageForApp", beanToJson(new GetSignUser(userId)));
    }

    /**
     * 获取修改职能列表
     */
    public static NetworkRequest getRoleListForUpdate(String userId) {
        return newViceString("Account/GetRoleListForUpdateUserInfo", beanToJson(new GetSignUser(userId)));
    }

    /**
     * 获取获取我的学习统计和详细记录
     */
    public static NetworkRequest getMyLearnSituationAndInfoApp(String userId) {
        // Uses GetUser, not GetSignUser, to wrap the user id; the two beans are not
        // interchangeable here.
        return newViceString("App/GetMyLearnSituationAndInfoApp", beanToJson(new GetUser(userId)));
    }

    /**
     * 获取人员参与活动过程业绩分页列表
     */
    public static NetworkRequest getUserActivityProcessList(String userId, int limit, int offset) {
        // limit is the page size and offset the starting position. For example, limit 10 with
        // offset 20 asks for the third page of ten.
        return newViceString("App/GetUserActivityProcessList", beanToJson(new GetListWithUserId(userId, limit, offset)));
    }

    /**
     * 个人成就列表接口
     */
    public static NetworkRequest getUserAchievementList(String userId, int limit, int offset) {
        // Same paging bean and meaning as getUserActivityProcessList, aimed at the achievement
        // list path.
        return newViceString("App/GetUserAchievementList", beanToJson(new GetListWithUserId(userId, limit, offset)));
    }

    /**
     * 获取组活动统计列表
     */
    public static NetworkRequest getUserGroupStatisticList(String userId, int limit, int offset) {
        // Same paging bean again; only the endpoint path changes.
        return newViceString("App/GetUserGroupStatisticList", beanToJson(new GetListWithUserId(userId, limit, offset)));
    }

    /**
     * 修改我的信息
     *
     * @param updateUser 用户信息实体类
     */
    public static NetworkRequest updateUser(UpdateUser updateUser) {
        // The caller-built UpdateUser is serialized as-is; updateUserByUserId sends the same bean
        // type to a path on the same host.
        return newViceString("App/UpdateUser", beanToJson(updateUser));
    }

    /**
     * 修改我的信息
     *
     * @param userDetail 用户信息
     */
    public static NetworkRequest forceUpdateUser(UserDetail userDetail) {
        // Takes a full UserDetail rather than UpdateUser and serializes every field Gson sees on
        // it.
        return newViceString("Account/UpdateMyUserDetailInfoApp", beanToJson(userDetail));
    }

    /**
     * 修改个人信息
     */
    public static NetworkRequest updateUserByUserId(UpdateUser updateUser) {
        // The path begins with lowercase "app/" and is appended verbatim to the vice host.
        return newViceString("app/UpdateUserForUserManage", beanToJson(updateUser));
    }

    /**
     * 获取当前登录的用户组织及职能
     */
    public static NetworkRequest getCurrentUserOrgAndRoleList() {
        // Empty-body POST; the org and role ids it returns feed switchOrganization.
        return newMainPost("User/GetCurrentUserOrgAndRoleListForApp");
    }

    /**
     * 切换当前登录人员的组织与职能
     */
    public static NetworkRequest switchOrganization(int orgId, int roleId) {
        // Only the two ids are sent; the new role takes effect on the server, and this class
        // stores nothing locally.
        return newMainString("User/AppSwitchOrganization", beanToJson(new ChangeUserOrgRole(orgId, roleId)));
    }

    /**
     * 手机端意见反馈
     *
     * @param content     内容
     * @param imagesList  图片链接
     * @param phoneNumber 手机号
     */
    public static NetworkRequest addSuggest(String content, List<String> imagesList, String phoneNumber) {
        // The constant 3 is placed in the AddSuggest bean between the content and the image list
        // on every call.
        return newMainString("App/AddSuggest", beanToJson(new AddSuggest(content, 3, imagesList, phoneNumber)));
    }

    /**
     * 获取用户消息
     *
     * @param limit     查询条数
     * @param offset    查询位置
     * @param timeStamp 时间戳，第一次传为系统时间，后续传前一条数据中的时间戳
     */
    public static NetworkRequest getMyMessageList(int limit, int offset, long timeStamp) {
        // Per the parameter note, pass the system time first and then the previous item's
        // timestamp, so pages follow the same snapshot even if new messages arrive.
        return newViceString("Account/GetMyMessageList", beanToJson(new KotlinGetListWithTimeStamp(limit, offset, timeStamp)));
    }

    /**
     * 获取所有可用的组类型
     */
    public static NetworkRequest GetAllGroupType() {
        // Empty-body POST; the method name starts with a capital letter, unlike its neighbours.
        return newVicePost("GroupType/GetAllEnabledGroupType");
    }

    /**
     * 根据组类型获取组列表
     */
    public static NetworkRequest getTeacherGroupList(int GroupType, int limit, int offset) {
        // The path is appended exactly as spelled; a change to its spelling addresses a different
        // endpoint.
        return newViceString("TeacherGroup/GetTeacherGroupListByTpye", beanToJson(new GetTeacherGroup(GroupType, limit, offset)));
    }

    public static NetworkRequest getTeacherGroupListForSchool() {
        return newVicePost("TeacherGroup/GetTeacherGroupList");
    }

    /**
     * 根据id申请加入组
     */
    public static NetworkRequest joinTeacherGroup(ArrayList<Integer> teacherGroupIDs) {
        // The whole id list goes in one request, so joining several groups takes one call.
        return newViceString("TeacherGroup/JoinTeacherGroup", beanToJson(new JoinTeacherGroup(teacherGroupIDs)));
    }

    /**
     * 创建组
     */
    public static NetworkRequest addTeacherGroup(int teacherGroupType, String teacherGroupName, List<String> addLeaders) {
        // AddTeacherGroup takes the name before the type, which is the reverse of this method's
        // parameter order.
        return newViceString("TeacherGroup/AddTeacherGroup", beanToJson(new AddTeacherGroup(teacherGroupName, teacherGroupType, addLeaders)));
    }

    /**
     * 创建区域组
     */
    public static NetworkRequest addAreaTeacherGroup(String groupName, List<String> leaders, List<SchoolStageSubject> areaTeacherGroupSchoolStageSubject, int id) {
        // Same endpoint and bean as createAreaGroup, except this passes an id in the slot where
        // createAreaGroup passes the group type.
        return newViceString("AreaTeacherGroup/AddAreaTeacherGroup", beanToJson(new CreateAreaGroup(groupName, areaTeacherGroupSchoolStageSubject, id, leaders)));
    }

    /**
     * 获取更新的区域组
     */
    public static NetworkRequest getAreaTeacherGroup(int id) {
        // The id travels as its decimal text body, the same raw-number style as
        // deleteAreaTeacherGroup.
        return newViceString("AreaTeacherGroup/Mobile_GetAreaTeacherGroupByID", id + "");
    }

    /**
     * 创建区域组
     *
     * @param groupType 组类型
     * @param groupName 组名称
     * @param leaders
     */
    public static NetworkRequest createAreaGroup(int groupType, String groupName, List<String> leaders, List<SchoolStageSubject> areaTeacherGroupSchoolStageSubject) {
        // Passes groupType into the same CreateAreaGroup slot that addAreaTeacherGroup fills with
        // an id.
        return newViceString("AreaTeacherGroup/AddAreaTeacherGroup", beanToJson(new CreateAreaGroup(groupName, areaTeacherGroupSchoolStageSubject, groupType, leaders)));
    }

    /**
     * 获取创建或加入组后的leader
     */
    public static NetworkRequest getGroupMembersForLeader(int groupId, int type) {
        // The middle constructor argument is fixed to an empty string, here and in
        // getGroupMembersForUser.
        return newViceString("TeacherGroup/GetGroupMembersForLeader", beanToJson(new GetGroupMembers(groupId, "", type)));
    }

    /**
     * 获取区域组创建后，负责人列表
     */
    public static NetworkRequest getAreaGroupMembersForLeader(int areaTeacherGroupID) {
        // Both string fields are sent empty, so only the area group id narrows the result.
        return newViceString("AreaTeacherGroup/GetUsersForAddAreaTeacherGroupLeader", beanToJson(new AreaGroupRequest(areaTeacherGroupID, "", "")));
    }

    /**
     * 获取区域组创建后，成员列表
     */
    public static NetworkRequest getAreaGroupMembersForUser(int areaTeacherGroupID) {
        return newViceString("AreaTeacherGroup/GetUsersForAddAreaTeacherGroupMember", beanToJson(new AreaGroupRequest(areaTeacherGroupID, "", "")));
    }

    /**
     * 获取创建或加入组后的member
     */
    public static NetworkRequest getGroupMembersForUser(int id, int teacherGroupType) {
        // Same bean and blank middle field as getGroupMembersForLeader, on the member path.
        return newViceString("TeacherGroup/GetGroupMembersForUser", beanToJson(new GetGroupMembers(id, "", teacherGroupType)));
    }

    /**
     * 更新组
     */
    public static NetworkRequest updateTeacherGroup(int id, int GroupType, String teacherGroupName, List<String> addLeaders, List<String> removeLeaders) {
        // Adds and removals of leaders go together in one update, along with the new name and
        // type.
        return newViceString("TeacherGroup/UpdateTeacherGroup", beanToJson(new UpdateTeacherGroup(id, teacherGroupName, GroupType, addLeaders, removeLeaders)));
    }

    /**
     * 删除组
     */
    public static NetworkRequest deleteTeacherGroup(int id) {
        // The id becomes the raw text body; "" + id and id + "" give the same text.
        return newViceString("TeacherGroup/DeleteTeacherGroup", "" + id);
    }

    /**
     * 删除区域组
     */
    public static NetworkRequest deleteAreaTeacherGroup(int id) {
        return newViceString("AreaTeacherGroup/RemoveAreaTeacherGroupByID", id + "");
    }

    /**
     * 获取我的团队，教学组或地区组
     */
    public static NetworkRequest getLeaderTeacherGroupList(int GroupType, int limit, int offset) {
        // Same three-field paging shape as getTeacherGroupList, held in a different bean class.
        return newViceString("TeacherGroup/GetLeaderTeacherGroupListOfApp", beanToJson(new GetTeacherGroupList(GroupType, limit, offset)));
    }

    /**
     * 保存组成员
     */
    public static NetworkRequest saveTeacherGroupMembers(int id, ArrayList<String> addUserIDs, ArrayList removeUserIDs) {
        // removeUserIDs is a raw ArrayList, so Gson serializes whatever elements it holds.
        return newViceString("TeacherGroup/SaveTeacherGroupMembers", beanToJson(new SaveTeacherGroupMembers(id, addUserIDs, removeUserIDs)));
    }

    /**
     * 保存区域组组成员
     */
    public static NetworkRequest saveAreaTeacherGroupMembers(int id, ArrayList<String> resultSelectedUserIds) {
        // The boolean is fixed to false on every call; only the id and the selected user ids vary.
        return newViceString("AreaTeacherGroup/AddAreaTeacherGroupMembers", beanToJson(new SaveAreaGroupMembers(false, id, resultSelectedUserIds)));
    }

    /**
     * 获取组成员列表
     */
    public static NetworkRequest getTeacherGroupMemberList(int GroupTeacherId, int limit, int offset) {
        // Paged member list for one group, using limit and offset.
        return newViceString("TeacherGroup/GetTeacherGroupMemberByPageOfApp", beanToJson(new GetTeacherGroupMemberList(GroupTeacherId, limit, offset)));
    }

    public static NetworkRequest getJoinTeacherGroup() {
        return newVicePost("TeacherGroup/GetJoinTeacherGroup");
    }

    public static NetworkRequest getTeacherGroupIndexPageInfo(int id, int type) {
        return newViceString("PageIndex/GetTeacherGroupIndexPageInfo", beanToJson(new GetTeacherGroupInfo(id, type)));
    }

    public static NetworkRequest getMyActivityToDoList(int ParamType, int limit, int offset, long timeStamp) {
        // ParamType selects the to-do category. The timestamp is sent with the paging values so
        // that later pages can follow the first one.
        return newViceString("ToDo/GetMyActivityToDoList", beanToJson(new GetMyActivityToDoList(ParamType, limit, offset, timeStamp)));
    }

    public static NetworkRequest getMyAbilityPointToDoList(int Type) {
        // Uses the one-argument GetMyActivityToDoList constructor, so paging fields get whatever
        // defaults that bean defines.
        return newViceString("ToDo/GetMyAbilityPointToDoList", beanToJson(new GetMyActivityToDoList(Type)));
    }

    /**
     * 获取团队成员列表
     */
    public static NetworkRequest getTeacherGroupUserList(int teacherGroupID, int limit, int offset, long timeStamp, int teacherGroupType) {
        // The same five-value bean serves the user, activity and achievement lists below; only the
        // path changes.
        return newViceString("PageIndex/GetTeacherGroupUserListByPage", beanToJson(new GetTeacherGroupMemberList(teacherGroupID, limit, offset, timeStamp, teacherGroupType)));
    }

    /**
     * 获取团队活动列表
     */
    public static NetworkRequest getTeacherGroupActivityList(int teacherGroupID, int limit, int offset, long timeStamp, int teacherGroupType) {
        return newViceString("PageIndex/GetTeacherGroupActivityListByPage", beanToJson(new GetTeacherGroupMemberList(teacherGroupID, limit, offset, timeStamp, teacherGroupType)));
    }

    /**
     * 获取团队排行榜
     */
    public static NetworkRequest getTeacherGroupAchievementList(int teacherGroupID, int limit, int offset, long timeStamp, int teacherGroupType) {
        return newViceString("PageIndex/GetTeacherGroupAchievementListByPage", beanToJson(new GetTeacherGroupMemberList(teacherGroupID, limit, offset, timeStamp, teacherGroupType)));
    }

    /**
     * 搜索获取团队排行榜
     */
    public static NetworkRequest searchTeacherGroupAchievementList(int id, String searchUser) {
        // The search always asks for one page of up to 1000 entries from offset 0; there is no
        // paging parameter.
        return newViceString("PageIndex/GetTeacherGroupAchievementListByPage", beanToJson(new SearchTeacherGroupMemberList(id, searchUser, 1000, 0)));
    }

    /**
     * 获取校级页面信息
     */
    public static NetworkRequest getSchoolIndexPageInfo(String code) {
        // Wraps only the school code.
        return newViceString("PageIndex/GetSchoolIndexPageInfo", beanToJson(new GetSchoolIndex(code)));
    }

    /**
     * 获取学校教研组列表
     */
    public static NetworkRequest getTeacherGroupListBySchoolCodePage(String code, long timeStamp, int limit, int offset) {
        // GetSchoolUserList has a four-argument overload without a keyword, used here, and a
        // five-argument form used by the user-list methods.
        return newViceString("PageIndex/GetTeacherGroupListBySchoolCodePage", beanToJson(new GetSchoolUserList(code, timeStamp, limit, offset)));
    }

    /**
     * 获取学校下用户信息
     */
    public static NetworkRequest getSchoolUserList(String code, String keyword, long timeStamp, int limit, int offset) {
        // The keyword filters the school's users; timeStamp, limit and offset page through the
        // results.
        return newViceString("PageIndex/GetSchoolUserListByPage", beanToJson(new GetSchoolUserList(code, keyword, timeStamp, limit, offset)));
    }

    /**
     * 获取校长学校下用户信息
     */
    public static NetworkRequest getManagerUserListForHeadMaster(String code, String keyword, long timeStamp, int limit, int offset) {
        // Same bean as getSchoolUserList, sent to a user-management path instead of a page-index
        // path.
        return newViceString("User/GetUserInfoListByPageForApp", beanToJson(new GetSchoolUserList(code, keyword, timeStamp, limit, offset)));
    }

    /**
     * 重置密码
     */
    public static NetworkRequest resetPassword(String userId) {
        // Resets the password of the given user, not the caller's own; compare changePassword.
        return newViceString("User/ResetPassword", beanToJson(new GetSignUser(userId)));
    }

    /**
     * 新增或编辑转接口
     */
    public static NetworkRequest addOrEditUserChange(String userId, String schoolCode) {
        // GetApplyTrans takes schoolCode first, the reverse of this method's parameter order.
        return newViceString("User/AddOrEditUserChange", beanToJson(new GetApplyTrans(schoolCode, userId)));
    }

    /**
     * 查询学校管理员下用户信息
     */
    public static NetworkRequest getManagerUserListForAreaManager(String code, String keyword, long timeStamp, int limit, int offset) {
        // Same body as getManagerUserListForHeadMaster, aimed at the non-app user list path.
        return newViceString("User/GetUserInfoListByPage", beanToJson(new GetSchoolUserList(code, keyword, timeStamp, limit, offset)));
    }

    /**
     * 审核
     */
    public static NetworkRequest auditUserChange(GetApplyAudit getApplyAudit) {
        // The audit decision is built by the caller; this only serializes it.
        return newViceString("User/AuditUserChange", beanToJson(getApplyAudit));
    }

    /**
     * 获取学校活动列表
     */
    public static NetworkRequest getSchoolHuodongList(String code, String keyword, long timeStamp, int limit, int offset) {
        return newViceString("PageIndex/GetSchoolActivityListByPage", beanToJson(new GetSchoolHuodongList(code, keyword, timeStamp, limit, offset)));
    }

    /**
     * 获取学校业绩列表
     */
    public static NetworkRequest getSchoolAchievementList(String code, String keyword, long timeStamp, int limit, int offset) {
        return newViceString("PageIndex/GetSchoolAchievementListByPage", beanToJson(new GetSchoolAchievementList(code, keyword, timeStamp, limit, offset)));
    }

    /**
     * 获取当前校长学校下方案列表
     */
    public static NetworkRequest getSchoolPlanSchemeList(String code, int limit, int offset) {
        return newViceString("PageIndex/GetSchoolPlanSchemeListByPage", beanToJson(new GetSchoolPlanSchemeList(code, limit, offset)));
    }

    /**
     * 查询区域首页页面信息
     */
    public static NetworkRequest getAreaIndexPageInfo(String code) {
        return newViceString("PageIndex/GetAreaNameAndManager", beanToJson(new GetAreaIndex(code)));
    }

    /**
     * 查询区域首页学校列表列表
     */
    public static NetworkRequest getAreaListByAreaCode(String code, long marker, int limit, int offset, String keyword) {
        // GetAreaListInfo takes keyword before the paging values and marker last, unlike this
        // method's parameter order. The six area-list methods below share this mapping.
        return newViceString("PageIndex/GetAreaListByAreaCode", beanToJson(new GetAreaListInfo(code, keyword, limit, offset, marker)));
    }

    /**
     * 查询区域首页中学校列表
     */
    public static NetworkRequest getSchoolListByAreaCode(String code, long marker, int limit, int offset, String keyword) {
        return newViceString("PageIndex/GetSchoolListByAreaCode", beanToJson(new GetAreaListInfo(code, keyword, limit, offset, marker)));
    }

    /**
     * 查询区域首页中资源列表
     */
    public static NetworkRequest getAreaResourcesList(String code, long marker, int limit, int offset, String keyword) {
        return newViceString("PageIndex/GetResourceListByAreaCode", beanToJson(new GetAreaListInfo(code, keyword, limit, offset, marker)));
    }

    /**
     * 查询区域首页中活动列表
     */
    public static NetworkRequest getAreaHuodongList(String code, long marker, int limit, int offset, String keyword) {
        return newViceString("PageIndex/GetActivityListByAreaIndexPage", beanToJson(new GetAreaListInfo(code, keyword, limit, offset, marker)));
    }

    /**
     * 查询区域首页中业绩列表
     */
    public static NetworkRequest getAreaAchievementList(String code, long marker, int limit, int offset, String keyword) {
        return newViceString("PageIndex/GetAreaAchievementList", beanToJson(new GetAreaListInfo(code, keyword, limit, offset, marker)));
    }

    /**
     * 查询区域首页中方案列表
     */
    public static NetworkRequest getAreaPlanSchemeList(String code, long marker, int limit, int offset, String keyword) {
        return newViceString("PageIndex/GetPlanSchemes", beanToJson(new GetAreaListInfo(code, keyword, limit, offset, marker)));
    }

    /**
     * 获取优秀课程资源列表
     */
    public static NetworkRequest getExcellentCoursesList(int schoolStageID, int subjectID, int limit, int offset, long marker) {
        // The marker is sent after the paging values, as in this method's signature.
        return newViceString("ActivityNew/GetExcellentCoursesList", beanToJson(new GetExcellentCoursesList(schoolStageID, subjectID, limit, offset, marker)));
    }

    /**
     * 获取课程资源分类列表
     */
    public static NetworkRequest getExcellentCourseCategory() {
        return newVicePost("ActivityNew/GetExcellentCourseCategory");
    }

    /**
     * 获取优秀课程资源查看历史
     */
    public static NetworkRequest getExcellentCourseViewHistoryList(int limit, int offset) {
        // Plain limit and offset paging with no filter.
        return newViceString("ActivityNew/GetExcellentCourseViewHistory", beanToJson(new KotlinGetList(limit, offset)));
    }

    /**
     * 获取自己登陆统计数据
     */
    public static NetworkRequest getLoginStatisticsInfo(int termID, int limit, int offset) {
        // GetListWithTerm takes limit and offset before termID, the reverse of this method's
        // order.
        return newViceString("Statistics/GetLoginStatisticsInfo", beanToJson(new GetListWithTerm(limit, offset, termID)));
    }

    /**
     * 获取达标统计数据
     */
    public static NetworkRequest getQualifiedStatisticsInfo(int termID, int limit, int offset) {
        return newViceString("Statistics/GetQualifiedStatisticsInfo", beanToJson(new GetListWithTerm(limit, offset, termID)));
    }

    /**
     * 获取区域活动数据
     */
    public static NetworkRequest getActivityStatisticsByAreaCode(int termID, int limit, int offset) {
        return newViceString("Statistics/GetActivityStatisticsByAreaCode", beanToJson(new GetListWithTerm(limit, offset, termID)));
    }

    /**
     * 获取参评列表
     */
    public static NetworkRequest getEvaluationList(int termID, int limit, int offset) {
        // The path is appended verbatim, leading slash included, to the sixth host.
        return newSixthPostString("/home/schoolManager/eval/pass/list", beanToJson(new GetListWithTerm(limit, offset, termID)));
    }

    /**
     * 获取业绩推荐数据或获取教研-校长-活动下我评阅过的学生作业列表
     */
    public static NetworkRequest getMyRecommendAchievementListOrMyAuditUserHomeworkList(int termID, int limit, int offset, int type) {
        // Only type 0 picks the homework-audit list; any other value, such as 1 or -1, picks the
        // recommendation list. Both use the same body.
        if (type == 0) {
            return newViceString("Activity/GetMyAuditUserHomeworkList", beanToJson(new GetListWithTerm(limit, offset, termID)));
        } else {
            return newViceString("Activity/GetMyRecommendAchievementList", beanToJson(new GetListWithTerm(limit, offset, termID)));
        }
    }

    /**
     * 获取学期列表
     */
    public static NetworkRequest getTermList() {
        // Empty-body POST that returns the terms; their ids are the termID values used throughout.
        return newVicePost("Semester/GetSemesterList");
    }

    /**
     * 入库
     *
     * @param abilitySortRequest 随机取待评阅专家信息实体类
     */
    public static NetworkRequest getExpertNoEvaluationPagedList(AbilityFilterCriteriaWithTimeStamp abilitySortRequest) {
        // The caller fills the whole filter bean, including its timestamp; it is sent as-is.
        return newViceString("InformationAbility/GetExpertNoEvaluationPagedList", beanToJson(abilitySortRequest));
    }

    /**
     * 获取自己教研-校长-我的推荐列表或教研-校长-控督权
     */
    public static NetworkRequest getMyRecommendAbilityList(int limit, int offset) {
        return newSixthPostString("home/researcher/recommend/list", beanToJson(new KotlinGetList(limit, offset)));
    }

    /**
     * 获取自己教研-校长-我的推荐评阅
     */
    public static NetworkRequest checkResearcherComment(int sate) {
        // The number becomes the last path segment, for example 2 gives ".../check/2".
        return newSixthPost("home/researcher/comment/check/" + sate);
    }

    /**
     * 获取自己校长-控督权
     */
    public static NetworkRequest getSchoolSelfAssessmentList(int limit, int offset) {
        return newSixthPostString("home/schoolManager/selfassessment/list", beanToJson(new KotlinGetList(limit, offset)));
    }

    /**
     * 校长控督权评阅信息获取
     */
    public static NetworkRequest checkSchoolSelfAssessment(int sate, String detailId) {
        // The query part is made of detailId alone with no key name. For example sate 1 and
        // detailId "abc" give ".../check/1?abc".
        return newSixthPost("home/schoolManager/selfassessment/comment/check/" + sate + "?" + detailId);
    }




    /*=============================校级能力评估内容======================================*/


    /**
     * 督导-附近
     */
    public static NetworkRequest getOtherUserEvaluationPagedList(AbilityFilterCriteriaWithTimeStamp abilitySortRequest) {
        // Same filter bean type as getExpertNoEvaluationPagedList, sent to a different list path.
        return newViceString("InformationAbility/GetOtherUserEvaluationPagedList", beanToJson(abilitySortRequest));
    }

    /**
     * 获取自己校长-控督权
     */
    public static NetworkRequest getLearnedList(int limit, int offset) {
        return newSixthPostString("student/evaluation/read/list", beanToJson(new KotlinGetList(limit, offset)));
    }

    /**
     * 校长控督权评阅信息获取
     */
    public static NetworkRequest checkStudentEvaluation(int sate) {
        // The number is appended as a path segment, as in checkResearcherComment.
        return newSixthPost("student/evaluation/each/check/" + sate);
    }

    /**
     * 指派列表
     */
    public static NetworkRequest getExpertHaveEvaluationPagedList(int termID, int limit, int offset, int schoolStageID, int subjectID, long time) {
        // The constructor order is term, stage, subject, paging, then time, which differs from the
        // parameter order.
        return newViceString("InformationAbility/GetExpertHaveEvaluationPagedList", beanToJson(new GetInformationAbilityRequest(termID, schoolStageID, subjectID, limit, offset, time)));
    }

    /**
     * 获取我评价的能力内容
     */
    public static NetworkRequest getAbilityDetailsBeEvaluated(int id, boolean isResult, int from) {
        // Four URL variants: isResult adds showResult=1, and from == 2 adds schoolType=1. For
        // example id 5, isResult true and from 2 gives ".../detail/5?showResult=1&schoolType=1". A
        // from value other than 2 never adds schoolType.
        if (isResult && from == 2) {
            return newSixthPost("home/researcher/eval/detail/" + id + "?showResult=1&schoolType=1");
        } else if (isResult) {
            return newSixthPost("home/researcher/eval/detail/" + id + "?showResult=1");
        } else if (from == 2) {
            return newSixthPost("home/researcher/eval/detail/" + id + "?schoolType=1");
        } else {
            return newSixthPost("home/researcher/eval/detail/" + id);
        }
    }

    /**
     * 教研推荐
     *
     * @param id
     * @param recommendUser
     */
    public static NetworkRequest expertRecommend(int id, String recommendUser, int recommendType) {
        // Recommend and cancel send the same bean; only the path tells the server which action to
        // take.
        return newSixthPostString("home/researcher/ExpertRecommend", beanToJson(new ExpertRecommendRequest(id, recommendUser, recommendType)));
    }

    /**
     * 取消推荐
     *
     * @param id
     * @param recommendUser
     */
    public static NetworkRequest expertCancelRecommend(int id, String recommendUser, int recommendType
    ) {
        return newSixthPostString("home/researcher/ExpertCancelRecommend", beanToJson(new ExpertRecommendRequest(id, recommendUser, recommendType)));
    }


    /**
     * 获取自己学生-学习云平台列表
     */
    public static NetworkRequest getMutualNotEvaluationList() {
        return newSixthPost("student/evaluation/comment/list");
    }

    /**
     * 获取互评列表
     */
    public static NetworkRequest getMutualEvaluatedList(AbilityFilterCriteria abilitySortRequest) {
        // Takes the filter bean without a timestamp, unlike the expert list methods above.
        return newViceString("InformationAbility/GetWaitEvaluationPageList", beanToJson(abilitySortRequest));
    }

    /**
     * 获取已评价的能力内容查看
     */
    public static NetworkRequest getAbilityDetailsAlreadyEvaluated(int id, int from) {
        // Only from == 2 adds schoolType=1; every other value uses the bare detail path.
        if (from == 2) {
            return newSixthPost("home/researcher/view/detail/" + id + "?schoolType=1");
        } else {
            return newSixthPost("home/researcher/view/detail/" + id);
        }
    }

    /**
     * 查看 评价的能力信息
     */
    public static NetworkRequest getStudentEvaluationInfo() {
        return newSixthPost("student/evaluation/evalinfo");
    }

    /**
     * 评价的能力评分保存
     *
     * @param detailId
     * @param commentList 任务列表
     * @param modifyTime
     *
     */
    public static NetworkRequest postAbilityTask(int detailId, List<PostAbilityTaskRequest.CommentListBean> commentList, String modifyTime
    ) {
        // PostAbilityTaskRequest places modifyTime before the comment list, which differs from the
        // parameter order. The three save methods share this body.
        return newSixthPostString("home/researcher/eval/comment/save", beanToJson(new PostAbilityTaskRequest(detailId, modifyTime, commentList)));
    }

    /**
     * 评价的能力评分保存 -- 学生
     *
     * @param detailId
     * @param commentList 任务列表
     * @param modifyTime
     */
    public static NetworkRequest postTeacherAbilityTask(int detailId, List<PostAbilityTaskRequest.CommentListBean> commentList, String modifyTime
    ) {
        // Same body as postAbilityTask, saved under the student evaluation path.
        return newSixthPostString("student/evaluation/comment/save", beanToJson(new PostAbilityTaskRequest(detailId, modifyTime, commentList)));
    }

    /**
     * 校长 - 控督权 自评—保存
     *
     * @param detailId
     * @param commentList 评论列表
     * @param modifyTime
     */
    public static NetworkRequest postSchoolAbilityTask(int detailId, List<PostAbilityTaskRequest.CommentListBean> commentList, String modifyTime
    ) {
        // Same body again, sent to the school self-assessment save path.
        return newSixthPostString("home/schoolManager/selfassessment/comment/save", beanToJson(new PostAbilityTaskRequest(detailId, modifyTime, commentList)));
    }




    /*=============================区级能力评估内容======================================*/

    /**
     * 获取区域中学校列表
     */
    public static NetworkRequest getAchievementStatisticsByAreaCode(int termID, int limit, int offset) {
        return newViceString("Statistics/GetAchievementStatisticsByAreaCode", beanToJson(new GetListWithTerm(limit, offset, termID)));
    }

    /**
     * 获取当前登录用户业绩分布的组接口
     */
    public static NetworkRequest getAchievementTeachingGroupByUserID(int termID, long marker, int limit, int offset) {
        return newViceString("Statistics/GetAchievementTeachingGroupByUserID", beanToJson(new GetListWithTerm(limit, offset, termID)));
    }

    /**
     * 获取专题业绩分布的学校列表
     */
    public static NetworkRequest getSchoolPeriodStatisticTopicByTermID(int termID, int limit, int offset) {
        // Paging plus term id through the shared GetListWithTerm bean.
        return newViceString("Statistics/GetSchoolPeriodStatisticTopicByTermID", beanToJson(new GetListWithTerm(limit, offset, termID)));
    }




     /*=============================个人或其他用户专属内容======================================*/


    /**
     * 获取我的统计
     */
    public static NetworkRequest getCurrentUserStatistics() {
        // Fixed values: a page of 10 from offset 0 with term 0.
        return newViceString("Statistics/GetCurrentUserStatistics", beanToJson(new GetListWithTerm(10, 0, 0)));
    }

    /**
     * 获取个人详情
     */
    public static NetworkRequest getUserCompleteStatistics(String userId) {
        // category_type is read from SpUser each time this runs, so it must already be stored; the
        // middle argument is fixed at 0.
        return newViceString("Statistics/GetUserCompleteStatistics", beanToJson(new GetDetailsWithUserId(userId, 0, SpUser.getInstance().getInt("category_type"))));
    }




    /*=============================真实业绩======================================*/



    /**
     * 其他内容。获取校本数据詳情信息
     */
    public static NetworkRequest getSchoolPeriodRankingDetail() {
        // Empty-body POST; the server works from the request headers only.
        return newVicePost("Statistics/GetSchoolPeriodRankingDetail");
    }

    /**
     * 其他内容。获取校本数据詳情信息
     */
    public static NetworkRequest getSchoolPeriodStatisticsDetail() {
        return newVicePost("Statistics/GetSchoolPeriodStatisticsDetail");
    }

    /**
     * 管控权
     */
    public static NetworkRequest getAbilitySuperviseList() {
        return newVicePost("Statistics/GetAreaInfoTechCompleteStatistics");
    }












    /*=============================多能力列表获取======================================*/


    /**
     * 多能力-获取话题列表
     */
    public static NetworkRequest getTopicList(int limit, int offset, long marker) {
        // The circle methods use the third host; marker carries the timestamp that keeps later
        // pages consistent.
        return newThirdString("Circle/GetTopicListByPage", beanToJson(new KotlinGetListWithTimeStamp(limit, offset, marker)));
    }

    /**
     * 多能力-获取话题投诉
     */
    public static NetworkRequest reportTopic(String topicId) {
        // Report, delete and support all send the same one-field HandleTopic body; the path picks
        // the action.
        return newThirdString("Circle/ReportTopic", beanToJson(new HandleTopic(topicId)));
    }

    /**
     * 多能力-删除话题
     */
    public static NetworkRequest delTopic(String topicId) {
        return newThirdString("Circle/DeleteTopic", beanToJson(new HandleTopic(topicId)));
    }

    /**
     * 多能力-主题点赞
     */
    public static NetworkRequest supportTopic(String topicId) {
        return newThirdString("Circle/SupportTopic", beanToJson(new HandleTopic(topicId)));
    }

    /**
     * 多能力-获取主题详情
     */
    public static NetworkRequest getTopicDetail(String topicId, int limit, int offset, long marker) {
        // The topic id leads the bean, followed by the paging values and the marker.
        return newThirdString("Circle/GetOneLevelReplyListByPage", beanToJson(new GetTopicDetail(topicId, limit, offset, marker)));
    }

    /**
     * 多能力-发下主题或回复主题信息
     */
    public static NetworkRequest replyTopic(String topicId, String replyContent, int replyLevel, int parentID, String repliedUserID, String repliedUserName) {
        // replyLevel and parentID place the reply in the thread; the replied-user fields identify
        // whose message is answered.
        return newThirdString("Circle/ReplyTopic", beanToJson(new ReplyTopic(topicId, replyContent, replyLevel, parentID, repliedUserID, repliedUserName)));
    }

    /**
     * 多能力-删除回复
     */
    public static NetworkRequest delReply(int replyId) {
        // Delete and report for replies share HandleReply, keyed by the int reply id, while topics
        // use string ids.
        return newThirdString("Circle/DeleteReply", beanToJson(new HandleReply(replyId)));
    }

    /**
     * 多能力-回复警告
     */
    public static NetworkRequest reportReply(int replyId) {
        return newThirdString("Circle/ReportReply", beanToJson(new HandleReply(replyId)));
    }

    /**
     * 多能力-评论回复
     */
    public static NetworkRequest getReplyChildren(int id, int limit, int offset, long marker) {
        // GetReplyChildren takes the paging values before the parent id, unlike this method's
        // order. The path is appended exactly as spelled.
        return newThirdString("Circle/GetOneLevelReplyClildrenListByPage", beanToJson(new GetReplyChildren(limit, offset, id, marker)));
    }

    /**
     * 多能力-加载我的话题
     */
    public static NetworkRequest getMyTopicList(int limit, int offset, long marker) {
        return newThirdString("Circle/GetMyTopicListByPage", beanToJson(new KotlinGetListWithTimeStamp(limit, offset, marker)));
    }

    /**
     * 多能力- 发布主题
     */
    public static NetworkRequest publishTopic(String topicContent, ArrayList<String> topicImg) {
        // The image list is serialized as sent; an empty list gives a topic without images.
        return newThirdString("Circle/PublishTopic", beanToJson(new PublishTopic(topicContent, topicImg)));
    }




    /*=============================校园公告处理======================================*/


    /**
     * 获取区级公告
     */
    public static NetworkRequest getAreaAnnouncementList(int limit, int offset) {
        return newViceString("App/GetAreaAnnouncementListByPageApp", beanToJson(new KotlinGetList(limit, offset)));
    }

    /**
     * 获取个人公告列表
     */
    public static NetworkRequest getMyAnnouncementList(int limit, int offset) {
        return newViceString("Announcement/GetMyAnnouncementListByPageForApp", beanToJson(new KotlinGetList(limit, offset)));
    }

    /**
     * 获取业绩公告列表
     */
    public static NetworkRequest getIntegrationAnnouncementList(int limit, int offset, int queryType) {
        // queryType is passed alongside the paging values to choose which announcements are
        // returned.
        return newViceString("Announcement/GetIntegrationAnnouncementListByPageForApp", beanToJson(new KotlinGetListWithQueryType(limit, offset, queryType)));
    }

    /**
     * 获取系统级别公告列表
     */
    public static NetworkRequest getAllAnnouncementList(int limit, int offset) {
        return newViceString("Announcement/GetAnnouncementListByPageForApp", beanToJson(new KotlinGetList(limit, offset)));
    }

    /**
     * 获取教研公告列表
     */
    public static NetworkRequest getTeachingAnnouncementList(int limit, int offset) {
        return newViceString("Announcement/GetResearchAnnouncementListByPageForApp", beanToJson(new KotlinGetList(limit, offset)));
    }

    /**
     * 获取校级公告列表
     */
    public static NetworkRequest getSchoolAnnouncementList(int limit, int offset) {
        return newViceString("App/GetSchoolAnnouncementListByPageApp", beanToJson(new KotlinGetList(limit, offset)));
    }

    /**
     * 获取教研组页面公告页面
     */
    public static NetworkRequest getTeacherGroupAnnouncementListByPageApp(int limit, int teacherGroupId) {
        return newViceString("App/GetTeacherGroupAnnouncementListByPageApp", beanToJson(new KotlinGetList(limit, teacherGroupId)));
    }

    /**
     * 新增公告
     */
    public static NetworkRequest addAnnouncement(String title, String content, int teacherGroupId, List<Attachment> attachmentsList) {
        // A positive teacherGroupId uses the four-argument bean, with the id as text, for example
        // 7 becomes "7". Zero or a negative id uses the three-argument bean, which has no group
        // field.
        return newViceString("Announcement/AddAnnouncement", beanToJson(teacherGroupId > 0 ?
                new AddAnnouncement(title, content, teacherGroupId + "", attachmentsList) : new AddAnnouncement(title, content, attachmentsList)));
    }

    /**
     * 删除公告
     */
    public static NetworkRequest deleteAnnouncement(int announcementId) {
        // Deletion is keyed only by the announcement id.
        return newViceString("Announcement/DeleteAnnouncement", beanToJson(new DeleteAnnouncement(announcementId)));
    }









    /*=============================活动业务处理======================================*/


    /**
     * 活动业务-获取活动基本信息
     */
    public static NetworkRequest getActivityBasicInfo(int activityId) {
        // HandleHuodong wraps only the activity id; getActivityStepList reuses it.
        return newViceString("Activity/GetBasicInfo", beanToJson(new HandleHuodong(activityId)));
    }

    /**
     * 活动业务- 更新成员审核结果操作
     *
     * @param id
     * @param organizationId
     * @param sourceType
     * @param userID
     */
    public static NetworkRequest saveMemberApproval(int id, int organizationId, int sourceType, String userID
    ) {
        // The same path also serves joinActivity, which sends a JoinActivityParameter body
        // instead.
        return newViceString("Activity/SaveMemberApproval", beanToJson(new SaveMemberApproval(id, organizationId, sourceType, userID)));
    }

    /**
     * 活动业务-获取报名审核列表
     */
    public static NetworkRequest getMemberApprovalList(int id, int auditState, int limit, int offset, int total) {
        // total is sent with the paging values; the caller supplies it, and this method does not
        // compute it.
        return newViceString("Activity/GetMemberApprovalList", beanToJson(new RegistrationReviewRequest(id, auditState, limit, offset, total)));
    }

    /**
     * 活动业务-批量-审核通过
     */
    public static NetworkRequest saveAwaitApprovalMember(RegistrationReviewAuditRequest registrationReviewAudit) {
        // Pass and fail share the caller-built audit bean; only the path decides the outcome.
        return newViceString("Activity/SaveAwaitApprovalMember", beanToJson(registrationReviewAudit));
    }

    /**
     * 活动业务-批量-审核未通过
     */
    public static NetworkRequest saveAwaitApprovalMemberUnPass(RegistrationReviewAuditRequest registrationReviewAudit) {
        return newViceString("Activity/SaveAwaitApprovalMemberUnPass", beanToJson(registrationReviewAudit));
    }

    /**
     * 活动业务-获取活动学段列表
     */
    public static NetworkRequest getActivityStepList(int activityId) {
        return newViceString("Activity/GetActivityStepList", beanToJson(new HandleHuodong(activityId)));
    }

    /**
     * 活动业务-获取活动成员提交和未提交列表
     */
    public static NetworkRequest getActivityMembersByState(int activityId, int completeType, int limit, int offset) {
        // The path is appended exactly as written, lowercase start included.
        return newViceString("Activity/getActivityMembersByState", beanToJson(new GetActivityMembersByState(activityId, completeType, limit, offset)));
    }

    /**
     * 活动业务-获取活动成员已审核和未审核列表
     */
    public static NetworkRequest getActivityMembersByAuditState(int stepID, int auditState, int limit, int offset) {
        return newViceString("Activity/GetActivityMembersByAuditState", beanToJson(new GetActivityMembersByAuditState(stepID, auditState, limit, offset)));
    }

    /**
     * 活动业务-收藏活动
     */
    public static NetworkRequest collectActivity(int activityId) {
        // The organization id is read from SpUser on each call. Collect, uncollect and check send
        // the same body to the main host, not the vice host.
        return newMainString("ActivityCollection/CollectActivity", beanToJson(new HuodongCollection(SpUser.getInstance().getInt("organization_id"), activityId)));
    }

    /**
     * 活动业务-取消收藏活动
     */
    public static NetworkRequest unCollectActivity(int activityId) {
        return newMainString("ActivityCollection/UnCollectActivity", beanToJson(new HuodongCollection(SpUser.getInstance().getInt("organization_id"), activityId)));
    }

    /**
     * 活动业务-验证是否收藏活动
     */
    public static NetworkRequest checkIsCollectActivity(int activityId) {
        return newMainString("ActivityCollection/IsCollectActivity", beanToJson(new HuodongCollection(SpUser.getInstance().getInt("organization_id"), activityId)));
    }

    /**
     * 活动业务-信息详情
     */
    public static NetworkRequest getInfoDescription(int stepID) {
        // HandleStep wraps just the step id, and many step-level getters below reuse it unchanged.
        return newViceString("Activity/GetInfoDescription", beanToJson(new HandleStep(stepID)));
    }

    /**
     * 活动业务- 主题讨论
     */
    public static NetworkRequest getSubjectDiscussion(int stepID) {
        return newViceString("Activity/GetSubjectDiscussion", beanToJson(new HandleStep(stepID)));
    }

    /**
     * 活动业务-直播学段(正式直播)
     */
    public static NetworkRequest getLiveToolStep(int stepID) {
        return newViceString("Activity/GetLiveToolStep", beanToJson(new HandleStep(stepID)));
    }

    /**
     * 活动业务-获取保利威登陆参数
     */
    public static NetworkRequest getPolyvLoginParameter(GetPloyvParameter getPloyvParameter) {
        // The ninth-host live endpoints take caller-built parameter beans; none of them read
        // stored user state here.
        return newNinthPostString("api/live/v1/auth/polyv", beanToJson(getPloyvParameter));
    }

    /**
     * 活动业务-游客获取保利威登陆参数
     */
    public static NetworkRequest getPolyvLoginParameterForGuests(GetPloyvParameterForGuests guests) {
        return newNinthPostString("api/live/v1/room/findGuestByRoomIdAndUserId", beanToJson(guests));
    }

    /**
     * 活动业务-获取联动直播令牌
     */
    public static NetworkRequest getSsoToken(GetSsoToken getSsoToken) {
        return newNinthPostString("api/live/v1/auth/sso/token", beanToJson(getSsoToken));
    }

    /**
     * 活动业务-获取直播录制信息
     */
    public static NetworkRequest getPolyvLiveRecord(GetPloyvLiveRecord getPloyvLiveRecord) {
        return newNinthPostString("api/live/v1/room/broadcast/playback", beanToJson(getPloyvLiveRecord));
    }

    /**
     * 活动业务-获取问卷调查学段
     *
     * @param stepID 学段ID
     */
    public static NetworkRequest getQuestionnaireStep(int stepID) {
        return newViceString("Activity/GetQuestionnaire", beanToJson(new HandleStep(stepID)));
    }

    /**
     * 活动业务-留言组件
     */
    public static NetworkRequest getCommentToolStep(int stepID) {
        return newViceString("Activity/GetCommentToolStep", beanToJson(new HandleStep(stepID)));
    }

    /**
     * 活动业务-皇冠云验证
     */
    public static NetworkRequest getQuestionnaireValidation(QuestionnaireValidationRequest questionnaireValidationRequest) {
        // The tenth-host questionnaire endpoints follow the same pattern: one caller-built bean
        // serialized as the body.
        return newTenthPostString("app/result/validation", beanToJson(questionnaireValidationRequest));
    }

    /**
     * 获取答题详情
     */
    public static NetworkRequest getQuestionnaireAnswerList(QuestionnaireAnswerRequest questionnaireAnswerRequest) {
        return newTenthPostString("app/result/content", beanToJson(questionnaireAnswerRequest));
    }

    /**
     * 皇冠云获取报告
     */
    public static NetworkRequest getQuestionnaireReportUrl(QuestionnaireReportRequest questionnaireAnswerRequest) {
        return newTenthPostString("app/result/report/export", beanToJson(questionnaireAnswerRequest));
    }

    /**
     * 活动业务-设置直播状态
     */
    public static NetworkRequest setLiveToolCompleteState(int stepId, String viewerID) {
        // The two-argument HandleStep adds the viewer id to the step id.
        return newViceString("Activity/SetLiveToolCompleteState", beanToJson(new HandleStep(stepId, viewerID)));
    }

    /**
     * 活动业务-评阅任务参评列表
     */
    public static NetworkRequest getUserTestRecord(int id, int stepID) {
        return newViceString("Activity/GetUserTestRecord", beanToJson(new GetUserTestRecord(id, stepID)));
    }

    /**
     * 活动业务-互评课程学段
     */
    public static NetworkRequest getAccessPermissionInfo(int id, int stepID, int userHomeworkID) {
        return newViceString("Activity/GetAccessPermissionInfo", beanToJson(new GetAccessPermissionInfo(id, stepID, userHomeworkID)));
    }

    /**
     * 活动业务-获取课程学习记录
     */
    public static NetworkRequest getCourseLearningRecord(int id) {
        // The id is sent as raw decimal text, not as a JSON object.
        return newViceString("Activity/GetCourseLearningRecord", id + "");
    }

    /**
     * 活动业务-获取课程学习记录
     */
    public static NetworkRequest getCourseLearningRecordWithPage(int stepId, int limit, int offset, String courseModel, int schoolStageID, int subjectID, int abilityID, String courseName, int learningState) {
        // GetStepCourseList takes courseModel and courseName before the ids, and paging and
        // learningState last, which differs from this method's parameter order.
        return newViceString("Activity/GetUserCourseLearningRecord", beanToJson(new GetStepCourseList(stepId, courseModel, courseName, schoolStageID, subjectID, abilityID, limit, offset, learningState)));
    }

    /**
     * 活动业务-获取课程内容
     */
    public static NetworkRequest getActivityCourseDetailByCode(String courseCode, int categoryType, int courseId) {
        // All three values are joined into the query string unencoded, and the POST body is empty.
        // For example code "C1", type 2 and id 9 give "?courseCode=C1&type=2&courseId=9".
        return newVicePost("Activity/GetActivityCourseDetailByCode?courseCode=" + courseCode + "&type=" + categoryType + "&courseId=" + courseId);
    }

    /**
     * 活动业务-查询断点
     */
    public static NetworkRequest getPreviousBreakPoint(BreakPointRequest breakPointRequest) {
        // The breakpoint and progress endpoints live on the seventh host and take caller-built
        // beans.
        return newSeventhPostString("breakpoint/select", beanToJson(breakPointRequest));
    }

    /**
     * 活动业务-上传断点
     */
    public static NetworkRequest saveCurrentBreakPoint(SaveBreakPointRequest saveBreakPointRequest) {
        return newSeventhPostString("learning/state/log", beanToJson(saveBreakPointRequest));
    }

    /**
     * 活动业务-获取已完成课程列表
     */
    public static NetworkRequest getCompleteCourseList(CompleteCourseListRequest completeCourseListRequest) {
        return newSeventhPostString("play/state/list", beanToJson(completeCourseListRequest));
    }

    /**
     * 活动业务-获取上次学习位置
     */
    public static NetworkRequest getLastLearnPosition(LastLearnPositionRequest lastLearnPositionRequest) {
        return newSeventhPostString("breakpoint/last/station", beanToJson(lastLearnPositionRequest));
    }

    /**
     * 热门设置-保存点击次数
     */
    public static NetworkRequest saveBannerCount(int id) {
        // The banner id is appended as a path segment on the eighth host.
        return newEighthPost("front/banner/readcount/" + id);
    }

    /**
     * 消息盒子
     */
    public static NetworkRequest getUrgentNotice() {
        return newEighthPost("front/prompt/check");
    }


    /**
     * 系统信息(用户查询)
     */
    public static NetworkRequest getAppCheckUserStateByOrg() {
        return newMainPost("User/AppCheckUserStateByOrg");
    }




    /*=============================评论======================================*/

    /**
     * 获取评论状态
     */
    public static NetworkRequest getCommentState() {
        // The only factory method here built with newViceGet, so it sends a GET with no body.
        return newViceGet("Comment/CommentState");
    }


    /**
     * 记录学习时长
     *
     * @param sessionID
     * @param id
     * @param stepID
     * @param courseId
     * @param isFirst
     * @param isClose
     * @param learnTimeSeconds
     * @param playState
     */
    public static NetworkRequest recordCourseLearningTime(String sessionID, int id, int stepID, int courseId, boolean isFirst, boolean isClose, int learnTimeSeconds, int playState
    ) {
        // Every value passes straight into RecordCourseLearningTime, in the same order as the
        // parameters.
        return newViceString("Activity/RecordCourseLearningTime", beanToJson(new RecordCourseLearningTime(sessionID, id, stepID, courseId, isFirst, isClose, learnTimeSeconds, playState)));
    }

    /**
     * 获取最新TimeSessionId
     */
    public static NetworkRequest getNewestSessionID() {
        // The returned session id is what recordCourseLearningTime takes as its sessionID.
        return newVicePost("Activity/GetUserCourseLearnTimeSessionID");
    }

    /**
     * 活动业务-获取作业
     */
    public static NetworkRequest getHomework(int stepID) {
        return newViceString("Activity/GetHomework", beanToJson(new HandleStep(stepID)));
    }

    /**
     * 活动业务-保存用户作业
     */
    public static NetworkRequest saveUserHomework(int id, int stepID, String title, String content, List<Attachment> attachment) {
        // CommitHomework receives content before title, the reverse of this method's parameters,
        // plus a fixed true flag.
        CommitHomework homework = new CommitHomework(id, stepID, content, title, true);
        // The homework and its attachments are wrapped together, so the server gets one nested
        // JSON object.
        return newViceString("Activity/SaveUserHomework", beanToJson(new SaveUserHomework(homework, attachment)));
    }

    /**
     * 活动业务-删除作业
     */
    public static NetworkRequest deleteMyHomework(int stepID, int id) {
        // DeleteMyHomework takes id first, while this method takes stepID first.
        return newViceString("Activity/DeleteMyHomework", beanToJson(new DeleteMyHomework(id, stepID)));
    }

    /**
     * 活动业务-获取作业
     */
    public static NetworkRequest getMyHomework(int stepID) {
        return newViceString("Activity/GetMyHomework", beanToJson(new GetMyHomework(stepID)));
    }

    /**
     * 活动业务-作业列表
     */
    public static NetworkRequest getAllHomeworkPagedList(int stepID, int limit, int offset) {
        return newViceString("Activity/GetAllHomeworkPagedList", beanToJson(new GetHomeworkList(stepID, limit, offset)));
    }

    /**
     * 活动业务-加载直播列表
     */
    public static NetworkRequest getLiveRecordList(int stepID, int limit, int offset, long timeStamp) {
        return newViceString("Activity/GetLiveRecordList", beanToJson(new GetLiveRecordList(stepID, limit, offset, timeStamp)));
    }

    /**
     * 活动业务-批注作业
     */
    public static NetworkRequest getAuditUserHomework(int id, int userHomeworkID, int auditResult, String reason, int isRecommend) {
        // isRecommend is an int flag sent with the audit result and reason.
        return newViceString("Activity/AuditUserHomework", beanToJson(new AuditUserHomework(id, userHomeworkID, auditResult, reason, isRecommend)));
    }

    /**
     * 推荐作业
     */
    public static NetworkRequest recommendHomework(int activityID, int id, int isRecommend) {
        return newViceString("Activity/RecommendHomework", beanToJson(new RecommendHomework(activityID, id, isRecommend)));
    }

    /**
     * 活动业务-推荐活动
     */
    public static NetworkRequest recommendHuodong(int activityID, int isRecommend) {
        return newViceString("Activity/Recommend", beanToJson(new RecommendHuodong(activityID, isRecommend)));
    }

    /**
     * 活动业务-获取扫描场次信息
     */
    public static NetworkRequest getSignUserList(int activityId, int stepID, String searchUser, int signState) {
        // The four-argument HandleHuodongStep carries search text and sign state;
        // exportSignUserList uses the two-argument form.
        return newViceString("Activity/GetSignUserList", beanToJson(new HandleHuodongStep(activityId, stepID, searchUser, signState)));
    }

    /**
     * 活动业务-获取签到工具描述
     */
    public static NetworkRequest getSignToolDescForMember(int stepID) {
        return newViceString("Activity/GetSignToolDescForMember", beanToJson(new HandleStep(stepID)));
    }

    /**
     * 活动业务-获取签到工具描述
     */
    public static NetworkRequest getSignToolDescForManager(int stepID) {
        return newViceString("Activity/GetSignToolDescForManager", beanToJson(new HandleStep(stepID)));
    }

    /**
     * 活动业务-保存签到记录
     */
    public static NetworkRequest saveSignRecord(int activityID, int id, String signSummary) {
        return newViceString("Activity/SaveSignRecord", beanToJson(new SaveSignRecord(activityID, id, signSummary)));
    }

    /**
     * 参加活动
     */
    public static NetworkRequest joinActivity(JoinActivityParameter joinActivityParameter) {
        // Shares its path with saveMemberApproval but sends the caller's JoinActivityParameter
        // body.
        return newViceString("Activity/SaveMemberApproval", beanToJson(joinActivityParameter));
    }

    /**
     * 活动业务-代理签到
     */
    public static NetworkRequest agentSignRecord(int activityID, int id, String signUserID) {
        return newViceString("Activity/AgentSignRecord", beanToJson(new AgentSignRecord(activityID, id, signUserID)));
    }

    /**
     * 活动业务-删除签到记录
     */
    public static NetworkRequest delSignRecord(int activityID, int id, String signUserID) {
        // Same AgentSignRecord body as agentSignRecord; only the path turns the request into a
        // deletion.
        return newViceString("Activity/DelSignRecord", beanToJson(new AgentSignRecord(activityID, id, signUserID)));
    }

    /**
     * 活动业务-导出签到
     */
    public static NetworkRequest exportSignUserList(int activityId, int stepID) {
        return newViceString("Activity/ExportSignUserList", beanToJson(new HandleHuodongStep(activityId, stepID)));
    }

    /**
     * 活动业务-签到二维码
     */
    public static NetworkRequest getSignQrCodeSummary(int activityId, int stepID, int summaryType) {
        return newViceString("Activity/GetSignQrCodeSummary", beanToJson(new GetSignQrCodeSummary(activityId, stepID, summaryType)));
    }

    /**
     * 活动业务-签到状态
     */
    public static NetworkRequest getSignStepState(int stepID) {
        return newViceString("Activity/GetSignStepState", beanToJson(new HandleStep(stepID)));
    }

    /**
     * 活动业务-获取推荐作业
     *
     * @param userHomeworkID
     * @param activityID     活动id
     */
    public static NetworkRequest getHomeworkRecommend(int userHomeworkID, int activityID) {
        return newViceString("Activity/GetHomeworkRecommend", beanToJson(new GetHomeworkRecommend(userHomeworkID, activityID)));
    }

    /**
     * 活动业务-获取活动留言组件描述信息
     */
    public static NetworkRequest getEvaluateCourseInfoToolDesc(int stepID) {
        return newViceString("Activity/GetEvaluateCourseInfoToolDesc", beanToJson(new HandleStep(stepID)));
    }

    /**
     * 评课议课-获取活动课程分类信息
     */
    public static NetworkRequest getEvaluateCourseTypeList(int evaluateCourseType) {
        // The type number is the raw text body.
        return newViceString("ActivityNew/GetEvaluateCourseTypeList", evaluateCourseType + "");
    }

    /**
     * 评论-课程评论
     */
    public static NetworkRequest getCommentList(String commentGUID, int limit, int offset, long timeStamp) {
        // Timestamp-based paging keyed by the comment GUID.
        return newViceString("Comment/GetPagedList", beanToJson(new GetCommentList(commentGUID, limit, offset, timeStamp)));
    }

    /**
     * 获取评论列表
     */
    public static NetworkRequest getCommentPagedList(String commentGUID, int limit, int offset, int lastCommentId) {
        // GetCommentPagedList takes lastCommentId first, the reverse of this method's order.
        return newViceString("Comment/GetCommentPagedList", beanToJson(new GetCommentPagedList(lastCommentId, commentGUID, limit, offset)));
    }

    /**
     * 获取学段和活动的评论列表
     */
    public static NetworkRequest getActivityStepCommentPagedList(int id, int stepId, int limit, int offset) {
        return newViceString("Comment/GetActivityStepPagedList", beanToJson(new GetStepCommentList(id, stepId, limit, offset)));
    }

    /**
     * 评论-活动学段的基本信息(区级、平台管理员)
     */
    public static NetworkRequest getStepBaseInfo(int id, int stepID) {
        return newViceString("Activity/GetActivityAndStepSimpleBaseInfo", beanToJson(new GetStepInfoRequest(id, stepID)));
    }

    /**
     * 保存评论/回复
     *
     * @param id
     * @param commentGUID
     * @param parentID
     * @param relationID
     * @param comment
     * @param activityID
     * @param commentType
     * @param stepId
     * @param level
     */
    public static NetworkRequest saveComment(int id, String commentGUID, int parentID, int relationID, String comment, int activityID, int commentType,
                                             int stepId, int level
    ) {
        // All nine values go into SaveComment in the parameter order. id, parentID and level place
        // the comment in its thread.
        return newViceString("Comment/AppSave", beanToJson(new SaveComment(id, commentGUID, parentID, relationID, comment, activityID, commentType, stepId, level)));
    }

    /**
     * 评论-删除评论
     *
     * @param commentId 删除评论ID
     */
    public static NetworkRequest delComment(int commentId) {
        return newViceString("Comment/Delete", beanToJson(new HandleComment(commentId)));
    }

    /**
     * 评论-获取相关回复
     *
     * @param parentId 父ID
     */
    public static NetworkRequest getCommentListByCommentID(int parentId) {
        return newViceString("Comment/GetCommentListByCommentID", beanToJson(new HandleComment(parentId)));
    }

    /**
     * 评论-点赞
     *
     * @param commentId 评论ID
     */
    public static NetworkRequest praiseComment(int commentId) {
        // The comment id is the raw text body, like the other single-number endpoints.
        return newViceString("Comment/Praise", commentId + "");
    }

    /**
     * 评论-评论列表
     *
     * @param activityId
     * @param lastCommentID
     * @param limit
     */
    public static NetworkRequest getActivityCommentList(int activityId, int lastCommentID, int limit) {
        // Paging uses the last comment id rather than an offset.
        return newViceString("Comment/GetActivityCommentList", beanToJson(new GetActivityCommentList(activityId, lastCommentID, limit)));
    }

    /**
     * 活动-留言-保存留言信息
     *
     * @param activityId 所属业务ID
     * @param commentContent
     * @param star
     * @param isAnonymous
     */
    public static NetworkRequest saveActivityComment(int activityId, String commentContent, int star, boolean isAnonymous) {
        // isAnonymous and star travel with the text in one body.
        return newViceString("Comment/SaveActivityComment", beanToJson(new SaveActivityComment(activityId, commentContent, star, isAnonymous)));
    }

    /**
     * 活动-留言-删除评论
     *
     * @param commentId 评论ID
     */
    public static NetworkRequest delActivityComment(int commentId) {
        return newViceString("Comment/DelActivityComment", beanToJson(new HandleComment(commentId)));
    }






    /*=============================首页======================================*/

    public static NetworkRequest getAreaIndexPageInfo() {
        // The home-page getters below are all empty-body POSTs to the vice host; the server picks
        // data by the headers.
        return newVicePost("PageIndex/GetAreaManagerIndexPageInfo");
    }

    public static NetworkRequest getPlusAreaIndexPageInfo() {
        return newVicePost("PageIndex/GetAreaManagerInfoTechIndexPageInfo");
    }

    public static NetworkRequest getAreaIndexHotActivityChange() {
        return newVicePost("PageIndex/GetRandomlyHotActivityForAreaManager");
    }

    public static NetworkRequest getSchoolManagerIndexPageInfo() {
        return newVicePost("PageIndex/GetSchoolManagerIndexPageInfo");
    }

    public static NetworkRequest getPlusSchoolManagerIndexPageInfo() {
        return newVicePost("PageIndex/GetInfoTechSchoolManagerIndexPageInfo");
    }

    public static NetworkRequest getTeacherIndexPageInfo() {
        return newVicePost("PageIndex/GetTeacherIndexPageInfo");
    }

    public static NetworkRequest getRandomlySchoolActivityForTeacher() {
        return newVicePost("PageIndex/GetRandomlySchoolActivityForTeacher");
    }

    public static NetworkRequest getTeachingIndexPageInfo() {
        return newVicePost("PageIndex/GetResearcherIndexPageInfo");
    }

    public static NetworkRequest getPlusTeachingIndexPageInfo() {
        return newVicePost("PageIndex/GetResearcherInfoTechIndexPageInfo");
    }

    public static NetworkRequest getRandomlySchoolActivityForTeachering() {
        return newVicePost("PageIndex/GetResearcherActivityCommendChange");
    }









    /*=============================方案详情获取======================================*/



    /**
     * 获取审核分页列表
     */
    public static NetworkRequest getPlanSchemeAuditList(int planId) {
        // GetPlanSchemeAudit wraps only the plan id.
        return newViceString("PlanScheme/GetPlanSchemeAudit", beanToJson(new GetPlanSchemeAudit(planId)));
    }

    public static NetworkRequest getPlusTeacherIndexPageInfo() {
        return newVicePost("PageIndex/GetTeacherInfoTechIndexPageInfo");
    }

    public static NetworkRequest getAliPublicInfo() {
        // Empty-body POST to the main host.
        return newMainPost("OssService/GetPublicTokenInfo");
    }

    public static NetworkRequest getRemainsTotalSize() {
        return newVicePost("User/GetRemainsTotalSize");
    }













    /*=============================我的活动======================================*/

    /**
     * 我的区级活动
     */
    public static NetworkRequest getAreaActivityList(int limit, int offset, long marker, int termID, String filter) {
        // The five-argument HuodongManageList carries a filter string; the four-argument form used
        // by some methods below omits it.
        return newViceString("ActivityNew/GetAreaActivityList", beanToJson(new HuodongManageList(limit, offset, marker, termID, filter)));
    }

    /**
     * 学校管理员 - 活动管理
     */
    public static NetworkRequest getManagedActivityList(int limit, int offset, long marker, int termID, String filter) {
        return newViceString("ActivityNew/GetManagedActivityList", beanToJson(new HuodongManageList(limit, offset, marker, termID, filter)));
    }

    /**
     * 教研员-校长-推荐调研列表
     */
    public static NetworkRequest getRecommendActivityList(int limit, int offset, long marker, int termID) {
        return newViceString("Activity/GetMyRecommendActivityList", beanToJson(new HuodongManageList(limit, offset, marker, termID)));
    }

    /**
     * 教研员 - 活动管理
     */
    public static NetworkRequest getCommentActivityList(int limit, int offset, long marker, int termID, String filter) {
        return newViceString("ActivityNew/GetCommentActivityList", beanToJson(new HuodongManageList(limit, offset, marker, termID, filter)));
    }

    /**
     * 教研员-其他教研活动
     */
    public static NetworkRequest getOtherTeachingActivityList(int limit, int offset, long marker, int termID, String filter) {
        return newViceString("ActivityNew/GetOtherTeachingActivityList", beanToJson(new HuodongManageList(limit, offset, marker, termID, filter)));
    }

    /**
     * 教研员-其他教研活动
     */
    public static NetworkRequest getSchoolTeacherJoinActivityList(int limit, int offset, long marker, int termID, String filter) {
        return newViceString("ActivityNew/GetSchoolTeacherJoinActivityList", beanToJson(new HuodongManageList(limit, offset, marker, termID, filter)));
    }

    /**
     * 我创建的
     */
    public static NetworkRequest getCreatedActivityList(int limit, int offset, long marker, int termID, String filter) {
        return newViceString("ActivityNew/GetCreatedActivityList", beanToJson(new HuodongManageList(limit, offset, marker, termID, filter)));
    }

    /**
     * 学校管理员 - 活动管理
     */
    public static NetworkRequest getGetTeacherJoinActivityList(int limit, int offset, long marker, int termID, String filter) {
        return newViceString("ActivityNew/GetTeacherJoinActivityList", beanToJson(new HuodongManageList(limit, offset, marker, termID, filter)));
    }

    /**
     * 我的收藏
     */
    public static NetworkRequest getActivityCollectionList(int limit, int offset, long marker, int termID, String filter) {
        // Unlike its neighbours, this collection list goes to the main host, the same host as the
        // collect calls.
        return newMainString("ActivityCollection/GetActivityCollectionList", beanToJson(new HuodongManageList(limit, offset, marker, termID, filter)));
    }

    public static NetworkRequest getSchoolResourceList(int limit, int offset, String filter) {
        // The three resource lists share GetResourceList and differ only by path.
        return newViceString("Resource/GetSchoolResourceByPageForApp", beanToJson(new GetResourceList(limit, offset, filter)));
    }

    public static NetworkRequest getAreaResourceList(int limit, int offset, String filter) {
        return newViceString("Resource/GetAreaResourceListByPageForApp", beanToJson(new GetResourceList(limit, offset, filter)));
    }

    public static NetworkRequest getMyResourceList(int limit, int offset, String filter) {
        return newViceString("Resource/GetMyResourceListByPageForApp", beanToJson(new GetResourceList(limit, offset, filter)));
    }

    public static NetworkRequest addResource(AddResourceRequest addResourceRequest) {
        return newViceString("Resource/AddResource", beanToJson(addResourceRequest));
    }

    public static NetworkRequest getLiveActivityList(int limit, int offset, long marker, int termID) {
        return newViceString("ActivityNew/GetLiveActivityList", beanToJson(new HuodongManageList(limit, offset, marker, termID)));
    }

    public static NetworkRequest getRankList(int limit, int offset, long marker, int termID) {
        return newViceString("PageIndex/GetRankList", beanToJson(new HuodongManageList(limit, offset, marker, termID)));
    }

    public static NetworkRequest getResourceDetail(int resourceId) {
        // The resource id is the raw text body, as in deleteResource.
        return newViceString("Resource/GetResourceDetail", resourceId + "");
    }

    /**
     * 删除资源
     *
     * @param resourceId 资源ID
     */
    public static NetworkRequest deleteResource(int resourceId) {
        return newViceString("Resource/DeleteResource", resourceId + "");
    }
















    /*=============================方案总结
     * ======================================*/



    /**
     * 学校查询
     */
    public static NetworkRequest getAppPlanSchemeSchoolNum(int limit, int offset, long marker, int termID, int filter) {
        // PlanAndSummaryBuilder gets an int filter here, unlike the string filter of the activity
        // lists.
        return newViceString("PlanScheme/GetAppPlanSchemeSchoolNum", beanToJson(new PlanAndSummaryBuilder(limit, offset, marker, termID, filter)));
    }

    /**
     * 获取调研方案列表
     */
    public static NetworkRequest getSchemeByPageAndType(int auditState, int limit, int offset, long marker, int termID, int filter) {
        // The six-argument builder adds auditState last, although it is this method's first
        // parameter.
        return newViceString("PlanScheme/GetSchemeByPageAndType", beanToJson(new PlanAndSummaryBuilder(limit, offset, marker, termID, filter, auditState)));
    }

    /**
     * 判断调研方案
     */
    public static NetworkRequest getPlanSchemeIsAudited(int planId, int auditState) {
        return newViceString("PlanScheme/GetPlanSchmeIsAudited", beanToJson(new PlanAuditedRequest(planId, auditState)));
    }

    /**
     * 新增调研方案列表
     */
    public static NetworkRequest getAppPlanSchemeSchool(int limit, int offset, long marker, int termID, int filter) {
        return newViceString("PlanScheme/GetAppPlanSchemeSchool", beanToJson(new PlanAndSummaryBuilder(limit, offset, marker, termID, filter)));
    }

    /**
     * 获取教研活动总结分页列表
     */
    public static NetworkRequest getAppTeachingPlanSchemePagedList(int limit, int offset, long marker, int termID, int filter) {
        return newViceString("PlanScheme/GetAppTeachingPlanSchemePagedList", beanToJson(new PlanAndSummaryBuilder(limit, offset, marker, termID, filter)));
    }

    /**
     * 获取全区方案
     */
    public static NetworkRequest getAppAllAreaPlan(int limit, int offset, long marker, int termID) {
        // The four-argument GetListWithTerm adds marker between the paging values and the term id.
        return newViceString("PlanScheme/GetAppAllAreaPlan", beanToJson(new GetListWithTerm(limit, offset, marker, termID)));
    }

    /**
     * 获取调研方案分页列表
     */
    public static NetworkRequest getAppSchoolPlanScheme(int schemeType, int limit, int offset, long marker) {
        // schemeType goes first into the bean, followed by paging and marker.
        return newViceString("PlanScheme/GetAppSchoolPlanScheme", beanToJson(new GetAppSchoolPlanScheme(schemeType, limit, offset, marker)));
    }











    /*=============================公用======================================*/


    /**
     * 确认二维码登录
     */
    public static NetworkRequest loginQRCodeConfirm(String url) {
        // Sends the scanned URL string as the only body field.
        return newMainString("Account/LoginQRCodeConfirm", beanToJson(new LoginQRCodeConfirm(url)));
    }
























    // GSON方式
    //##############################################################################################
    //=============================Gson方式======================================
    private static String beanToJson(Object obj) {
        return getGson().toJson(obj);
    }

    private static String beanToJsonForDisableHtmlEscaping(Object obj) {
        // Creates a new Gson with HTML escaping turned off on each call. Only the two login
        // methods use it, so Base64 text keeps its '=' padding.
        return new GsonBuilder().disableHtmlEscaping().create().toJson(obj);
    }

    //##############################################################################################
    // 内联私有函数（公用）
    protected static NetworkRequest newMainString(String url, String bodyString) {
        // The host and path are joined by plain concatenation with no separator added, so each
        // path depends on how its host name ends. Headers are added after the URL is fixed because
        // the signature reads it.
        NetworkRequest networkRequest = NetworkRequest.newString(UrlUtil.getMainHostName() + url, bodyString, KJsonType);
        addHeaderInfo(networkRequest);
        return networkRequest;
    }

    protected static NetworkRequest newMainPost(String url) {
        // Empty-body POST variant of the main-host builder; the header step is identical.
        NetworkRequest networkRequest = NetworkRequest.newPost(UrlUtil.getMainHostName() + url);
        addHeaderInfo(networkRequest);
        return networkRequest;
    }

    protected static NetworkRequest newViceString(String url, String bodyString) {
        NetworkRequest networkRequest = NetworkRequest.newString(UrlUtil.getViceHostName() + url, bodyString, KJsonType);
        addHeaderInfo(networkRequest);
        return networkRequest;
    }

    protected static NetworkRequest newOutside(String url) {
        // Used only by getCaptchaParam, with an empty path.
        NetworkRequest networkRequest = NetworkRequest.newPost(UrlUtil.getOutSideHostName() + url);
        addHeaderInfo(networkRequest);
        return networkRequest;
    }

    protected static NetworkRequest newVicePost(String url) {
        NetworkRequest networkRequest = NetworkRequest.newPost(UrlUtil.getViceHostName() + url);
        addHeaderInfo(networkRequest);
        return networkRequest;
    }

    protected static NetworkRequest newViceGet(String url) {
        // GET variant; it gets the same headers as the POST builders.
        NetworkRequest networkRequest = NetworkRequest.newGet(UrlUtil.getViceHostName() + url);
        addHeaderInfo(networkRequest);
        return networkRequest;
    }

    protected static NetworkRequest newThirdString(String url, String bodyString) {
        NetworkRequest networkRequest = NetworkRequest.newString(UrlUtil.getThirdHostName() + url, bodyString, KJsonType);
        addHeaderInfo(networkRequest);
        return networkRequest;
    }

    protected static NetworkRequest newFourthString(String url, String bodyString) {
        NetworkRequest networkRequest = NetworkRequest.newString(UrlUtil.getFourthHostName() + url, bodyString, KJsonType);
        addHeaderInfo(networkRequest);
        return networkRequest;
    }

    protected static NetworkRequest newFifthPost(String url) {
        NetworkRequest networkRequest = NetworkRequest.newPost(UrlUtil.getFifthHostName() + url);
        addHeaderInfo(networkRequest);
        return networkRequest;
    }

    protected static NetworkRequest newSixthPost(String url) {
        // Sixth-host builders exist in both empty-POST and JSON-string forms; the other numbered
        // hosts follow the same pairing.
        NetworkRequest networkRequest = NetworkRequest.newPost(UrlUtil.getSixHostName() + url);
        addHeaderInfo(networkRequest);
        return networkRequest;
    }

    protected static NetworkRequest newSixthPostString(String url, String bodyString) {
        NetworkRequest networkRequest = NetworkRequest.newString(UrlUtil.getSixHostName() + url, bodyString, KJsonType);
        addHeaderInfo(networkRequest);
        return networkRequest;
    }

    protected static NetworkRequest newSeventhPost(String url) {
        NetworkRequest networkRequest = NetworkRequest.newPost(UrlUtil.getSevenHostName() + url);
        addHeaderInfo(networkRequest);
        return networkRequest;
    }

    protected static NetworkRequest newSeventhPostString(String url, String bodyString) {
        NetworkRequest networkRequest = NetworkRequest.newString(UrlUtil.getSevenHostName() + url, bodyString, KJsonType);
        addHeaderInfo(networkRequest);
        return networkRequest;
    }

    protected static NetworkRequest newEighthPost(String url) {
        NetworkRequest networkRequest = NetworkRequest.newPost(UrlUtil.getEightHostName() + url);
        addHeaderInfo(networkRequest);
        return networkRequest;
    }

    protected static NetworkRequest newEighthPostString(String url, String bodyString) {
        NetworkRequest networkRequest = NetworkRequest.newString(UrlUtil.getEightHostName() + url, bodyString, KJsonType);
        addHeaderInfo(networkRequest);
        return networkRequest;
    }

    protected static NetworkRequest newNinthPost(String url) {
        NetworkRequest networkRequest = NetworkRequest.newPost(UrlUtil.getNinthHostName() + url);
        addHeaderInfo(networkRequest);
        return networkRequest;
    }

    protected static NetworkRequest newNinthPostString(String url, String bodyString) {
        NetworkRequest networkRequest = NetworkRequest.newString(UrlUtil.getNinthHostName() + url, bodyString, KJsonType);
        addHeaderInfo(networkRequest);
        return networkRequest;
    }

    protected static NetworkRequest newTenthPost(String url) {
        NetworkRequest networkRequest = NetworkRequest.newPost(UrlUtil.getTenthHostName() + url);
        addHeaderInfo(networkRequest);
        return networkRequest;
    }

    protected static NetworkRequest newTenthPostString(String url, String bodyString) {
        NetworkRequest networkRequest = NetworkRequest.newString(UrlUtil.getTenthHostName() + url, bodyString, KJsonType);
        addHeaderInfo(networkRequest);
        return networkRequest;
    }

    // 内联私有函数（下载）
    public static NetworkRequest newFileDownload(String serverUrl, String localPath,
                                                 String localFileName, long headRange, long footRange) {
        // Builds the download without addHeaderInfo, so it carries no token, version or signature
        // header, only the optional range.
        NetworkRequest networkRequest = NetworkRequest.newFileDownload(serverUrl, localPath, localFileName);
        // headRange 0 means no RANGE header, so the whole file is requested.
        if(headRange != 0) {
            if(footRange == 0) {
                // An open-ended range resumes to the end of the file, for example headRange 1024
                // gives "bytes=1024-".
                networkRequest.addHeader(KRange, "bytes=" + headRange + "-");
            } else {
                // Both bounds present gives a closed range, for example 1024 and 2047 give
                // "bytes=1024-2047".
                networkRequest.addHeader(KRange, "bytes=" + headRange + "-" + footRange);
            }
        }
        return networkRequest;
    }

    // 添加头部内容
    private static void addHeaderInfo(NetworkRequest networkRequest) {
        // Read on every build, so a request created before login or after logout reflects that
        // state.
        final String userToken = SpUser.getInstance().getString("user_token");
        // The stored int is turned into decimal text, for example 5 becomes "5".
        final String tempTermId = SpConfig.getInstance().getInt("temp_term_id")+"";

        // 头部字段-请求[切换、临时学年学期]，以识别服务器端数据的所属学年与学期
        if(!TextUtils.isEmpty(tempTermId)) {
            // Sent as the inputtermid header so the server knows which term the data belongs to.
            networkRequest.addHeader(KInputtermid, tempTermId);
        }

        // 头部字段-请求、用户登录标识
        if(!TextUtils.isEmpty(userToken)) {
            // The Token header is added only when a token is stored, so requests built before
            // login go out without it.
            networkRequest.addHeader(KToken, userToken);
        }
        Log.d("Header_TermId", tempTermId);

        // 头部字段-请求、APP板本代号[版本号]--Gradle中的[versionCode]
        Log.d("Header_Version_Code", ""+DeviceUtil.getAppVersionCode());
        // Sends the app's version code on every request built through the helpers.
        networkRequest.addHeader(KVersion, DeviceUtil.getAppVersionCode());

        // 头部字段-请求、终端类型、标识
        networkRequest.addHeader(KUserAgent, DeviceUtil.getBrand()+"/"+DeviceUtil.getModel()+"/"+DeviceUtil.getSDKVersion()+"/"+DeviceUtil.getAppVersionName());
        // Sets the Accept header so the server is asked for JSON.
        networkRequest.addHeader(KAccept, KApplicationJson);

        // 头部字段-签名
        try {
            final String mac = "YOUR_SIGNATURE_KEY";
            final String timestamp = System.currentTimeMillis()+"";
            // The signature covers the final URL, including any query string. Building a request
            // first and then changing its URL would leave the signature over the old URL.
            final String url = networkRequest.url();
            // Combines the key, the millisecond timestamp and the URL through SignatureUtil; the
            // result becomes the Signature header.
            networkRequest.addHeader(KSignature, SignatureUtil.aesSignature(mac, timestamp, url));
        }catch(Exception e) {
            // Any failure is printed and swallowed, so the request is still returned, only without
            // a Signature header.
            e.printStackTrace();
        }
    }
}
