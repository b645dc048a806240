/*
 * Builds the network addresses the app uses from one environment code. initHost uses that code to
 * fill twelve base addresses: ten service bases plus the H5 and M page bases. The static
 * initializer runs initHost once at class load, and setEnvType stores a new code and runs it
 * again, so every base moves together. The package-private getters pass the service bases to other
 * network classes. The URL builders join a page base with a route, ids and sometimes a stored
 * token when they are called. The long list of string constants holds relative endpoint paths that
 * callers append to a base.
 */
package open.school.app.network;

import com.google.gson.Gson;

import open.school.app.post.huodong.SaveSignRecord;
import open.school.app.sp.SpUser;

public class UrlUtil {

    /**
     * Service base addresses. Each is null until initHost runs, and the static block runs it
     * before any static method can be reached. Each value ends in a slash, so a relative path such
     * as User/AppLogin can be appended to it directly.
     */
    private static String KMainHostName;
    private static String KViceHostName;
    private static String KThirdHostName;
    private static String KFourthHostName;
    private static String KFifthHostName;
    private static String KSixthHostName;
    private static String KSeventhHostName;
    private static String KEighthHostName;
    private static String KNinthHostName;
    private static String KTenthHostName;
    /**
     * Page bases used by the URL builders. The H5 base can only be read through a private getter,
     * while the M base is also public through getMHostName.
     */
    private static String KH5HostName;
    private static String KMHostName;
    // 0 测试环境，1 预上线，2 及其他为线上
    private static int sEnvType;

    static {
        // Runs once when the class is initialized. sEnvType still holds its default 0 here, so the
        // test set of addresses stays in place until setEnvType is called.
        initHost();
    }

    /**
     * Rewrites all twelve bases from the current environment code in one pass. The if/else chain
     * assigns exactly one set. Codes 0 and 1 use http. Code 2 and every other value get identical
     * https sets, so setEnvType(5) or setEnvType(-1) behaves like setEnvType(2).
     */
    private static void initHost() {
        if (getEnvType() == 0) {
            /**
             * 外网测试环境
             */
            KMainHostName = "http://" + "gateway-dev.example/basic/api/";
            KViceHostName = "http://" + "gateway-dev.example/organization/api/";
            KThirdHostName = "http://" + "gateway-dev.example/appcircle/api/";
            KFourthHostName = "http://" + "gateway-dev.example/app-xb-certificate/app/";
            KFifthHostName = "http://" + "gateway-dev.example/app-xb-diagnosis/app/";
            KSixthHostName = "http://" + "gateway-dev.example/xiaoben-evaluation-app/app/";
            KSeventhHostName = "http://" + "gateway-dev.example/learningstate-app/";
            KEighthHostName = "http://" + "gateway-dev.example/xiaoben_faq-app/";
            KNinthHostName = "http://" + "gateway-dev.example/app-liveser/";
            KTenthHostName = "http://" + "gateway-dev.example/qaser-app/";
            // The two page bases sit on their own hosts rather than under a service path. The
            // builders below append page routes such as mobile/ActivityDetail/ to them.
            KH5HostName = "http://" + "mobile-dev.example/";
            KMHostName = "http://" + "m-dev.example/";
        } else if (getEnvType() == 1) {
            /**
             * 外网预上线
             */
            KMainHostName = "http://" + "gateway-staging.example/basic/api/";
            KViceHostName = "http://" + "gateway-staging.example/organization/api/";
            KThirdHostName = "http://" + "gateway-staging.example/appcircle/api/";
            KFourthHostName = "http://" + "gateway-staging.example/app-xb-certificate/app/";
            KFifthHostName = "http://" + "gateway-staging.example/app-xb-diagnosis/app/";
            KSixthHostName = "http://" + "gateway-staging.example/xiaoben-evaluation-app/app/";
            KSeventhHostName = "http://" + "gateway-staging.example/learningstate-app/";
            KEighthHostName = "http://" + "gateway-staging.example/xiaoben_faq-app/";
            // In the code-1 set these two bases get the same addresses as in the code-0 set, while
            // the other ten point at the staging gateway. Each branch holds its own copy, so
            // editing one branch does not change the other.
            KNinthHostName = "http://" + "gateway-dev.example/app-liveser/";
            KTenthHostName = "http://" + "gateway-dev.example/qaser-app/";
            KH5HostName = "http://" + "mobile-test.example/";
            KMHostName = "http://" + "m-test.example/";
        } else if (getEnvType() == 2) {
            /**
             * 外网线上
             */
            KMainHostName = "https://" + "gateway.example/basic/api/";
            KViceHostName = "https://" + "gateway.example/organization/api/";
            KThirdHostName = "https://" + "gateway.example/appcircle/api/";
            KFourthHostName = "https://" + "gateway.example/app-xb-certificate/app/";
            KFifthHostName = "https://" + "gateway.example/app-xb-diagnosis/app/";
            KSixthHostName = "https://" + "gateway.example/xiaoben-evaluation-app/app/";
            KSeventhHostName = "https://" + "gateway.example/learningstate-app/";
            KEighthHostName = "https://" + "gateway.example/xiaoben_faq-app/";
            KNinthHostName = "https://" + "gateway.example/app-liveser/";
            KTenthHostName = "https://" + "gateway.example/qaser-app/";
            KH5HostName = "https://" + "mobile.example/";
            KMHostName = "https://" + "m.example/";
        } else {
            // Reached for any code other than 0, 1 or 2, including negative ones. Its twelve
            // assignments repeat the code-2 branch line for line, so a production address change
            // has to be made in both branches.
            KMainHostName = "https://" + "gateway.example/basic/api/";
            KViceHostName = "https://" + "gateway.example/organization/api/";
            KThirdHostName = "https://" + "gateway.example/appcircle/api/";
            KFourthHostName = "https://" + "gateway.example/app-xb-certificate/app/";
            KFifthHostName = "https://" + "gateway.example/app-xb-diagnosis/app/";
            KSixthHostName = "https://" + "gateway.example/xiaoben-evaluation-app/app/";
            KSeventhHostName = "https://" + "gateway.example/learningstate-app/";
            KEighthHostName = "https://" + "gateway.example/xiaoben_faq-app/";
            KNinthHostName = "https://" + "gateway.example/app-liveser/";
            KTenthHostName = "https://" + "gateway.example/qaser-app/";
            KH5HostName = "https://" + "mobile.example/";
            KMHostName = "https://" + "m.example/";
        }
    }

    // 获取指定主机名服务
    static String getMainHostName() {
        // Returns whatever the last initHost run stored. A caller that keeps the returned string
        // still holds the old base after a later setEnvType; calling the getter again returns the
        // new one.
        return KMainHostName;
    }

    /**
     * This getter and the other numbered ones are package-private, so only classes in the network
     * package can read the service bases.
     */
    static String getViceHostName() {
        return KViceHostName;
    }

    static String getThirdHostName() {
        return KThirdHostName;
    }

    static String getFourthHostName() {
        return KFourthHostName;
    }

    static String getFifthHostName() {
        return KFifthHostName;
    }

    static String getSixHostName() {
        return KSixthHostName;
    }

    static String getSevenHostName() {
        return KSeventhHostName;
    }

    static String getEightHostName() {
        return KEighthHostName;
    }

    static String getNinthHostName() {
        return KNinthHostName;
    }

    static String getTenthHostName() {
        return KTenthHostName;
    }

    /**
     * Private, so only the builders in this class use the H5 base. Unlike the M base, it cannot be
     * read from outside the class.
     */
    private static String getH5HostName() {
        return KH5HostName;
    }

    /**
     * Public entry to the M base. Inside this class, getNewPlanSchemeDetail, getStepAppraisalUrl,
     * getCourseIntro and both QR builders also use it.
     */
    public static String getMHostName() {
        return KMHostName;
    }

    /**
     * Returns the raw code without any range check. initHost and getSchoolAssessment interpret it:
     * 0 means test, 1 means pre-release, and any other value means production.
     */
    private static int getEnvType() {
        return sEnvType;
    }

    /**
     * Switches the environment at run time. Bases and URLs fetched after this call reflect the new
     * code. Strings handed out earlier keep their old values.
     */
    public static void setEnvType(int sEnvType) {
        UrlUtil.sEnvType = sEnvType;
        // Must come after the assignment, because initHost reads the code through getEnvType.
        // Swapping the two lines would rebuild the bases from the previous code.
        initHost();
    }

    public static String getAnnouncementDetail() {
        // Reads the H5 base at call time, so the result follows the current code. The route ends
        // in a slash, so an id can go in as the last path segment. Example: with code 2 the result
        // is the production H5 base plus mobile/AnnouncementDetail/, and appending 7 gives a URL
        // that ends in AnnouncementDetail/7.
        return getH5HostName() + "mobile/AnnouncementDetail/";
    }

    /**
     * Same pattern as getAnnouncementDetail: the H5 base plus a route that ends in a slash and
     * waits for an id segment.
     */
    public static String getActivityDetail() {
        return getH5HostName() + "mobile/ActivityDetail/";
    }

    /**
     * Slash-terminated like the two builders above, so the step id goes into the path, not the
     * query.
     */
    public static String getStepBaseDetail() {
        return getH5HostName() + "mobile/StepDetail/";
    }

    public static String getLiveStepDetail() {
        // Ends with an open query key, not a slash, so the appended value becomes the stepID
        // parameter. Appending 15 gives a URL that ends in Live?stepID=15. Any further parameter
        // has to start with &, because the ? is already there.
        return getH5HostName() + "mobile/Live?stepID=";
    }

    public static String getHomeWorkDetail() {
        return getH5HostName() + "mobile/HomeWorkDetail/";
    }

    public static String getPlanSchemeDetail() {
        // Also ends in an open query key. getNewPlanSchemeDetail, by contrast, uses the M base and
        // takes the id as a path segment.
        return getH5HostName() + "mobile/PlanSchemeDetailById?id=";
    }

    public static String getNewPlanSchemeDetail() {
        // Uses the M base with no mobile/ prefix. The trailing slash means the id goes into the
        // path.
        return getMHostName() + "PlanSchemeDetailById/";
    }

    public static String getCommonDownload() {
        // Takes no argument, so every call made under the same environment code returns the same
        // string.
        return getH5HostName() + "mobile/-*-";
    }

    public static String getStepAppraisalUrl(int stepId) {
        // Puts the step id and the stored login token into the query string. The token is looked
        // up under the key user_token on every call, so a newly saved token is used at once.
        // Example: stepId 42 with token abc gives the M base plus step?stepID=42&token=abc. If the
        // lookup yields null, string concatenation writes the text null in its place.
        return getMHostName() + "step?stepID=" + stepId + "&token=" + SpUser.getInstance().getString("user_token");
    }

    public static String getCourseIntro(String courseCode) {
        // Uses the same token lookup as getStepAppraisalUrl. courseCode is concatenated exactly as
        // given, so the caller must supply it already in the form the query needs.
        return getMHostName() + "intro?courseCode=" + courseCode + "&token=" + SpUser.getInstance().getString("user_token");
    }

    public static String getDynamicQrCode(int activityId, int stepId, String token) {
        // Unlike the two builders above, this one takes the token from the caller instead of
        // stored preferences. Example: activityId 12, stepId 34 and token t give the M base plus
        // signinqr?activityID=12&stepID=34&token=t.
        return getMHostName() + "signinqr?activityID=" + activityId + "&stepID=" + stepId + "&token=" + token;
    }

    public static String getStaticQrCode(int activityId, int stepId, String token) {
        // Packs the same three values into a SaveSignRecord, so they travel as one JSON object
        // instead of three separate query parameters.
        SaveSignRecord record = new SaveSignRecord(activityId, stepId, token);
        // By default Gson names JSON keys after the record's fields, so renaming those fields in
        // SaveSignRecord changes the keys the receiving page gets.
        String json = new Gson().toJson(record);
        // The JSON text follows jsonstr= directly on the M base's openApp route, with type fixed
        // to signin.
        return getMHostName() + "openApp?type=signin&jsonstr=" + json;
    }

    /**
     * Chooses a fixed address from the environment code on every call instead of storing it in
     * initHost, so it also follows setEnvType. Codes 0 and 1 each get their own http address;
     * every other code, 2 included, falls through to the https one.
     */
    public static String getSchoolAssessment() {
        if (getEnvType() == 0) {
            return "http://questionnaire-dev.example/assessment/login";
        }
        if (getEnvType() == 1) {
            return "http://questionnaire-test.example/assessment/login";
        }
        return "https://questionnaire.example/assessment/login";
    }

    /**
     * 外网获取验证码环境
     */
    static String getOutSideHostName() {
        // Returns one constant https address whatever the environment code is, so setEnvType has
        // no effect on it.
        return "https://api.captcha.example/captcha-service";
    }


    /*----------------------------------------------------------------------------网络接口----------------------------------------------------------------------------*/
    //用户登录
    static final String KUserLogin = "User/AppLogin";
    //短信登录
    static final String KUserLoginBySmsCode = "User/AppPhoneLogin";
    /**
     * Public, unlike the two login paths above, which are package-private. Like the other endpoint
     * constants, this is a relative path with no leading slash, joined to a base that already ends
     * in a slash.
     */
    public static final String KAppCheckUserStateByOrg = "User/AppCheckUserStateByOrg";
    //获取滑动验证码
    public static final String KGetCaptchaParam = "";
    //重置用户所有机构密码
    static final String KResetAllPassword = "User/ResetAllPassword";
    /**
     * A public path that differs from the package-private KResetAllPassword above, so the two
     * constants name different endpoints.
     */
    public static final String KResetPassword = "User/ResetPassword";
    //获取验证码图片
    public static final String KGetValidateCodeImages = "Account/GetValidateCodeImages";
    //给已有用户手机发送验证码
    public static final String KSendBindPhoneCode = "Account/SendBindPhoneCode";
    //绑定手机号码
    public static final String KBindUserPhone = "Account/BindUserPhone";
    //重新绑定手机号码
    public static final String KReBindUserPhone = "Account/ReBindUserPhoneOfApp";
    //获取用户阶段、年级、学科、地区 条线信息
    public static final String KGetGetUserSchoolStageAndSubjects = "Account/GetUserSchoolStageAndSubjects";
    //修改用户信息
    public static final String KUpdateUser = "App/UpdateUser";
    /**
     * Two paged user-list paths that differ only by the ForApp suffix. They are different strings,
     * so swapping one for the other changes which endpoint is called.
     */
    public static final String KGetUserInfoListByPage = "User/GetUserInfoListByPage";
    public static final String KGetUserInfoListByPageForApp = "User/GetUserInfoListByPageForApp";
    /**
     * Uses the same action name as KGetSchoolStageGradeAndSubjectListForActivity further down but
     * a different first segment, so the two constants cannot stand in for each other.
     */
    public static final String KGetSchoolStageGradeAndSubjectList = "SchoolStage/GetSchoolStageGradeAndSubjectList";
    public static final String KGetUserInfoOfUserManageForApp = "Account/GetUserInfoOfUserManageForApp";
    // 用户管理更新用户信息更新用户信息
    public static final String KUpdateUserForUserManage = "app/UpdateUserForUserManage";
    //    获取账号绑定用户角色列表
    public static final String KGetRoleListForUpdateUserInfo = "Account/GetRoleListForUpdateUserInfo";
    /**
     * 我的模块
     **/
    //修改个人头像
    public static final String KUpdateMyLogo = "Account/UpdateMyLogoForApp";
    // 修改个人信息
    public static final String KUpdateMyUserDetailInfoApp = "Account/UpdateMyUserDetailInfoApp";
    // 修改个人密码
    public static final String KChangePassword = "Account/UpdateMyPasswordOfApp";
    //  详情修改信息，发送验证码
    public static final String KSendPhoneCode = "Account/SendPhoneCodeWithValidate";
    //  修改信息表单验证码校验
    public static final String KCheckPhoneCode = "Account/CheckPhoneCode";
    public static final String KSetMyPasswordByPhoneCode = "Account/SetMyPasswordByPhoneCode";
    //  获取当前用户角色等级
    public static final String KGetUserRoleLevel = "App/GetUserRoleLevel";
    public static final String KGetUpdateState = "App/GetUpdateState";
    public static final String KGetRemainsTotalSize = "User/GetRemainsTotalSize";
    //  用户详情查看，返回H5地址
    public static final String KGetMyUserDetail = "Account/GetMyUserDetailInfoFront";
    // 获取我的待办活动
    public static final String KGetMyActivityToDoList = "ToDo/GetMyActivityToDoList";
    // 获取我的待办能力
    public static final String KGetMyAbilityPointToDoList = "ToDo/GetMyAbilityPointToDoList";
    //    通过账号获取手机号码
    public static final String KGetPhoneByLoginName = "Account/GetPhoneByLoginName";

    public static final String KGetMyRecommendAchievementList = "Activity/GetMyRecommendAchievementList";
    //限时任务
    public static final String KGetMyRecommendAbilityList = "home/researcher/recommend/list";
    /**
     * Paths in this group use lower-case segments separated by slashes instead of the
     * Controller/Action form above. Those ending in a slash, such as KGetAbilityDetails and
     * KPostAbilityTaskAlreadyEvaluate, need the caller to append an id segment.
     */
    public static final String KGetAbility = "ability/point/list";
    public static final String KGetAbilityDetails = "home/researcher/eval/detail/";
    public static final String KPostAbilityTask = "home/researcher/eval/comment/save";
    public static final String KPostAbilityTaskAlreadyEvaluate = "home/researcher/view/detail/";
    public static final String KExpertCancelRecommend = "home/researcher/ExpertCancelRecommend";
    public static final String KExpertRecommend = "home/researcher/ExpertRecommend";
    //知识答疑
    public static final String KSaveComment = "Comment/AppSave";
    /**
     * Listed under the question-and-answer heading, but its path starts with App, not Comment. The
     * first path segment decides the endpoint; the heading does not.
     */
    public static final String KSaveUserReadRecord = "App/SaveUserReadRecord";
    public static final String KGetCommentList = "Comment/GetPagedList";
    public static final String KGetCommentListByCommentID = "Comment/GetCommentListByCommentID";
    public static final String KGetCommentPagedList = "Comment/GetCommentPagedList";
    public static final String KDelComment = "Comment/Delete";
    public static final String KPraiseComment = "Comment/Praise";
    public static final String KGetCommentState = "Comment/CommentState";
    //活动首页
    public static final String KAddOrEditUserChange = "User/AddOrEditUserChange";
    public static final String KAuditUserChange = "User/AuditUserChange";
    public static final String KGetAreaListByAreaCode = "PageIndex/GetAreaListByAreaCode";
    public static final String KGetSchoolListByAreaCode = "PageIndex/GetSchoolListByAreaCode";
    public static final String KGetActivityTypeList = "Activity/GetActivityTypeList";
    public static final String KGetChildAreaListRecursion = "area/GetChildAreaListRecursion";
    public static final String KGetCurrentUserOrgAndRoleList = "User/GetCurrentUserOrgAndRoleListForApp";
    public static final String KSwitchOrganization = "User/AppSwitchOrganization";
    public static final String KGetDictionaryList = "Dictionary/GetDictionaryList";
    //活动列表
    public static final String KGetCommentActivityList = "ActivityNew/GetCommentActivityList";
    public static final String KGetCreatedActivityList = "ActivityNew/GetCreatedActivityList";
    public static final String KGetLiveActivityList = "ActivityNew/GetLiveActivityList";
    public static final String KGetManagedActivityList = "ActivityNew/GetManagedActivityList";
    //优课首页
    public static final String KGetExcellentCoursesList = "ActivityNew/GetExcellentCoursesList";
    /**
     * The constant name ends in List but the path does not. The path string is what gets sent.
     */
    public static final String KGetExcellentCourseViewHistoryList = "ActivityNew/GetExcellentCourseViewHistory";
    public static final String KCollectActivity = "ActivityCollection/CollectActivity";
    public static final String KUnCollectActivity = "ActivityCollection/UnCollectActivity";
    public static final String KIsCollectActivity = "ActivityCollection/IsCollectActivity";
    public static final String KGetExcellentCourseCategory = "ActivityNew/GetExcellentCourseCategory";
    //直播列表
    public static final String KGetLiveLecturerList = "Activity/GetLiveLecturerList";
    public static final String KGetSpeakerList = "Activity/GetSpeakerList";
    //搜索
    public static final String KGetLiveRecordList = "Activity/GetLiveRecordList";
    public static final String KGetActivityCollectionList = "ActivityCollection/GetActivityCollectionList";
    //活动管理
    public static final String KGetAppAllAreaPlan = "PlanScheme/GetAppAllAreaPlan";
    public static final String KGetAppSchoolPlanScheme = "PlanScheme/GetAppSchoolPlanScheme";
    public static final String KGetAppPlanSchemeSchool = "PlanScheme/GetAppPlanSchemeSchool";
    public static final String KGetAppPlanSchemeSchoolNum = "PlanScheme/GetAppPlanSchemeSchoolNum";
    // 获取活动管理基本信息
    public static final String KGetActivityBaseInfo = "Activity/GetBasicInfo";
    public static final String KGetActivityAndStepSimpleBaseInfo = "Activity/GetActivityAndStepSimpleBaseInfo";
    public static final String KGetActivityStepList = "Activity/GetActivityStepList";
    //我创建的活动
    public static final String KAddStep = "Activity/AddStep";
    public static final String KGetActivity = "Activity/GetActivity";
    public static final String KGetStepTypeList = "ActivityTool/GetToolList";
    public static final String KPublishActivity = "Activity/PublishActivity";
    public static final String KSaveActivity = "Activity/Save";
    public static final String KGetAreaNameAndManager = "PageIndex/GetAreaNameAndManager";
    public static final String KGetAllSchoolListByAreaCode = "Activity/GetAllSchoolListByAreaCode";
    public static final String KGetAllAreasByAreaCode = "Activity/GetAllAreasByAreaCode";
    public static final String KGetAllSchoolStageAndSubject = "SchoolStage/GetAllSchoolStageAndSubject";
    public static final String KGetAllGroupType = "GroupType/GetAllEnabledGroupType";
    public static final String KGetSchoolListAll = "School/GetSchoolListAll";
    //我的公告
    //删除公告
    public static final String KDeleteAnnouncement = "Announcement/DeleteAnnouncement";
    /**
     * Listed under the announcement heading but points at a Statistics path. The headings in this
     * block group the constants only loosely.
     */
    public static final String KGetAreaInfoTechCompleteStatistics = "Statistics/GetAreaInfoTechCompleteStatistics";
    //发布学校通知
    public static final String KAddAnnouncement = "Announcement/AddAnnouncement";
    //学习报告
    public static final String KGetUserCompleteStatistics = "Statistics/GetUserCompleteStatistics";
    /**
     * Both statistics paths share the Statistics first segment with the larger statistics group
     * further down.
     */
    public static final String KGetLoginStatisticsInfo = "Statistics/GetLoginStatisticsInfo";

    /**
     * 活动模块
     */
    // 更新小结
    public static final String KSaveInfoDescription = "Activity/SaveInfoDescription";
    public static final String KGetActivityStepCommentPagedList = "Comment/GetActivityStepPagedList";
    // 按步骤ID获取讨论
    public static final String KGetSubjectDiscussionByStePID = "Activity/GetSubjectDiscussionByStePID";
    // 获取活动可调范围
    public static final String KGetAccessPermissionInfo = "Activity/GetAccessPermissionInfo";
    // 删除步骤
    public static final String KDeleteStep = "Activity/DeleteStep";
    // 获取活动管理中不应问卷信息
    public static final String KGetQuestionnaireStep = "Activity/GetQuestionnaire";
    //获取签到签到人员列表
    public static final String KGetSignUserList = "Activity/GetSignUserList";
    /**
     * Sign-in endpoints. KSaveSignRecord shares its action name with the SaveSignRecord class used
     * by getStaticQrCode, but that builder only serializes the class and does not use this path.
     */
    public static final String KExportSignUserList = "Activity/ExportSignUserList";
    public static final String KSaveSignTool = "Activity/SaveSignTool";
    public static final String KSaveSignRecord = "Activity/SaveSignRecord";
    public static final String KGetSignTool = "Activity/GetSignTool";
    public static final String KAgentSignRecord = "Activity/AgentSignRecord";
    public static final String KDelSignRecord = "Activity/DelSignRecord";
    public static final String KGetSignStepState = "Activity/GetSignStepState";
    // 获取直播列表
    public static final String KGetLiveTool = "Activity/GetLiveTool";
    // 获取直播设置步骤信息
    public static final String KGetLiveToolStep = "Activity/GetLiveToolStep";
    // 获取优课设置步骤信息
    public static final String KGetCommentToolStep = "Activity/GetCommentToolStep";
    // 优客编辑信息
    public static final String KGetEvaluateCourseToolEditInfo = "Activity/GetEvaluateCourseToolEditInfo";
    // 获取课程模型信息
    public static final String KGetEvaluateCourseInfoToolDesc = "Activity/GetEvaluateCourseInfoToolDesc";
    public static final String KGetBasicEvaluateCourseForApp = "Activity/GetBasicEvaluateCourseForApp";
    public static final String KGetActivityCourseDetailByCode = "Activity/GetActivityCourseDetailByCode";
    // 保存按步骤优客活动类型信息
    public static final String KSaveEvaluateCourseToolForStep = "Activity/SaveEvaluateCourseToolForStep";
    // 按步骤设置直播
    public static final String KSaveLiveToolForStep = "Activity/SaveLiveToolForStep";
    // 设置直播完成状态
    public static final String KSetLiveToolCompleteState = "Activity/SetLiveToolCompleteState";

    // 问卷统计
    public static final String KQuestionnaireAnswerList = "app/result/content";
    /**
     * These three paths start with lower-case app/ instead of a Controller segment. Despite its
     * name, KQuestionnaireReportUrl is a relative path like the others, not a full address.
     */
    public static final String KQuestionnaireValidation = "app/result/validation";
    public static final String KQuestionnaireReportUrl = "app/result/report/export";
    public static final String KSaveTeacherGroupMembers = "TeacherGroup/SaveTeacherGroupMembers";
    public static final String KGetGroupMembersForLeader = "TeacherGroup/GetGroupMembersForLeader";
    public static final String KGetGroupMembersForUser = "TeacherGroup/GetGroupMembersForUser";
    // 审核头部信息获取
    public static final String KGetHomeworkByStepID = "Activity/GetHomeworkByStepID";
    public static final String KGetHomework = "Activity/GetHomework";
    // 活动风采
    public static final String KGetActivityListByAreaIndexPage = "PageIndex/GetActivityListByAreaIndexPage";
    // 获取活动金点子
    public static final String KGetAllHomeworkPagedList = "Activity/GetAllHomeworkPagedList";
    // 我也要晒
    public static final String KRecommendHomework = "Activity/RecommendHomework";
    public static final String KRecommendActivity = "Activity/Recommend";
    // 取消推荐完成作品
    public static final String KGetHomeworkRecommend = "Activity/GetHomeworkRecommend";
    public static final String KSaveSubjectDiscussion = "Activity/SaveSubjectDiscussion";
    public static final String KGetSubjectDiscussion = "Activity/GetSubjectDiscussion";
    public static final String KGetTeacherGroupListBySchoolCodePage = "PageIndex/GetTeacherGroupListBySchoolCodePage";
    // 获取在线课程模型列表
    public static final String KGetCourseModelList = "Activity/GetCourseModelListByStepIDForApp";
    // 记录在线课程学习时间
    public static final String KRecordCourseLearningTime = "Activity/RecordCourseLearningTime";
    // 在线课程模型学习详情获取
    public static final String KGetUserCourseLearningRecord = "Activity/GetUserCourseLearningRecord";
    // 在线课程获取学习进度数据
    public static final String KGetCourseLearningRecord = "Activity/GetCourseLearningRecord";
    public static final String KGetUserCourseLearnTimeSessionID = "Activity/GetUserCourseLearnTimeSessionID";
    // 按阶段、年级、学科、
    public static final String KGetSchoolStageGradeAndSubjectListForActivity = "Activity/GetSchoolStageGradeAndSubjectList";
    // 按阶段、年级、学科、
    public static final String KGetSchoolStageSubjectsByUserIdForApp = "Activity/GetSchoolStageSubjectsByUserIdForApp";
    // 按阶段、年级、学科、
    public static final String KGetSchoolStageSubjectsByUserIDForApp = "Activity/GetUserStageSubjectsByUserIDForApp";
    // 获取信息描述内容
    public static final String KGetInfoDescriptionByStepID = "Activity/GetInfoDescriptionByStepID";

    /**
     * Differs from KGetInfoDescriptionByStepID above only by dropping the ByStepID suffix. Both
     * constants are kept side by side as separate endpoints.
     */
    public static final String KGetInfoDescription = "Activity/GetInfoDescription";
    /**
     * 文件管理
     * **/
    public static final String KGetPublicTokenInfo = "OssService/GetPublicTokenInfo";
    /**
     * 参与活动模块
     * **/
    // 活动管理-获取我创建的、我参与的 (活动+步骤)
    public static final String KGetMyEvaluateCourseStepPageList = "ActivityNew/GetMyEvaluateCourseStepPageList";
    // 活动管理-获取活动下的所有步骤
    public static final String KGetStepList = "Activity/GetStepList";
    // 活动管理-获取我审批的用户作业
    public static final String KGetMyAuditUserHomeworkList = "Activity/GetMyAuditUserHomeworkList";
    // 获取优客上传列表
    public static final String KGetUserTestRecord = "Activity/GetUserTestRecord";
    // 学员点击或预览直播数据记录
    public static final String KGetVirtualCall = "App/GetVirtualCall";
    // 保存作品
    public static final String KSaveUserHomework = "Activity/SaveUserHomework";
    public static final String KDeleteMyHomework = "Activity/DeleteMyHomework";
    // 获取我的作业
    public static final String KGetMyHomework = "Activity/GetMyHomework";
    public static final String KAuditUserHomework = "Activity/AuditUserHomework";
    public static final String KSaveHomework = "Activity/SaveHomework";
    public static final String KGetMemberApprovalList = "Activity/GetMemberApprovalList";
    public static final String KGetActivityMembersByAuditState = "Activity/GetActivityMembersByAuditState";
    public static final String KGetActivityMembersByState = "Activity/getActivityMembersByState";
    public static final String KSaveAwaitApprovalMember = "Activity/SaveAwaitApprovalMember";
    public static final String KSaveAwaitApprovalMemberUnPass = "Activity/SaveAwaitApprovalMemberUnPass";
    /**
     * 任务详情
     * **/
    public static final String KSaveMyClientID = "Account/SaveMyClientID";
    /**
     * Pairs with KSaveMyClientID on the line above; both are relative paths under Account.
     */
    public static final String KClearMyClientID = "Account/ClearMyClientID";
    //消息记录
    public static final String KGetMyMessageList = "Account/GetMyMessageList";
        //地区资讯
        public static final String KGetMyAnnouncementList = "Announcement/GetMyAnnouncementListByPageForApp";
        /**
         * These index-page paths share the PageIndex first segment. Their extra indentation has no
         * effect; they are ordinary static fields of the class like the rest.
         */
        public static final String KGetTeacherGroupIndexPageInfo = "PageIndex/GetTeacherGroupIndexPageInfo";
        public static final String KGetTeacherIndexPageInfo = "PageIndex/GetTeacherIndexPageInfo";
        public static final String KGetSchoolManagerIndexPageInfo = "PageIndex/GetSchoolManagerIndexPageInfo";

    /**
     * 主页面日常访问审批获取
     */
    public static final String KGetMyTopicList = "Circle/GetMyTopicListByPage";
    public static final String KGetAreaManagerIndexPageInfo = "PageIndex/GetAreaManagerIndexPageInfo";
    public static final String KGetAreaManagerInfoTechIndexPageInfo = "PageIndex/GetAreaManagerInfoTechIndexPageInfo";
    public static final String KGetTeacherInfoTechIndexPageInfo = "PageIndex/GetTeacherInfoTechIndexPageInfo";
    public static final String KGetTeacherGroupListForSchool = "TeacherGroup/GetTeacherGroupList";
    public static final String KGetSchoolIndexPageInfo = "PageIndex/GetSchoolIndexPageInfo";
    public static final String KGetResearcherIndexPageInfo = "PageIndex/GetResearcherIndexPageInfo";
    public static final String KGetRandomlyHotActivityForAreaManager = "PageIndex/GetRandomlyHotActivityForAreaManager";
    public static final String KGetRandomlySchoolActivityForTeacher = "PageIndex/GetRandomlySchoolActivityForTeacher";
    public static final String KGetUrgentNotice = "front/prompt/check";
    /**
     * KGetUrgentNotice and KBannerCount use the lower-case front/ form. KBannerCount ends in a
     * slash, so an id is appended as its final segment.
     */
    public static final String KBannerCount = "front/banner/readcount/";
    public static final String KGetAreaAchievementList = "PageIndex/GetAreaAchievementList";
    public static final String KGetAreaTeacherGroupListByAreaCode = "AreaTeacherGroup/GetAreaTeacherGroupListByAreaCode";
    public static final String KGetSchoolAchievementList = "PageIndex/GetSchoolAchievementListByPage";
    public static final String KGetTeacherGroupAchievementList = "PageIndex/GetTeacherGroupAchievementListByPage";
    /**
     * A different path from KGetTeacherGroupListForSchool above, although both names refer to a
     * teacher-group list, so they call separate endpoints.
     */
    public static final String KGetTeacherGroupList = "TeacherGroup/GetTeacherGroupListByTpye";
    public static final String KSaveMemberApproval = "Activity/SaveMemberApproval";
    public static final String KGetPublishedByUserList = "Activity/GetPublishedByUserList";
    public static final String KGetPublishedByGroupList = "Activity/GetPublishedByGroupList";
    public static final String KGetPublishedByAreaTeacherGroupList = "Activity/GetPublishedByAreaTeacherGroupList";
    public static final String KGetMyLearnSituationAndInfoApp = "App/GetMyLearnSituationAndInfoApp";
    public static final String KDeleteResource = "Resource/DeleteResource";

    public static final String KGetAppTeachingPlanSchemePagedList = "PlanScheme/GetAppTeachingPlanSchemePagedList";
    public static final String KGetSchoolStageConnectionSubjectList = "SchoolStage/GetSchoolStageConnectionSubjectList";
    public static final String KGetSemesterList = "Semester/GetSemesterList";
    public static final String KGetPlanSchemeAudit = "PlanScheme/GetPlanSchemeAudit";
    public static final String KGetPlanSchemeDetail = "PlanScheme/GetPlanSchemeDetail";

    public static final String KGetPlanSchemes = "PageIndex/GetPlanSchemes";
    public static final String KGetUserGroupStatisticList = "App/GetUserGroupStatisticList";
    public static final String KGetRankList = "PageIndex/GetRankList";
    public static final String KGetSchoolActivityList = "PageIndex/GetSchoolActivityListByPage";
    public static final String KGetTeacherGroupActivityList = "PageIndex/GetTeacherGroupActivityListByPage";
    public static final String KDeleteTeacherGroup = "TeacherGroup/DeleteTeacherGroup";
    public static final String KAddTeacherGroup = "TeacherGroup/AddTeacherGroup";
    public static final String KUpdateTeacherGroup = "TeacherGroup/UpdateTeacherGroup";
    public static final String KJoinTeacherGroup = "TeacherGroup/JoinTeacherGroup";
    public static final String KGetJoinTeacherGroup = "TeacherGroup/GetJoinTeacherGroup";
    public static final String KGetLeaderTeacherGroupList = "TeacherGroup/GetLeaderTeacherGroupListOfApp";
    public static final String KGetTeacherGroupMemberList = "TeacherGroup/GetTeacherGroupMemberByPageOfApp";
    public static final String KGetSchoolAnnouncementList = "App/GetSchoolAnnouncementListByPageApp";
    public static final String KGetTeacherGroupAnnouncementList = "App/GetTeacherGroupAnnouncementListByPageApp";
    public static final String KGetPlanSchemeIsAudited = "PlanScheme/GetPlanSchmeIsAudited";
    public static final String KGetSchemeByPageAndType = "PlanScheme/GetSchemeByPageAndType";
    /**
     * 公告模块
     */
    public static final String KGetAllAnnouncementList = "Announcement/GetAnnouncementListByPageForApp";
    public static final String KGetIntegrationAnnouncementList = "Announcement/GetIntegrationAnnouncementListByPageForApp";
    public static final String KGetTeacherGroupUserList = "PageIndex/GetTeacherGroupUserListByPage";
    public static final String KGetSchoolUserList = "PageIndex/GetSchoolUserListByPage";
    public static final String KGetAreaActivityList = "ActivityNew/GetAreaActivityList";
    public static final String KGetAreaGroupMembersForUser = "AreaTeacherGroup/GetUsersForAddAreaTeacherGroupMember";
    public static final String KGetAreaGroupMembersForLeader = "AreaTeacherGroup/GetUsersForAddAreaTeacherGroupLeader";
    /**
     * Holds the same path as KAddAreaTeacherGroup further down. The two constants are independent,
     * so editing one leaves the other pointing at the old path.
     */
    public static final String KAddAreaGroup = "AreaTeacherGroup/AddAreaTeacherGroup";
    public static final String KGetAreaTeacherGroup = "AreaTeacherGroup/Mobile_GetAreaTeacherGroupByID";
    public static final String KSaveAreaTeacherGroupMembers = "AreaTeacherGroup/AddAreaTeacherGroupMembers";
    // 删除片区教研组
    public static final String KDeleteAreaTeacherGroup = "AreaTeacherGroup/RemoveAreaTeacherGroupByID";

    /**
     * The three sign-tool paths after this one sit apart from the main sign-in group above but
     * share its Activity first segment.
     */
    public static final String KGetAreaLevelDictionaryList = "Area/GetAreaLevelDictionaryForApp";
    public static final String KGetSignToolDescForManager = "Activity/GetSignToolDescForManager";
    public static final String KGetSignToolDescForMember = "Activity/GetSignToolDescForMember";
    public static final String KGetSignQrCodeSummary = "Activity/GetSignQrCodeSummary";

    // 当前用户统计
    public static final String KGetCurrentUserStatistics = "Statistics/GetCurrentUserStatistics";

    public static final String KGetAchievementStatisticsByAreaCode = "Statistics/GetAchievementStatisticsByAreaCode";
    public static final String KGetActivityStatisticsByAreaCode = "Statistics/GetActivityStatisticsByAreaCode";
    public static final String KGetAchievementTeachingGroupByUserID = "Statistics/GetAchievementTeachingGroupByUserID";
    public static final String KGetQualifiedStatisticsInfo = "Statistics/GetQualifiedStatisticsInfo";
    public static final String KGetSchoolPeriodRankingDetail = "Statistics/GetSchoolPeriodRankingDetail";
    public static final String KGetSchoolPeriodStatisticTopicByTermID = "Statistics/GetSchoolPeriodStatisticTopicByTermID";
    public static final String KGetSchoolPeriodStatisticsDetail = "Statistics/GetSchoolPeriodStatisticsDetail";
    public static final String KGetUserAchievementList = "App/GetUserAchievementList";
    public static final String KGetUserActivityProcessList = "App/GetUserActivityProcessList";
    public static final String KAgreePrivacyStatement = "PrivacyStatement/AgreePrivacyStatement";
    public static final String KGetPrivacyStatement = "PrivacyStatement/GetPrivacyStatement";
    public static final String KAddSuggest = "App/AddSuggest";
    /**
     * Has the same value as KAddAreaGroup, so both constants name the same endpoint.
     */
    public static final String KAddAreaTeacherGroup = "AreaTeacherGroup/AddAreaTeacherGroup";
    public static final String KAddResource = "Resource/AddResource";

    public static final String KGetMyResourceList = "Resource/GetMyResourceListByPageForApp";
    public static final String KGetAreaResourceList = "Resource/GetAreaResourceListByPageForApp";
    public static final String KGetSchoolResourceList = "Resource/GetSchoolResourceByPageForApp";
    public static final String KGetTeachingAnnouncementList = "Announcement/GetResearchAnnouncementListByPageForApp";
    public static final String KGetTeacherJoinActivityList = "ActivityNew/GetTeacherJoinActivityList";
    public static final String KGetSchoolTeacherJoinActivityList = "ActivityNew/GetSchoolTeacherJoinActivityList";
    public static final String KGetResourceListByAreaCode = "PageIndex/GetResourceListByAreaCode";
    public static final String KGetOtherTeachingActivityList = "ActivityNew/GetOtherTeachingActivityList";
    public static final String KGetEvaluateCourseTypeList = "ActivityNew/GetEvaluateCourseTypeList";
    public static final String KGetEvaluateCourseRatingList = "ActivityNew/GetEvaluateCourseRatingList";
    /**
     * The only constant in this class whose name lacks the leading K. It is still a relative path
     * like the ones around it.
     */
    public static final String GetEvaluateCourseStepRankingList = "Activity/GetEvaluateCourseStepRanking";
    public static final String KGetEvaluateCourseLecturerRankingList = "Activity/GetEvaluateCourseLecturerRanking";
    public static final String KSupportEvaluateCourseRating = "ActivityNew/SupportEvaluateCourseRating";
    public static final String KSaveActivityComment = "Comment/SaveActivityComment";
    public static final String KDelActivityComment = "Comment/DelActivityComment";
    public static final String KGetActivityCommentList = "Comment/GetActivityCommentList";
    public static final String KSaveMyEvaluateCourseRating = "ActivityNew/SaveMyEvaluateCourseRating";
    public static final String KGetEvaluateCourseRatingDetails = "Activity/GetEvaluateCourseRatingInfoForApp";
    public static final String KGetInfoTechSchoolManagerIndexPageInfo = "PageIndex/GetInfoTechSchoolManagerIndexPageInfo";
    public static final String KGetResearcherIndexTechPageInfo = "PageIndex/GetResearcherInfoTechIndexPageInfo";
    public static final String KActivityMemberHandle = "Activity/ActivityMemberHandle";

    public static final String KGetCourseActivityListByPage = "Activity/GetCourseActivityListByPage";
    public static final String KGetResearcherActivityCommendChange = "PageIndex/GetResearcherActivityCommendChange";
    public static final String KLoginQRCodeConfirm = "Account/LoginQRCodeConfirm";
    // 我的推荐
    public static final String KGetRecommendActivityList = "Activity/GetMyRecommendActivityList";
    public static final String KGetReplyChildren = "Circle/GetOneLevelReplyClildrenListByPage";
    public static final String KGetResourceDetail = "Resource/GetResourceDetail";
    /**
     * Unlike the other endpoint constants here, this is a complete absolute address ending in an
     * open query key. The file address is appended to it directly instead of being joined to a
     * base, and the environment code does not affect it.
     */
    public static final String KPreviewFile = "https://previewfile.example/?ssl=1&furl=";
    public static final String KGetTermInfo = "Account/getTermInfo";
    public static final String KGetExpertHaveEvaluationPagedList = "InformationAbility/GetExpertHaveEvaluationPagedList";
    public static final String KGetExpertNoEvaluationPagedList = "InformationAbility/GetExpertNoEvaluationPagedList";
    public static final String KGetOtherUserEvaluationPagedList = "InformationAbility/GetOtherUserEvaluationPagedList";
    public static final String KGetWaitEvaluationPageList = "InformationAbility/GetWaitEvaluationPageList";
    /**
     * Breakpoint and learning-state paths, again in the lower-case slash form. None of them ends
     * in a slash, so each is used as written.
     */
    public static final String KLastLearnPosition = "breakpoint/last/station";
    public static final String KSaveBreakPoint = "learning/state/log";
    public static final String KBreakpoint = "breakpoint/select";

    /**
     * Circle paths for topics and replies. KGetTopicDetail maps to the one-level reply list
     * action, so go by its path, not its name.
     */
    public static final String KGetTopicListByPage = "Circle/GetTopicListByPage";
    public static final String KGetTopicDetail = "Circle/GetOneLevelReplyListByPage";
    public static final String KReplyTopic = "Circle/ReplyTopic";
    public static final String KSupportTopic = "Circle/SupportTopic";
    public static final String KDeleteTopic = "Circle/DeleteTopic";
    public static final String KDeleteReply = "Circle/DeleteReply";
    public static final String KPublishTopic = "Circle/PublishTopic";
    public static final String KReportTopic = "Circle/ReportTopic";
    public static final String KReportReply = "Circle/ReportReply";
    public static final String KGetSchoolPlanSchemeList = "PageIndex/GetSchoolPlanSchemeListByPage";
    public static final String KGetAreaActivityManagerList = "Activity/GetAreaActivityManagerList";
    public static final String KGetAreaAnnouncementList = "App/GetAreaAnnouncementListByPageApp";
    /**
     * Certificate, completion and evaluation paths in the lower-case form. KStudentEvaluation and
     * KStudentEvaluationCheck end in a slash and take an id as their final segment.
     */
    public static final String KCertificateList = "certificate/list";
    public static final String KCertificateView = "certificate/view";
    public static final String KCompleteCourseList = "play/state/list";
    public static final String KGetLearnedList = "student/evaluation/read/list";
    public static final String KGetMutualEvaluationList = "student/evaluation/comment/list";
    public static final String KStudentEvaluation = "student/evaluation/studentAbilityPoint/";
    public static final String KStudentEvaluationList = "student/evaluation/list";
    public static final String KStudentEvaluationInfo = "student/evaluation/evalinfo";
    public static final String KStudentEvaluationCheck = "student/evaluation/each/check/";

    /**
     * KPostTeacherAbilityTask posts under student/evaluation, while KPostAbilityTask earlier posts
     * under home/researcher. They share the comment/save ending but are different endpoints.
     */
    public static final String KStudentEvaluationSave = "student/evaluation/save";
    public static final String KStudentEvaluationSaveAgain = "student/evaluation/save/again";
    public static final String KPostTeacherAbilityTask = "student/evaluation/comment/save";
    public static final String KHeadmasterEvaluationList = "home/schoolManager/list";
    /**
     * The only endpoint constant here that begins with a slash. How it combines with a base that
     * already ends in a slash depends on how the caller joins the two strings.
     */
    public static final String KHeadmasterEvaluationRate = "/home/schoolManager/eval/pass/list";
    public static final String KHeadmasterEvaluationInfo = "home/schoolManager/view/info/";
    public static final String KEvaluationPassList = "home/schoolManager/view/passList";
    public static final String KEvaluationUnPassList = "home/schoolManager/view/unPassList";

    public static final String KGetSelfAssessmentList = "home/schoolManager/selfassessment/list";
    public static final String KPostSchoolAbilityTask = "home/schoolManager/selfassessment/comment/save";
    /**
     * Both check paths end in a slash and take an id segment. One sits under the researcher tree
     * and the other under schoolManager.
     */
    public static final String KCheckResearcherComment = "home/researcher/comment/check/";
    public static final String KCheckSelfAssessmentComment = "home/schoolManager/selfassessment/comment/check/";
    public static final String KDiagnosisFlag = "diagnosis/flag";
    /**
     * These four paths carry their own versioned api/live/v1 prefix, so changing that version
     * means editing all four strings.
     */
    public static final String KSsoToken = "api/live/v1/auth/sso/token";
    public static final String KGetPolyvParamter = "api/live/v1/auth/polyv";
    public static final String KGetPolyvLiveRecord = "api/live/v1/room/broadcast/playback";
    public static final String KGetPolyvParamterForGuests = "api/live/v1/room/findGuestByRoomIdAndUserId";
}
