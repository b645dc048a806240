/*
 * Turns JSON reply strings from the server into typed response beans, one static method per call,
 * all sharing one Gson built on first use by getGson. Most methods deserialize, pass the result to
 * UserInfoUtil.loginByError, and for list replies copy the instance payload, or a list nested
 * inside it, into the response's data field with setData. A handful return the bare Gson result
 * without loginByError. The index-page parsers first read the string as a BaseResponse to test
 * error code 1019. They then either build a fixed fallback or flatten the instance's sections into
 * one list of typed rows, with each section included according to Utils.checkPermissionInList.
 */
package open.school.app.network.response;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import open.school.app.bean.AliDetail;
import open.school.app.bean.TencentCloudDetail;
import open.school.app.bean.ability.AssessmentDetailResponse;
import open.school.app.bean.ability.MutualEvaluatedInstance;
import open.school.app.bean.ability.MutualEvaluatedResponse;
import open.school.app.bean.announcement.AnnouncementListInstance;
import open.school.app.bean.circle.ReplyChildListInstance;
import open.school.app.bean.comment.CommentDetailsInstance;
import open.school.app.bean.comment.CommentDetailsResponse;
import open.school.app.bean.common.QrCodeInfo;
import open.school.app.bean.group.GetAreaGroupInfoResponse;
import open.school.app.bean.group.GroupMemberForLeaderListInstance;
import open.school.app.bean.huodong.CourseChapterListInstance;
import open.school.app.bean.huodong.GetStepSimpleBaseInfoResponse;
import open.school.app.bean.huodong.Homework;
import open.school.app.bean.huodong.HuodongBaseStepInstance;
import open.school.app.bean.huodong.HuodongMemberInstance;
import open.school.app.bean.huodong.PloyvParameterForGuestsResponse;
import open.school.app.bean.huodong.PloyvParameterResponse;
import open.school.app.bean.huodong.PolyvLiveRecordResponse;
import open.school.app.bean.huodong.QuestionnaireAnswerListInstance;
import open.school.app.bean.huodong.QuestionnaireAnswerListResponse;
import open.school.app.bean.huodong.QuestionnaireReportResponse;
import open.school.app.bean.huodong.SsoTokenResponse;
import open.school.app.bean.huodong.StayHandlerInstance;
import open.school.app.bean.huodong.StayHandlerResponse;
import open.school.app.bean.huodong.WebAttachment;
import open.school.app.bean.index.AssessmentInstance;
import open.school.app.bean.index.AssessmentListResponse;
import open.school.app.bean.index.CapabilityAssessmentInstance;
import open.school.app.bean.index.CapabilityAssessmentResponse;
import open.school.app.bean.index.IndexData;
import open.school.app.bean.index.MutualEvaluationResponse;
import open.school.app.bean.index.PlanSchemeSchoolNum;
import open.school.app.bean.index.PlusHeadmasterIndexData;
import open.school.app.bean.index.PlusIndexData;
import open.school.app.bean.index.PlusTeacherIndexInstance;
import open.school.app.bean.index.PlusTeacherLearnSituation;
import open.school.app.bean.index.PlusTeachingIndexInstance;
import open.school.app.bean.index.PlusTeacingIndexData;
import open.school.app.bean.index.SchoolStatistics;
import open.school.app.bean.index.TeacherIndexInstance;
import open.school.app.bean.index.TeachingIndexInstance;
import open.school.app.bean.index.TeachingPageIndexStatic;
import open.school.app.bean.index.ToDoBean;
import open.school.app.bean.index.WorkStatistics;
import open.school.app.bean.index.area.AreaIndexPageInfo;
import open.school.app.bean.index.area.AreaLearnSituation;
import open.school.app.bean.index.area.PlusAreaIndexPageInfo;
import open.school.app.bean.index.area.SchoolLearnSituation;
import open.school.app.bean.index.headmaster.HeadmasterIndexInstance;
import open.school.app.bean.index.headmaster.PlusHeadmasterIndexInstance;
import open.school.app.bean.message.GetuiMessage;
import open.school.app.bean.mine.UserDetail;
import open.school.app.bean.resources.ResourceDetailInstance;
import open.school.app.bean.statistic.AcademicStatisticsInstance;
import open.school.app.bean.statistic.AcademicStatisticsResponse;
import open.school.app.bean.statistic.EvaluationCriterionResponse;
import open.school.app.bean.statistic.TaskResponse;
import open.school.app.bean.statistic.achievement.OtherAchievementStatisticsInstance;
import open.school.app.bean.statistic.huodong.HuodongStatisticsInstance;
import open.school.app.bean.statistic.qualified.EvaluationStatisticsInstance;
import open.school.app.bean.statistic.qualified.EvaluationStatisticsResponse;
import open.school.app.bean.statistic.qualified.QualifiedStatisticsInstance;
import open.school.app.bean.statistic.schoolbasedcircle.SchoolBasedCircleStatisticsInstance;
import open.school.app.bean.statistic.week.LoginStatisticsInstance;
import open.school.app.bean.user.ShowPrivacyPolicyResponse;
import open.school.app.bean.user.UserAgreePrivacyPolicyReponse;
import open.school.app.network.response.announcement.AnnouncementListResponse;
import open.school.app.network.response.announcement.JoinGroupListResponse;
import open.school.app.network.response.circle.TopicDetailResponse;
import open.school.app.network.response.circle.TopicListResponse;
import open.school.app.network.response.circle.TopicReplyChildrenResponse;
import open.school.app.network.response.circle.TopicReplyResponse;
import open.school.app.network.response.comment.ChildCommentListResponse;
import open.school.app.network.response.comment.ParentCommentListResponse;
import open.school.app.network.response.common.SchoolStageAndSubjectListResponse;
import open.school.app.network.response.common.UrgentNoticeResponse;
import open.school.app.network.response.course.ExcellentCourseCategoryResponse;
import open.school.app.network.response.course.ExcellentCourseViewHistoryListResponse;
import open.school.app.network.response.course.ExcellentCoursesListResponse;
import open.school.app.network.response.group.GroupMemberForAddListResponse;
import open.school.app.network.response.group.GroupMemberListResponse;
import open.school.app.network.response.group.GroupTypeListResponse;
import open.school.app.network.response.group.SchoolGroupListResponse;
import open.school.app.network.response.huodong.BreakPointResponse;
import open.school.app.network.response.huodong.CompleteCourseListResponse;
import open.school.app.network.response.huodong.CourseChapterListResponse;
import open.school.app.network.response.huodong.CourseListResponse;
import open.school.app.network.response.huodong.CourseListWithPageResponse;
import open.school.app.network.response.huodong.GlobalHuodongListResponse;
import open.school.app.network.response.huodong.HomeworkListResponse;
import open.school.app.network.response.huodong.HomeworkRecommendResponse;
import open.school.app.network.response.huodong.HomeworkResponse;
import open.school.app.network.response.huodong.HomeworkStepResponse;
import open.school.app.network.response.huodong.HuodongBaseStepResponse;
import open.school.app.network.response.huodong.HuodongChildCommentResponse;
import open.school.app.network.response.huodong.HuodongInfoResponse;
import open.school.app.network.response.huodong.HuodongMemberListResponse;
import open.school.app.network.response.huodong.HuodongParentCommentResponse;
import open.school.app.network.response.huodong.HuodongStepListResponse;
import open.school.app.network.response.huodong.LastLearnPositionResponse;
import open.school.app.network.response.huodong.LiveClassroomResponse;
import open.school.app.network.response.huodong.LiveRecordListResponse;
import open.school.app.network.response.huodong.LiveToolStepResponse;
import open.school.app.network.response.huodong.MineQuestionnaireStepResponse;
import open.school.app.network.response.huodong.QuestionnaireStepResponse;
import open.school.app.network.response.huodong.RecommendHuodongResponse;
import open.school.app.network.response.huodong.SaveCommentResponse;
import open.school.app.network.response.huodong.SignToolDetailResponse;
import open.school.app.network.response.huodong.SignUserListResponse;
import open.school.app.network.response.huodong.SignUserResponse;
import open.school.app.network.response.huodong.UserTestRecordResponse;
import open.school.app.network.response.index.TermResponse;
import open.school.app.network.response.index.area.AreaIndexHotActivityListResponse;
import open.school.app.network.response.index.area.AreaIndexPageInfoResponse;
import open.school.app.network.response.index.area.PlusAreaIndexPageInfoResponse;
import open.school.app.network.response.index.area.RankListResponse;
import open.school.app.network.response.index.headmaster.HeadmasterIndexResponse;
import open.school.app.network.response.index.headmaster.PlusHeadmasterIndexResponse;
import open.school.app.network.response.index.plansummary.AreaPlanSummaryListResponse;
import open.school.app.network.response.index.plansummary.PlanSchemeSchoolNumResponse;
import open.school.app.network.response.index.plansummary.PublishedSchoolListResponse;
import open.school.app.network.response.index.plansummary.TeachingPlanSummaryListResponse;
import open.school.app.network.response.index.plansummary.UnpublishedSchoolListResponse;
import open.school.app.network.response.index.teacher.PlusRecommendActivityListResponse;
import open.school.app.network.response.index.teacher.PlusTeacherIndexResponse;
import open.school.app.network.response.index.teacher.RecommendActivityListResponse;
import open.school.app.network.response.index.teacher.TeacherIndexResponse;
import open.school.app.network.response.index.teaching.PlusTeachingIndexResponse;
import open.school.app.network.response.index.teaching.TeachingIndexResponse;
import open.school.app.network.response.info.SchoolHuodongListResponse;
import open.school.app.network.response.info.SchoolUserListResponse;
import open.school.app.network.response.info.area.AreaInfoResponse;
import open.school.app.network.response.info.area.AreaListResponse;
import open.school.app.network.response.info.area.AreaPlanSchemeListResponse;
import open.school.app.network.response.info.area.AreaResourcesListResponse;
import open.school.app.network.response.info.area.SchoolListResponse;
import open.school.app.network.response.info.group.SchoolAchievementListResponse;
import open.school.app.network.response.info.group.TeacherGroupInfoResponse;
import open.school.app.network.response.info.school.SchoolInfoResponse;
import open.school.app.network.response.info.school.SchoolPlanSchemeListResponse;
import open.school.app.network.response.info.user.UserAchievementListResponse;
import open.school.app.network.response.info.user.UserGroupListResponse;
import open.school.app.network.response.info.user.UserHuodongListResponse;
import open.school.app.network.response.mine.MyMessageListResponse;
import open.school.app.network.response.mine.PlanSchemeAuditListResponse;
import open.school.app.network.response.mine.UserOrgRoleListResponse;
import open.school.app.network.response.password.PhoneInfoResponse;
import open.school.app.network.response.resources.ResourceDetailResponse;
import open.school.app.network.response.resources.ResourcesListResponse;
import open.school.app.network.response.statistic.AbilityDetailsInstance;
import open.school.app.network.response.statistic.AbilityDetailsResponse;
import open.school.app.network.response.statistic.AbilitySuperviseInstance;
import open.school.app.network.response.statistic.AbilitySuperviseResponse;
import open.school.app.network.response.statistic.HuodongStatisticsResponse;
import open.school.app.network.response.statistic.LoginStatisticsResponse;
import open.school.app.network.response.statistic.OtherAchievementStatisticsResponse;
import open.school.app.network.response.statistic.PeriodResponse;
import open.school.app.network.response.statistic.QualifiedStatisticsResponse;
import open.school.app.network.response.statistic.SchoolBasedCircleStatisticsResponse;
import open.school.app.network.response.statistic.TeacherAchievementListResponse;
import open.school.app.network.response.user.DictionaryListResponse;
import open.school.app.network.response.user.TeachingInfoListResponse;
import open.school.app.network.response.user.UserBasicInfoResponse;
import open.school.app.network.response.user.UserDetailResponse;
import open.school.app.post.huodong.JoinActivityParameter;
import open.school.app.post.huodong.SaveSignRecord;
import open.school.app.utils.UserInfoUtil;
import open.school.app.utils.Utils;

/**
 * Has only static members and keeps no state apart from the shared Gson, so callers use it without
 * creating an instance.
 */
public class JsonParser {
    /**
     * The single Gson every parser uses; it stays null until getGson first runs and is then reused
     * for every later parse.
     */
    private static Gson mGson;

    private static Gson getGson() {
        // Built on the first call only; later calls return the same object, so parse methods must
        // fetch it through getGson and never read mGson directly.
        if (mGson == null) {
            mGson = new Gson();
        }
        return mGson;
    }

    /**
     * Used when only the error code and message matter, so no data step follows. Malformed JSON
     * makes fromJson throw JsonSyntaxException, and because nothing in this class catches it, it
     * reaches the caller of any parse method.
     */
    public static BaseResponse parseBaseResponse(String s) {
        BaseResponse response = getGson().fromJson(s, BaseResponse.class);
        // loginByError gets the response as Gson built it, before it is returned; in most parsers
        // below this call also comes before setData fills the data field.
        UserInfoUtil.loginByError(response);
        return response;
    }

    /**
     * Same two steps as parseBaseResponse, with the payload typed by BooleanResponse.
     */
    public static BooleanResponse parseBooleanResponse(String s) {
        BooleanResponse response = getGson().fromJson(s, BooleanResponse.class);
        UserInfoUtil.loginByError(response);
        return response;
    }

    /**
     * Same flow for a reply carrying a string payload; parseLoginQRCodeConfirm at the end of the
     * class does exactly the same thing.
     */
    public static StringResponse parseStringResponse(String s) {
        StringResponse response = getGson().fromJson(s, StringResponse.class);
        UserInfoUtil.loginByError(response);
        return response;
    }

    /**
     * Returns the Gson result directly: unlike most parsers, this one and the three after it skip
     * loginByError, so their replies are never passed to it.
     */
    public static TencentCloudResponse parseTencentCloudResponse(String s) {
        return getGson().fromJson(s, TencentCloudResponse.class);
    }

    public static RemainsTotalSizeResponse parseRemainsTotalSize(String s) {
        return getGson().fromJson(s, RemainsTotalSizeResponse.class);
    }

    public static AliDetail parseAliDetail(String s) {
        return getGson().fromJson(s, AliDetail.class);
    }

    public static TencentCloudDetail parseTencentCloudDetail(String s) {
        return getGson().fromJson(s, TencentCloudDetail.class);
    }

    /**
     * The login reply is still routed through loginByError before reaching the caller, like the
     * general replies above.
     */
    public static LoginResponse parseLogin(String s) {
        LoginResponse response = getGson().fromJson(s, LoginResponse.class);
        UserInfoUtil.loginByError(response);
        return response;
    }

    /**
     * No loginByError call here; the captcha parameters are returned exactly as Gson produced
     * them.
     */
    public static CaptchaParamResponse parseCaptchaParam(String s) {
        return getGson().fromJson(s, CaptchaParamResponse.class);
    }

    /**
     * Deserialized and routed through loginByError, with no setData step, so the notice content is
     * read from the instance.
     */
    public static UrgentNoticeResponse parseUrgentNotice(String s) {
        UrgentNoticeResponse response = getGson().fromJson(s, UrgentNoticeResponse.class);
        UserInfoUtil.loginByError(response);
        return response;
    }

    /**
     * Copies the whole instance into data with setData, so list screens can read the roles through
     * getData; loginByError has already seen the response by the time data is filled.
     */
    public static UserOrgRoleListResponse parseUserOrgRoleList(String s) {
        UserOrgRoleListResponse response = getGson().fromJson(s, UserOrgRoleListResponse.class);
        UserInfoUtil.loginByError(response);
        // The pattern of loginByError followed by setData(getInstance()) recurs in many list
        // parsers below wherever the instance is itself the list.
        response.setData(response.getInstance());
        return response;
    }

    /**
     * Update-state reply is returned without loginByError, like the cloud and captcha parsers.
     */
    public static UpdateStateResponse parseUpdateState(String s) {
        return getGson().fromJson(s, UpdateStateResponse.class);
    }

    /**
     * Integer payload variant of parseBaseResponse, with the same two steps.
     */
    public static IntegerResponse parseIntegerResponse(String s) {
        IntegerResponse response = getGson().fromJson(s, IntegerResponse.class);
        UserInfoUtil.loginByError(response);
        return response;
    }

    /**
     * Phone-info reply: deserialized and routed through loginByError, with no data step.
     */
    public static PhoneInfoResponse parsePhoneInfo(String s) {
        PhoneInfoResponse response = getGson().fromJson(s, PhoneInfoResponse.class);
        UserInfoUtil.loginByError(response);
        return response;
    }

    public static UserBasicInfoResponse parseUserBasicInfo(String s) {
        UserBasicInfoResponse response = getGson().fromJson(s, UserBasicInfoResponse.class);
        UserInfoUtil.loginByError(response);
        return response;
    }

    /**
     * The instance itself is the list of stages and subjects, so it is copied unchanged into data.
     */
    public static SchoolStageAndSubjectListResponse parseSchoolStageAndSubjectList(String s) {
        SchoolStageAndSubjectListResponse response = getGson().fromJson(s, SchoolStageAndSubjectListResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(response.getInstance());
        return response;
    }

    public static UserHuodongListResponse parseUserHuodongList(String s) {
        UserHuodongListResponse response = getGson().fromJson(s, UserHuodongListResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(response.getInstance());
        return response;
    }

    public static UserAchievementListResponse parseUserAchievementList(String s) {
        UserAchievementListResponse response = getGson().fromJson(s, UserAchievementListResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(response.getInstance());
        return response;
    }

    /**
     * Here the instance is a wrapper and data comes from its own getData list; the chained call
     * needs a non-null instance, otherwise a NullPointerException leaves this method after
     * loginByError has already run.
     */
    public static MyMessageListResponse parseMyMessageList(String s) {
        MyMessageListResponse response = getGson().fromJson(s, MyMessageListResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(response.getInstance().getData());
        return response;
    }

    /**
     * getInstance is cast to AnnouncementListInstance to reach its announcement list, which
     * becomes data.
     */
    public static AnnouncementListResponse parseAnnouncementList(String s) {
        AnnouncementListResponse response = getGson().fromJson(s, AnnouncementListResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(((AnnouncementListInstance) response.getInstance()).getListAnnouncement());
        return response;
    }

    public static GroupTypeListResponse parseGroupTypeList(String s) {
        GroupTypeListResponse response = getGson().fromJson(s, GroupTypeListResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(response.getInstance());
        return response;
    }

    /**
     * Parses into GroupMemberForAddListResponse and takes the members list from the instance cast
     * to GroupMemberForLeaderListInstance.
     */
    public static GroupMemberForAddListResponse parseGroupMemberForLeaderList(String s) {
        GroupMemberForAddListResponse response = getGson().fromJson(s, GroupMemberForAddListResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(((GroupMemberForLeaderListInstance) response.getInstance()).getMembers());
        return response;
    }

    /**
     * No setData step, so the area group info stays under the instance.
     */
    public static GetAreaGroupInfoResponse parseGetAreGroupInfo(String s) {
        GetAreaGroupInfoResponse response = getGson().fromJson(s, GetAreaGroupInfoResponse.class);
        UserInfoUtil.loginByError(response);
        return response;
    }

    public static UserGroupListResponse parseUserGroupList(String s) {
        UserGroupListResponse response = getGson().fromJson(s, UserGroupListResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(response.getInstance());
        return response;
    }

    public static SchoolGroupListResponse parseSchoolGroupList(String s) {
        SchoolGroupListResponse response = getGson().fromJson(s, SchoolGroupListResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(response.getInstance());
        return response;
    }

    public static open.school.app.network.response.info.SchoolGroupListResponse parseTeacherGroupList(String s) {
        // Written fully qualified because this file already imports a different
        // SchoolGroupListResponse from the group package, and Java allows only one import per
        // simple name.
        open.school.app.network.response.info.SchoolGroupListResponse response = getGson()
                .fromJson(s, open.school.app.network.response.info.SchoolGroupListResponse.class);
        UserInfoUtil.loginByError(response);
        // Unlike the group-package parse above, which copies the instance whole, data here is the
        // instance's inner getData list.
        response.setData(response.getInstance().getData());
        return response;
    }

    public static TeacherGroupInfoResponse parseTeacherGroupInfo(String s) {
        TeacherGroupInfoResponse response = getGson().fromJson(s, TeacherGroupInfoResponse.class);
        UserInfoUtil.loginByError(response);
        return response;
    }

    /**
     * Paged user list: the inner getData list of the instance becomes data; the school activity,
     * achievement and member parsers that follow have the same shape and the same need for a
     * non-null instance.
     */
    public static SchoolUserListResponse parseSchoolUserList(String s) {
        SchoolUserListResponse response = getGson().fromJson(s, SchoolUserListResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(response.getInstance().getData());
        return response;
    }

    public static SchoolHuodongListResponse parseSchoolHuodongList(String s) {
        SchoolHuodongListResponse response = getGson().fromJson(s, SchoolHuodongListResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(response.getInstance().getData());
        return response;
    }

    public static SchoolAchievementListResponse parseSchoolAchievementList(String s) {
        SchoolAchievementListResponse response = getGson().fromJson(s, SchoolAchievementListResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(response.getInstance().getData());
        return response;
    }

    public static GroupMemberListResponse parseGroupMemberList(String s) {
        GroupMemberListResponse response = getGson().fromJson(s, GroupMemberListResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(response.getInstance().getData());
        return response;
    }

    /**
     * The instance is itself the list of groups and is copied to data.
     */
    public static JoinGroupListResponse parseJoinGroupList(String s) {
        JoinGroupListResponse response = getGson().fromJson(s, JoinGroupListResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(response.getInstance());
        return response;
    }

    /**
     * Casts to StayHandlerInstance and lifts its data list into the response.
     */
    public static StayHandlerResponse parseStayHandle(String s) {
        StayHandlerResponse response = getGson().fromJson(s, StayHandlerResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(((StayHandlerInstance) response.getInstance()).getData());
        return response;
    }

    /**
     * Same cast-and-lift for assessments through AssessmentInstance.
     */
    public static AssessmentListResponse parseAssessmentList(String s) {
        AssessmentListResponse response = getGson().fromJson(s, AssessmentListResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(((AssessmentInstance) response.getInstance()).getData());
        return response;
    }

    /**
     * No setData step; the school detail stays in the instance, as the area detail does in
     * parseAreaInfo.
     */
    public static SchoolInfoResponse parseSchoolInfo(String s) {
        SchoolInfoResponse response = getGson().fromJson(s, SchoolInfoResponse.class);
        UserInfoUtil.loginByError(response);
        return response;
    }

    public static SchoolPlanSchemeListResponse parseSchoolPlanSchemeList(String s) {
        SchoolPlanSchemeListResponse response = getGson().fromJson(s, SchoolPlanSchemeListResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(response.getInstance().getData());
        return response;
    }

    public static AreaInfoResponse parseAreaInfo(String s) {
        AreaInfoResponse response = getGson().fromJson(s, AreaInfoResponse.class);
        UserInfoUtil.loginByError(response);
        return response;
    }

    /**
     * Area, school, resource and plan-scheme lists all lift instance.getData into data and all
     * need a non-null instance.
     */
    public static AreaListResponse parseAreaList(String s) {
        AreaListResponse response = getGson().fromJson(s, AreaListResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(response.getInstance().getData());
        return response;
    }

    public static SchoolListResponse parseSchoolList(String s) {
        SchoolListResponse response = getGson().fromJson(s, SchoolListResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(response.getInstance().getData());
        return response;
    }

    public static AreaResourcesListResponse parseAreaResourcesList(String s) {
        AreaResourcesListResponse response = getGson().fromJson(s, AreaResourcesListResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(response.getInstance().getData());
        return response;
    }

    public static AreaPlanSchemeListResponse parseAreaPlanSchemeList(String s) {
        AreaPlanSchemeListResponse response = getGson().fromJson(s, AreaPlanSchemeListResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(response.getInstance().getData());
        return response;
    }

    /**
     * Builds the area index screen's row list. Permission keys decide which sections appear; each
     * section is either a row of one type followed by retyped items, or, when its list is empty, a
     * lone row of another type.
     */
    public static AreaIndexPageInfoResponse parseAreaIndexPageInfo(String s) {
        // First pass reads only the common fields so error 1019 can be checked before the full
        // type is parsed; loginByError runs on this pass, which is why the second parse below does
        // not call it again.
        BaseResponse response = getGson().fromJson(s, BaseResponse.class);
        UserInfoUtil.loginByError(response);
        // error 1019: build a response holding only the empty-section placeholder rows
        if (response.getErrorCode() == 1019) {
            // Copies code and message so the caller still sees error 1019 on the fallback
            // response.
            AreaIndexPageInfoResponse response1 = new AreaIndexPageInfoResponse();
            response1.setErrorCode(response.getErrorCode());
            response1.setErrorMsg(response.getErrorMsg());
            AreaIndexPageInfo info = new AreaIndexPageInfo();
            response1.setInstance(info);
            // An empty AreaLearnSituation is attached so the returned instance does not hold null
            // for it on this path.
            info.setAreaLearnSituation(new AreaLearnSituation());
            // Fallback rows are types 101 then 102, the same types the ranking and hot-activity
            // sections below add when their lists are empty.
            List<IndexData> list = new ArrayList<>();
            IndexData data = new IndexData();
            data.setType(101);
            list.add(data);
            IndexData data1 = new IndexData();
            data1.setType(102);
            list.add(data1);
            response1.setData(list);
            return response1;
        }
        // Second parse of the same string, now into the full type; every section below
        // dereferences its instance without a null check.
        AreaIndexPageInfoResponse response1 = getGson().fromJson(s, AreaIndexPageInfoResponse.class);
        // Declared as a raw List; every element added below is an IndexData.
        List list = new ArrayList<>();
        AreaIndexPageInfo instance = response1.getInstance();
        List<IndexData> todaySignTaskList = instance.getTodaySignTaskList();
        boolean empty = Utils.isEmpty(todaySignTaskList);
        // Cursor for the hot-activity loop at the end; no earlier step changes it, so that loop
        // starts at index 0.
        int i = 0;
        // Sign tasks need no permission: a 203 row, then every task retyped to 5 and appended as
        // the same objects, so the instance's own list is changed too.
        if (!empty) {
            IndexData data = new IndexData();
            data.setType(203);
            list.add(data);
            for (int i1 = 0; i1 < todaySignTaskList.size(); i1++) {
                todaySignTaskList.get(i1).setType(5);
            }
            list.addAll(todaySignTaskList);
        }
        // To-do section, shown only when checkPermissionInList approves this key; an empty list
        // yields a single type 103 row instead.
        if (Utils.checkPermissionInList("Mobile48")) {
            ArrayList<ToDoBean> toDoList = (ArrayList) instance.getToDoList();
            if (Utils.isEmpty(toDoList)) {
                IndexData data = new IndexData();
                data.setType(103);
                list.add(data);
            } else {
                IndexData data = new IndexData();
                data.setType(204);
                int size = toDoList.size();
                // showMore is true from three items up, yet every to-do is still listed: 4 to-dos
                // give one 204 row with showMore true followed by four type 6 rows, while 2 give
                // showMore false and two rows.
                if (size >= 3) {
                    data.setShowMore(true);
                } else {
                    data.setShowMore(false);
                }
                list.add(data);
                for (int i1 = 0; i1 < size; i1++) {
                    IndexData data1 = new IndexData();
                    data1.setToDoBean(toDoList.get(i1));
                    data1.setType(6);
                    list.add(data1);
                }
            }
        }
        // Ranking section: a 201 row, then at most the first three entries, typed 1, 2 and 3 by
        // position; five entries give rows typed 1, 2, 3 and the last two are left out.
        if (Utils.checkPermissionInList("Mobile36")) {
            List<IndexData> areaOrSchoolRank = instance.getAreaOrSchoolRank();
            if (Utils.isEmpty(areaOrSchoolRank)) {
                IndexData data = new IndexData();
                data.setType(101);
                list.add(data);
            } else {
                IndexData data = new IndexData();
                data.setType(201);
                list.add(data);
                // Branches by size so no index past the end is read; any size of three or more
                // takes the last branch.
                if (areaOrSchoolRank.size() == 1) {
                    AddAreaIndexItem(list, areaOrSchoolRank, 0, 1);
                } else if (areaOrSchoolRank.size() == 2) {
                    AddAreaIndexItem(list, areaOrSchoolRank, 0, 1);
                    AddAreaIndexItem(list, areaOrSchoolRank, 1, 2);
                } else {
                    AddAreaIndexItem(list, areaOrSchoolRank, 0, 1);
                    AddAreaIndexItem(list, areaOrSchoolRank, 1, 2);
                    AddAreaIndexItem(list, areaOrSchoolRank, 2, 3);
                }
            }
        }
        // Banner row is added whenever the banner list is non-empty, with no permission check.
        if (!Utils.isEmpty(instance.getBannerList())) {
            IndexData data = new IndexData();
            data.setType(7);
            // Relies on a new IndexData returning a mutable banner list; it is cleared and then
            // filled from the instance, so the row holds its own list while the banner beans
            // themselves are shared.
            data.getBannerList().clear();
            data.getBannerList().addAll(instance.getBannerList());
            list.add(data);
        }
        // Hot activities: a 202 row, then every activity typed 4, or a single 102 row when there
        // are none.
        if (Utils.checkPermissionInList("Mobile20")) {
            ArrayList<IndexData> hotActivity = (ArrayList) instance.getHotActivity();
            if (Utils.isEmpty(hotActivity)) {
                IndexData data = new IndexData();
                data.setType(102);
                list.add(data);
            } else {
                IndexData data = new IndexData();
                data.setType(202);
                list.add(data);
                for (; i < hotActivity.size(); i++) {
                    AddAreaIndexItem(list, hotActivity, i, 4);
                }
            }
        }
        // With every key granted, 2 sign tasks, 4 to-dos, 5 ranks, some banners and 2 hot
        // activities give the type order 203, 5, 5, 204, 6, 6, 6, 6, 201, 1, 2, 3, 7, 202, 4, 4,
        // sixteen rows in all.
        response1.setData(list);
        return response1;
    }

    public static PlusAreaIndexPageInfoResponse parsePlusAreaIndexPageInfo(String s) {
        BaseResponse response = getGson().fromJson(s, BaseResponse.class);
        UserInfoUtil.loginByError(response);
        // Error 1019 gets the same two-row fallback as parseAreaIndexPageInfo, here with a
        // PlusAreaIndexPageInfo instance; this variant has no sign-task or ranking section.
        if (response.getErrorCode() == 1019) {
            PlusAreaIndexPageInfoResponse response1 = new PlusAreaIndexPageInfoResponse();
            response1.setErrorCode(response.getErrorCode());
            response1.setErrorMsg(response.getErrorMsg());
            PlusAreaIndexPageInfo info = new PlusAreaIndexPageInfo();
            response1.setInstance(info);
            info.setAreaLearnSituation(new AreaLearnSituation());
            List<IndexData> list = new ArrayList<>();
            IndexData data = new IndexData();
            data.setType(101);
            list.add(data);
            IndexData data1 = new IndexData();
            data1.setType(102);
            list.add(data1);
            response1.setData(list);
            return response1;
        }
        PlusAreaIndexPageInfoResponse response1 = getGson().fromJson(s, PlusAreaIndexPageInfoResponse.class);
        // Typed as List<IndexData>, unlike the raw list in the non-Plus parser, since every row
        // here is an IndexData.
        List<IndexData> list = new ArrayList<>();
        PlusAreaIndexPageInfo instance = response1.getInstance();
        // Read once up front; only the to-do section uses it.
        boolean checkPermissionInList = Utils.checkPermissionInList("Mobile48");
        int i = 0;
        if (checkPermissionInList) {
            ArrayList<ToDoBean> toDoList = (ArrayList) instance.getToDoList();
            if (Utils.isEmpty(toDoList)) {
                IndexData data = new IndexData();
                data.setType(103);
                list.add(data);
            } else {
                IndexData data = new IndexData();
                data.setType(204);
                int size = toDoList.size();
                if (size >= 3) {
                    data.setShowMore(true);
                } else {
                    data.setShowMore(false);
                }
                list.add(data);
                for (int i1 = 0; i1 < size; i1++) {
                    IndexData data1 = new IndexData();
                    data1.setToDoBean(toDoList.get(i1));
                    data1.setType(6);
                    list.add(data1);
                }
            }
        }
        if (!Utils.isEmpty(instance.getBannerList())) {
            IndexData data = new IndexData();
            data.setType(7);
            data.getBannerList().clear();
            data.getBannerList().addAll(instance.getBannerList());
            list.add(data);
        }
        if (Utils.checkPermissionInList("Mobile20")) {
            ArrayList<IndexData> hotActivity = (ArrayList) instance.getHotActivity();
            if (Utils.isEmpty(hotActivity)) {
                IndexData data = new IndexData();
                data.setType(102);
                list.add(data);
            } else {
                IndexData data = new IndexData();
                data.setType(202);
                list.add(data);
                // Retypes and appends inline instead of calling AddAreaIndexItem; the effect is
                // the same, and the instance's hot list is changed in place.
                for (; i < hotActivity.size(); i++) {
                    hotActivity.get(i).setType(4);
                    list.add(hotActivity.get(i));
                }
            }
        }
        response1.setData(list);
        return response1;
    }

    // tags the item at the given index with the row type and appends it
    private static void AddAreaIndexItem(List<IndexData> list, List<IndexData> list1, int i, int i1) {
        // Mutates the element inside the source list, so the instance's list carries the new type
        // too; i must be a valid index of list1 or get throws IndexOutOfBoundsException.
        list1.get(i).setType(i1);
        // Appends the same object, not a copy, after the type change.
        list.add(list1.get(i));
    }

    /**
     * Same retype-and-append for PlusIndexData lists, used by the Plus teacher index.
     */
    private static void AddPlusIndexItem(List<PlusIndexData> list, List<PlusIndexData> list1, int i, int i1) {
        list1.get(i).setType(i1);
        list.add(list1.get(i));
    }

    /**
     * Hot-activity list reply: the whole instance becomes data.
     */
    public static AreaIndexHotActivityListResponse parseAreaIndexHotActivityList(String s) {
        AreaIndexHotActivityListResponse response = getGson().fromJson(s, AreaIndexHotActivityListResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(response.getInstance());
        return response;
    }

    /**
     * Term list reply: the instance is the list and is copied to data.
     */
    public static TermResponse parseTermLIst(String s) {
        TermResponse response = getGson().fromJson(s, TermResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(response.getInstance());
        return response;
    }

    /**
     * Teacher index rows: sign tasks, to-dos, banners, the teacher's joined activities under key
     * Mobile39 and school activities under key Mobile19.
     */
    public static TeacherIndexResponse parseTeacherIndex(String s) {
        BaseResponse response = getGson().fromJson(s, BaseResponse.class);
        UserInfoUtil.loginByError(response);
        // The 1019 fallback uses a TeacherIndexInstance carrying an empty
        // PlusTeacherLearnSituation and the rows 101 and 102.
        if (response.getErrorCode() == 1019) {
            TeacherIndexResponse response1 = new TeacherIndexResponse();
            response1.setErrorCode(response.getErrorCode());
            response1.setErrorMsg(response.getErrorMsg());
            TeacherIndexInstance instance = new TeacherIndexInstance();
            response1.setInstance(instance);
            instance.setTeacherLearnSituation(new PlusTeacherLearnSituation());
            List<IndexData> list = new ArrayList<>();
            IndexData data = new IndexData();
            data.setType(101);
            list.add(data);
            IndexData data1 = new IndexData();
            data1.setType(102);
            list.add(data1);
            response1.setData(list);
            return response1;
        }
        // Full parse after loginByError has already run on the BaseResponse pass.
        TeacherIndexResponse response1 = getGson().fromJson(s, TeacherIndexResponse.class);
        List list = new ArrayList<>();
        TeacherIndexInstance instance = response1.getInstance();
        List<IndexData> todaySignTaskList = instance.getTodaySignTaskList();
        boolean empty = Utils.isEmpty(todaySignTaskList);
        int i = 0;
        if (!empty) {
            IndexData data = new IndexData();
            data.setType(203);
            list.add(data);
            for (int i1 = 0; i1 < todaySignTaskList.size(); i1++) {
                todaySignTaskList.get(i1).setType(5);
            }
            list.addAll(todaySignTaskList);
        }
        if (Utils.checkPermissionInList("Mobile48")) {
            ArrayList<ToDoBean> toDoList = (ArrayList) instance.getToDoList();
            if (Utils.isEmpty(toDoList)) {
                IndexData data = new IndexData();
                data.setType(103);
                list.add(data);
            } else {
                IndexData data = new IndexData();
                data.setType(204);
                int size = toDoList.size();
                if (size >= 3) {
                    data.setShowMore(true);
                } else {
                    data.setShowMore(false);
                }
                list.add(data);
                for (int i1 = 0; i1 < size; i1++) {
                    IndexData data1 = new IndexData();
                    data1.setToDoBean(toDoList.get(i1));
                    data1.setType(6);
                    list.add(data1);
                }
            }
        }
        if (!Utils.isEmpty(instance.getBannerList())) {
            IndexData data = new IndexData();
            data.setType(7);
            data.getBannerList().clear();
            data.getBannerList().addAll(instance.getBannerList());
            list.add(data);
        }
        // Unlike the area ranking, every joined activity is listed and each is typed 1; an empty
        // list gives one 101 row.
        if (Utils.checkPermissionInList("Mobile39")) {
            List<IndexData> teacherJoinActivityList = instance.getTeacherJoinActivityList();
            if (Utils.isEmpty(teacherJoinActivityList)) {
                IndexData data = new IndexData();
                data.setType(101);
                list.add(data);
            } else {
                IndexData data = new IndexData();
                data.setType(201);
                list.add(data);
                for (int i1 = 0; i1 < teacherJoinActivityList.size(); i1++) {
                    AddAreaIndexItem(list, teacherJoinActivityList, i1, 1);
                }
            }
        }
        // All school activities are typed 2 under a 202 row, or a single 102 row is added; the
        // loop reuses the cursor i, still 0 here.
        if (Utils.checkPermissionInList("Mobile19")) {
            ArrayList<IndexData> randomlySchoolActivityList = (ArrayList) instance.getRandomlySchoolActivityList();
            if (Utils.isEmpty(randomlySchoolActivityList)) {
                IndexData data = new IndexData();
                data.setType(102);
                list.add(data);
            } else {
                IndexData data = new IndexData();
                data.setType(202);
                list.add(data);
                for (; i < randomlySchoolActivityList.size(); i++) {
                    AddAreaIndexItem(list, randomlySchoolActivityList, i, 2);
                }
            }
        }
        // With every key granted, no sign tasks, no to-dos, no banners, 2 joined and 1 school
        // activity, the rows are typed 103, 201, 1, 1, 202, 2.
        response1.setData(list);
        return response1;
    }

    /**
     * Recommended activity list: the instance is copied to data, as in the Plus variant after it.
     */
    public static RecommendActivityListResponse parseRecommendActivityList(String s) {
        RecommendActivityListResponse response = getGson().fromJson(s, RecommendActivityListResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(response.getInstance());
        return response;
    }

    public static PlusRecommendActivityListResponse parsePlusRecommendActivityList(String s) {
        PlusRecommendActivityListResponse response = getGson().fromJson(s, PlusRecommendActivityListResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(response.getInstance());
        return response;
    }

    /**
     * Plus teacher index: on 1019 a single type 100 row; otherwise to-do, banner, step,
     * joined-activity and ability-point sections built from PlusIndexData.
     */
    public static PlusTeacherIndexResponse parsePlusTeacherIndex(String s) {
        BaseResponse response = getGson().fromJson(s, BaseResponse.class);
        UserInfoUtil.loginByError(response);
        if (response.getErrorCode() == 1019) {
            PlusTeacherIndexResponse response1 = new PlusTeacherIndexResponse();
            response1.setErrorCode(response.getErrorCode());
            response1.setErrorMsg(response.getErrorMsg());
            PlusTeacherIndexInstance instance = new PlusTeacherIndexInstance();
            response1.setInstance(instance);
            instance.setTeacherLearnSituation(new PlusTeacherLearnSituation());
            List<PlusIndexData> list = new ArrayList<>();
            PlusIndexData data = new PlusIndexData();
            // Only one fallback row here, type 100, unlike the two rows of the non-Plus parsers.
            data.setType(100);
            list.add(data);
            response1.setData(list);
            return response1;
        }
        PlusTeacherIndexResponse response1 = getGson().fromJson(s, PlusTeacherIndexResponse.class);
        List<PlusIndexData> list = new ArrayList<>();
        PlusTeacherIndexInstance instance = response1.getInstance();
        boolean checkPermissionInList = Utils.checkPermissionInList("Mobile48");
        int i = 0;
        if (checkPermissionInList) {
            ArrayList<ToDoBean> toDoList = (ArrayList) instance.getToDoList();
            if (Utils.isEmpty(toDoList)) {
                PlusIndexData data = new PlusIndexData();
                data.setType(103);
                list.add(data);
            } else {
                PlusIndexData data = new PlusIndexData();
                data.setType(204);
                int size = toDoList.size();
                if (size >= 3) {
                    data.setShowMore(true);
                } else {
                    data.setShowMore(false);
                }
                list.add(data);
                for (int i1 = 0; i1 < size; i1++) {
                    PlusIndexData data1 = new PlusIndexData();
                    data1.setToDoBean(toDoList.get(i1));
                    data1.setType(6);
                    list.add(data1);
                }
            }
        }
        if (!Utils.isEmpty(instance.getBannerList())) {
            PlusIndexData data = new PlusIndexData();
            data.setType(7);
            data.getBannerList().clear();
            data.getBannerList().addAll(instance.getBannerList());
            list.add(data);
        }
        if (Utils.checkPermissionInList("Mobile34")) {
            // Steps section: all steps typed 1 under a 201 row, or one 101 row when empty.
            List<PlusIndexData> stepList = instance.getStepList();
            if (Utils.isEmpty(stepList)) {
                PlusIndexData data = new PlusIndexData();
                data.setType(101);
                list.add(data);
            } else {
                PlusIndexData data = new PlusIndexData();
                data.setType(201);
                int size = stepList.size();
                // showMore is only ever set true; below three items it keeps whatever a new
                // PlusIndexData holds.
                if (size >= 3) {
                    data.setShowMore(true);
                }
                list.add(data);
                for (int i1 = 0; i1 < size; i1++) {
                    AddPlusIndexItem(list, stepList, i1, 1);
                }
            }
        }
        if (Utils.checkPermissionInList("Mobile21")) {
            List<PlusIndexData> teacherJoinActivityList = instance.getTeacherJoinActivityList();
            if (Utils.isEmpty(teacherJoinActivityList)) {
                PlusIndexData data = new PlusIndexData();
                // An empty joined-activity list is marked by type 100, the same type the 1019
                // fallback uses.
                data.setType(100);
                list.add(data);
            } else {
                PlusIndexData data = new PlusIndexData();
                data.setType(202);
                int size = teacherJoinActivityList.size();
                if (size >= 3) {
                    data.setShowMore(true);
                }
                list.add(data);
                // Every joined activity is listed, each typed 2, whatever the size compared with
                // three.
                for (int i1 = 0; i1 < size; i1++) {
                    AddPlusIndexItem(list, teacherJoinActivityList, i1, 2);
                }
            }
        }
        if (Utils.checkPermissionInList("Mobile05")) {
            ArrayList<PlusIndexData> abilityPointList = (ArrayList) instance.getAbilityPointList();
            // No row at all is added when there are no ability points, unlike the other sections.
            if (!Utils.isEmpty(abilityPointList)) {
                PlusIndexData data = new PlusIndexData();
                data.setType(203);
                int size = abilityPointList.size();
                // at most three ability points are shown
                if (size >= 3) {
                    data.setShowMore(true);
                    size = 3;
                }
                list.add(data);
                // The cursor i starts at 0 here and positions 0, 1 and 2 are typed 3, 4 and 5.
                // With 5 points the row gets showMore and only three items follow; with 2 points
                // they are typed 3 and 4 and showMore stays unset.
                for (; i < size; i++) {
                    if (i == 0) {
                        AddPlusIndexItem(list, abilityPointList, i, 3);
                    } else if (i == 1) {
                        AddPlusIndexItem(list, abilityPointList, i, 4);
                    } else {
                        AddPlusIndexItem(list, abilityPointList, i, 5);
                    }
                }
            }
        }
        response1.setData(list);
        return response1;
    }

    /**
     * Headmaster index rows: sign tasks, to-dos, teacher groups under key Mobile37, banners and
     * joined activities under key Mobile21.
     */
    public static HeadmasterIndexResponse parseHeadmasterIndex(String s) {
        BaseResponse response = getGson().fromJson(s, BaseResponse.class);
        UserInfoUtil.loginByError(response);
        if (response.getErrorCode() == 1019) {
            HeadmasterIndexResponse response1 = new HeadmasterIndexResponse();
            response1.setErrorCode(response.getErrorCode());
            response1.setErrorMsg(response.getErrorMsg());
            HeadmasterIndexInstance instance = new HeadmasterIndexInstance();
            response1.setInstance(instance);
            // The fallback instance carries an empty SchoolLearnSituation alongside rows 101 and
            // 102.
            instance.setSchoolLearnSituation(new SchoolLearnSituation());
            List<IndexData> list = new ArrayList<>();
            IndexData data = new IndexData();
            data.setType(101);
            list.add(data);
            IndexData data1 = new IndexData();
            data1.setType(102);
            list.add(data1);
            response1.setData(list);
            return response1;
        }
        HeadmasterIndexResponse response1 = getGson().fromJson(s, HeadmasterIndexResponse.class);
        List list = new ArrayList<>();
        HeadmasterIndexInstance instance = response1.getInstance();
        List<IndexData> todaySignTaskList = instance.getTodaySignTaskList();
        boolean empty = Utils.isEmpty(todaySignTaskList);
        int i = 0;
        if (!empty) {
            IndexData data = new IndexData();
            data.setType(203);
            list.add(data);
            for (int i1 = 0; i1 < todaySignTaskList.size(); i1++) {
                todaySignTaskList.get(i1).setType(5);
            }
            list.addAll(todaySignTaskList);
        }
        if (Utils.checkPermissionInList("Mobile48")) {
            ArrayList<ToDoBean> toDoList = (ArrayList) instance.getToDoList();
            if (Utils.isEmpty(toDoList)) {
                IndexData data = new IndexData();
                data.setType(103);
                list.add(data);
            } else {
                IndexData data = new IndexData();
                data.setType(204);
                int size = toDoList.size();
                if (size >= 3) {
                    data.setShowMore(true);
                } else {
                    data.setShowMore(false);
                }
                list.add(data);
                for (int i1 = 0; i1 < size; i1++) {
                    IndexData data1 = new IndexData();
                    data1.setToDoBean(toDoList.get(i1));
                    data1.setType(6);
                    list.add(data1);
                }
            }
        }
        // At most three groups, typed 1 to 3 by position as in the area ranking section; an empty
        // list gives a 101 row.
        if (Utils.checkPermissionInList("Mobile37")) {
            List<IndexData> excellentTeacherGroupList = instance.getExcellentTeacherGroupList();
            if (Utils.isEmpty(excellentTeacherGroupList)) {
                IndexData data = new IndexData();
                data.setType(101);
                list.add(data);
            } else {
                IndexData data = new IndexData();
                data.setType(201);
                list.add(data);
                if (excellentTeacherGroupList.size() == 1) {
                    AddAreaIndexItem(list, excellentTeacherGroupList, 0, 1);
                } else if (excellentTeacherGroupList.size() == 2) {
                    AddAreaIndexItem(list, excellentTeacherGroupList, 0, 1);
                    AddAreaIndexItem(list, excellentTeacherGroupList, 1, 2);
                } else {
                    AddAreaIndexItem(list, excellentTeacherGroupList, 0, 1);
                    AddAreaIndexItem(list, excellentTeacherGroupList, 1, 2);
                    AddAreaIndexItem(list, excellentTeacherGroupList, 2, 3);
                }
            }
        }
        // Here the banner row sits after the group section and before the joined activities.
        if (!Utils.isEmpty(instance.getBannerList())) {
            IndexData data = new IndexData();
            data.setType(7);
            data.getBannerList().clear();
            data.getBannerList().addAll(instance.getBannerList());
            list.add(data);
        }
        if (Utils.checkPermissionInList("Mobile21")) {
            List<IndexData> teacherJoinActivity = instance.getTeacherJoinActivity();
            if (Utils.isEmpty(teacherJoinActivity)) {
                IndexData data = new IndexData();
                data.setType(102);
                list.add(data);
            } else {
                IndexData data = new IndexData();
                data.setType(202);
                list.add(data);
                // All joined activities are typed 4 through AddAreaIndexItem, starting from i at
                // 0.
                for (; i < teacherJoinActivity.size(); i++) {
                    AddAreaIndexItem(list, teacherJoinActivity, i, 4);
                }
            }
        }
        response1.setData(list);
        return response1;
    }

    /**
     * Plus headmaster index: on 1019 one type 100 row with an empty SchoolStatistics; otherwise
     * to-do, banner, ability-point, waitAuditActivity and joined-activity sections of
     * PlusHeadmasterIndexData.
     */
    public static PlusHeadmasterIndexResponse parsePlusHeadmasterIndex(String s) {
        BaseResponse response = getGson().fromJson(s, BaseResponse.class);
        UserInfoUtil.loginByError(response);
        if (response.getErrorCode() == 1019) {
            PlusHeadmasterIndexResponse response1 = new PlusHeadmasterIndexResponse();
            response1.setErrorCode(response.getErrorCode());
            response1.setErrorMsg(response.getErrorMsg());
            PlusHeadmasterIndexInstance instance = new PlusHeadmasterIndexInstance();
            response1.setInstance(instance);
            instance.setSchoolStatistics(new SchoolStatistics());
            List<PlusHeadmasterIndexData> list = new ArrayList<>();
            PlusHeadmasterIndexData data = new PlusHeadmasterIndexData();
            data.setType(100);
            list.add(data);
            response1.setData(list);
            return response1;
        }
        PlusHeadmasterIndexResponse response1 = getGson().fromJson(s, PlusHeadmasterIndexResponse.class);
        // Raw list again; every element added is a PlusHeadmasterIndexData.
        List list = new ArrayList<>();
        PlusHeadmasterIndexInstance instance = response1.getInstance();
        boolean checkPermissionInList = Utils.checkPermissionInList("Mobile48");
        // Used only by the joined-activity loop at the end.
        int i = 0;
        if (checkPermissionInList) {
            ArrayList<ToDoBean> toDoList = (ArrayList) instance.getToDoList();
            if (Utils.isEmpty(toDoList)) {
                PlusHeadmasterIndexData data = new PlusHeadmasterIndexData();
                data.setType(103);
                list.add(data);
            } else {
                PlusHeadmasterIndexData data = new PlusHeadmasterIndexData();
                data.setType(204);
                int size = toDoList.size();
                if (size >= 3) {
                    data.setShowMore(true);
                } else {
                    data.setShowMore(false);
                }
                list.add(data);
                for (int i1 = 0; i1 < size; i1++) {
                    PlusHeadmasterIndexData data1 = new PlusHeadmasterIndexData();
                    data1.setToDoBean(toDoList.get(i1));
                    data1.setType(6);
                    list.add(data1);
                }
            }
        }
        if (!Utils.isEmpty(instance.getBannerList())) {
            PlusHeadmasterIndexData data = new PlusHeadmasterIndexData();
            data.setType(7);
            data.getBannerList().clear();
            data.getBannerList().addAll(instance.getBannerList());
            list.add(data);
        }
        // Each section's list is read before its permission check, but it is only touched when the
        // check passes.
        List<PlusHeadmasterIndexData> abilityPointList = instance.getAbilityPointList();
        if (Utils.checkPermissionInList("Mobile05")) {
            if (!Utils.isEmpty(abilityPointList)) {
                PlusHeadmasterIndexData data = new PlusHeadmasterIndexData();
                data.setType(201);
                // showMore here needs exactly three items, not three or more: 3 points set it, 4
                // points leave it unset.
                if (abilityPointList.size() == 3) {
                    data.setShowMore(true);
                }
                list.add(data);
                // All points are typed 1 and then appended as one block with addAll, so the
                // instance list itself now holds type 1.
                for (int i1 = 0; i1 < abilityPointList.size(); i1++) {
                    abilityPointList.get(i1).setType(1);
                }
                list.addAll(abilityPointList);
            } else {
                // An empty ability list in this parser gives a type 100 row rather than being
                // skipped.
                PlusHeadmasterIndexData data = new PlusHeadmasterIndexData();
                data.setType(100);
                list.add(data);
            }
        }
        List<PlusHeadmasterIndexData> waitAuditActivity = instance.getWaitAuditActivity();
        if (Utils.checkPermissionInList("Mobile38")) {
            // waitAuditActivity: a 202 row, then every item typed 2, or a 101 row when empty.
            if (!Utils.isEmpty(waitAuditActivity)) {
                PlusHeadmasterIndexData data = new PlusHeadmasterIndexData();
                data.setType(202);
                list.add(data);
                for (int i1 = 0; i1 < waitAuditActivity.size(); i1++) {
                    waitAuditActivity.get(i1).setType(2);
                }
                list.addAll(waitAuditActivity);
            } else {
                PlusHeadmasterIndexData data = new PlusHeadmasterIndexData();
                data.setType(101);
                list.add(data);
            }
        }
        List<PlusHeadmasterIndexData> teacherJoinActivity = instance.getTeacherJoinActivity();
        if (Utils.checkPermissionInList("Mobile21")) {
            if (!Utils.isEmpty(teacherJoinActivity)) {
                PlusHeadmasterIndexData data = new PlusHeadmasterIndexData();
                data.setType(203);
                // The row is added before showMore is set; since the list holds the same object,
                // the later setShowMore still shows in the result.
                list.add(data);
                if (teacherJoinActivity.size() == 3) {
                    data.setShowMore(true);
                }
                // Cursor i is still 0, so every joined activity is typed 3 before the addAll.
                for (; i < teacherJoinActivity.size(); i++) {
                    teacherJoinActivity.get(i).setType(3);
                }
                list.addAll(teacherJoinActivity);
            } else {
                PlusHeadmasterIndexData data = new PlusHeadmasterIndexData();
                data.setType(102);
                list.add(data);
            }
        }
        response1.setData(list);
        return response1;
    }

    /**
     * Teaching-research index rows: sign tasks, to-dos, banners, managed activities under key
     * Mobile18 and recommended school activities under key Mobile19.
     */
    public static TeachingIndexResponse parseResearchIndexList(String s) {
        BaseResponse response = getGson().fromJson(s, BaseResponse.class);
        UserInfoUtil.loginByError(response);
        if (response.getErrorCode() == 1019) {
            TeachingIndexResponse response1 = new TeachingIndexResponse();
            response1.setErrorCode(response.getErrorCode());
            response1.setErrorMsg(response.getErrorMsg());
            TeachingIndexInstance instance = new TeachingIndexInstance();
            response1.setInstance(instance);
            // The fallback uses an empty TeachingPageIndexStatic alongside rows 101 and 102.
            instance.setPageIndexStatic(new TeachingPageIndexStatic());
            List<IndexData> list = new ArrayList<>();
            IndexData data = new IndexData();
            data.setType(101);
            list.add(data);
            IndexData data1 = new IndexData();
            data1.setType(102);
            list.add(data1);
            response1.setData(list);
            return response1;
        }
        TeachingIndexResponse response1 = getGson().fromJson(s, TeachingIndexResponse.class);
        List list = new ArrayList<>();
        TeachingIndexInstance instance = response1.getInstance();
        List<IndexData> todaySignTaskList = instance.getTodaySignTaskList();
        boolean empty = Utils.isEmpty(todaySignTaskList);
        int i = 0;
        if (!empty) {
            IndexData data = new IndexData();
            data.setType(203);
            list.add(data);
            for (int i1 = 0; i1 < todaySignTaskList.size(); i1++) {
                todaySignTaskList.get(i1).setType(5);
            }
            list.addAll(todaySignTaskList);
        }
        if (Utils.checkPermissionInList("Mobile48")) {
            ArrayList<ToDoBean> toDoList = (ArrayList) instance.getToDoList();
            if (Utils.isEmpty(toDoList)) {
                IndexData data = new IndexData();
                data.setType(103);
                list.add(data);
            } else {
                IndexData data = new IndexData();
                data.setType(204);
                int size = toDoList.size();
                if (size >= 3) {
                    data.setShowMore(true);
                } else {
                    data.setShowMore(false);
                }
                list.add(data);
                for (int i1 = 0; i1 < size; i1++) {
                    IndexData data1 = new IndexData();
                    data1.setToDoBean(toDoList.get(i1));
                    data1.setType(6);
                    list.add(data1);
                }
            }
        }
        if (!Utils.isEmpty(instance.getBannerList())) {
            IndexData data = new IndexData();
            data.setType(7);
            data.getBannerList().clear();
            data.getBannerList().addAll(instance.getBannerList());
            list.add(data);
        }
        // Every managed activity is typed 1 under a 201 row; none gives a 101 row.
        if (Utils.checkPermissionInList("Mobile18")) {
            List<IndexData> managedActivities = instance.getManagedActivities();
            if (Utils.isEmpty(managedActivities)) {
                IndexData data = new IndexData();
                data.setType(101);
                list.add(data);
            } else {
                IndexData data = new IndexData();
                data.setType(201);
                list.add(data);
                for (int i1 = 0; i1 < managedActivities.size(); i1++) {
                    AddAreaIndexItem(list, managedActivities, i1, 1);
                }
            }
        }
        if (Utils.checkPermissionInList("Mobile19")) {
            ArrayList<IndexData> schoolActivityRecommend = (ArrayList) instance.getSchoolActivityRecommend();
            if (Utils.isEmpty(schoolActivityRecommend)) {
                IndexData data = new IndexData();
                data.setType(102);
                list.add(data);
            } else {
                IndexData data = new IndexData();
                data.setType(202);
                list.add(data);
                // Recommended activities are typed 2 under a 202 row, or a 102 row is added; the
                // loop starts from i at 0.
                for (; i < schoolActivityRecommend.size(); i++) {
                    AddAreaIndexItem(list, schoolActivityRecommend, i, 2);
                }
            }
        }
        response1.setData(list);
        return response1;
    }

    /**
     * Plus teaching-research index: on 1019, rows 100 and 102 with an empty WorkStatistics;
     * otherwise to-do, banner, ability-point, waitAuditActivityList and recommendation sections.
     */
    public static PlusTeachingIndexResponse parsePlusResearchIndexList(String s) {
        BaseResponse response = getGson().fromJson(s, BaseResponse.class);
        UserInfoUtil.loginByError(response);
        if (response.getErrorCode() == 1019) {
            PlusTeachingIndexResponse response1 = new PlusTeachingIndexResponse();
            response1.setErrorCode(response.getErrorCode());
            response1.setErrorMsg(response.getErrorMsg());
            PlusTeachingIndexInstance instance = new PlusTeachingIndexInstance();
            response1.setInstance(instance);
            instance.setStatistics(new WorkStatistics());
            List<PlusTeacingIndexData> list = new ArrayList<>();
            PlusTeacingIndexData data = new PlusTeacingIndexData();
            data.setType(100);
            list.add(data);
            PlusTeacingIndexData data1 = new PlusTeacingIndexData();
            data1.setType(102);
            list.add(data1);
            response1.setData(list);
            return response1;
        }
        PlusTeachingIndexResponse response1 = getGson().fromJson(s, PlusTeachingIndexResponse.class);
        List<PlusTeacingIndexData> list = new ArrayList<>();
        PlusTeachingIndexInstance instance = response1.getInstance();
        boolean checkPermissionInList = Utils.checkPermissionInList("Mobile48");
        int i = 0;
        if (checkPermissionInList) {
            ArrayList<ToDoBean> toDoList = (ArrayList) instance.getToDoList();
            if (Utils.isEmpty(toDoList)) {
                PlusTeacingIndexData data = new PlusTeacingIndexData();
                data.setType(103);
                list.add(data);
            } else {
                PlusTeacingIndexData data = new PlusTeacingIndexData();
                data.setType(204);
                int size = toDoList.size();
                if (size >= 3) {
                    data.setShowMore(true);
                } else {
                    data.setShowMore(false);
                }
                list.add(data);
                for (int i1 = 0; i1 < size; i1++) {
                    PlusTeacingIndexData data1 = new PlusTeacingIndexData();
                    data1.setToDoBean(toDoList.get(i1));
                    data1.setType(6);
                    list.add(data1);
                }
            }
        }
        if (!Utils.isEmpty(instance.getBannerList())) {
            PlusTeacingIndexData data = new PlusTeacingIndexData();
            data.setType(7);
            data.getBannerList().clear();
            data.getBannerList().addAll(instance.getBannerList());
            list.add(data);
        }
        if (Utils.checkPermissionInList("Mobile05")) {
            List<PlusTeacingIndexData> otherUserAbilityPointList = instance.getOtherUserAbilityPointList();
            // An empty or missing ability list adds no row at all.
            if (!Utils.isEmpty(otherUserAbilityPointList)) {
                PlusTeacingIndexData data = new PlusTeacingIndexData();
                data.setType(201);
                // The 201 row also carries the instance's expertWaitEvaluationCount, so that count
                // travels with the list rather than on the instance alone.
                data.setExpertWaitEvaluationCount(instance.getExpertWaitEvaluationCount());
                list.add(data);
                for (int i1 = 0; i1 < otherUserAbilityPointList.size(); i1++) {
                    otherUserAbilityPointList.get(i1).setType(1);
                    list.add(otherUserAbilityPointList.get(i1));
                }
            }
        }
        // Both lists are read up front; each is only used if its permission check passes.
        ArrayList<PlusTeacingIndexData> schoolActivityRecommend = (ArrayList) instance.getSchoolActivityRecommend();
        ArrayList<PlusTeacingIndexData> waitAuditActivityList = (ArrayList) instance.getWaitAuditActivityList();
        if (Utils.checkPermissionInList("Mobile38")) {
            if (Utils.isEmpty(waitAuditActivityList)) {
                PlusTeacingIndexData data = new PlusTeacingIndexData();
                data.setType(101);
                list.add(data);
            } else {
                PlusTeacingIndexData data = new PlusTeacingIndexData();
                data.setType(202);
                list.add(data);
                // Items are retyped to 2 and appended one by one as the same objects.
                for (int i1 = 0; i1 < waitAuditActivityList.size(); i1++) {
                    waitAuditActivityList.get(i1).setType(2);
                    list.add(waitAuditActivityList.get(i1));
                }
            }
        }
        if (Utils.checkPermissionInList("Mobile19")) {
            if (Utils.isEmpty(schoolActivityRecommend)) {
                PlusTeacingIndexData data = new PlusTeacingIndexData();
                data.setType(102);
                list.add(data);
            } else {
                PlusTeacingIndexData data = new PlusTeacingIndexData();
                data.setType(203);
                list.add(data);
                // Recommendations are typed 3 under a 203 row, or a 102 row is added; 2
                // recommendations with everything else empty and all keys granted give 103, 101,
                // 203, 3, 3.
                for (; i < schoolActivityRecommend.size(); i++) {
                    schoolActivityRecommend.get(i).setType(3);
                    list.add(schoolActivityRecommend.get(i));
                }
            }
        }
        response1.setData(list);
        return response1;
    }

    /**
     * QR code bean returned as parsed, without loginByError.
     */
    public static QrCodeInfo parseQrCodeInfo(String s) {
        return getGson().fromJson(s, QrCodeInfo.class);
    }

    public static HuodongInfoResponse parseHuodongInfo(String s) {
        HuodongInfoResponse response = getGson().fromJson(s, HuodongInfoResponse.class);
        UserInfoUtil.loginByError(response);
        return response;
    }

    /**
     * Step list: the instance is copied to data.
     */
    public static HuodongStepListResponse parseHuodongStepList(String s) {
        HuodongStepListResponse response = getGson().fromJson(s, HuodongStepListResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(response.getInstance());
        return response;
    }

    /**
     * Members list lifted from HuodongMemberInstance.getData.
     */
    public static HuodongMemberListResponse parseHuodongMemberList(String s) {
        HuodongMemberListResponse response = getGson().fromJson(s, HuodongMemberListResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(((HuodongMemberInstance) response.getInstance()).getData());
        return response;
    }

    public static LiveToolStepResponse parseLiveToolStep(String s) {
        LiveToolStepResponse response = getGson().fromJson(s, LiveToolStepResponse.class);
        UserInfoUtil.loginByError(response);
        return response;
    }

    public static QuestionnaireStepResponse parseQuestionnaireStep(String s) {
        QuestionnaireStepResponse response = getGson().fromJson(s, QuestionnaireStepResponse.class);
        UserInfoUtil.loginByError(response);
        return response;
    }

    public static MineQuestionnaireStepResponse parseMineQuestionnaireStep(String s) {
        MineQuestionnaireStepResponse response = getGson().fromJson(s, MineQuestionnaireStepResponse.class);
        UserInfoUtil.loginByError(response);
        return response;
    }

    public static QuestionnaireReportResponse parseQuestionnaireReportUrl(String s) {
        QuestionnaireReportResponse response = getGson().fromJson(s, QuestionnaireReportResponse.class);
        UserInfoUtil.loginByError(response);
        return response;
    }

    /**
     * Fills data before loginByError and only when the instance field is non-null, so a reply
     * without an instance leaves data untouched instead of failing.
     */
    public static QuestionnaireAnswerListResponse parseMineQuestionnaireAnswerList(String s) {
        QuestionnaireAnswerListResponse response = getGson().fromJson(s, QuestionnaireAnswerListResponse.class);
        if (response.instance != null) {
            response.setData(((QuestionnaireAnswerListInstance) response.instance).getContents());
        }
        UserInfoUtil.loginByError(response);
        return response;
    }

    /**
     * Live record page: the inner data list becomes data.
     */
    public static LiveRecordListResponse parseLiveRecordList(String s) {
        LiveRecordListResponse response = getGson().fromJson(s, LiveRecordListResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(response.getInstance().getData());
        return response;
    }

    public static PolyvLiveRecordResponse parsePolyvLiveRecordList(String s) {
        PolyvLiveRecordResponse response = getGson().fromJson(s, PolyvLiveRecordResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(response.getInstance());
        return response;
    }

    public static UserTestRecordResponse parseUserTestRecord(String s) {
        UserTestRecordResponse response = getGson().fromJson(s, UserTestRecordResponse.class);
        UserInfoUtil.loginByError(response);
        return response;
    }

    /**
     * No setData step; the step details stay in the instance.
     */
    public static HuodongBaseStepResponse parseHuodongBaseStep(String s) {
        HuodongBaseStepResponse response = getGson().fromJson(s, HuodongBaseStepResponse.class);
        UserInfoUtil.loginByError(response);
        HuodongBaseStepInstance instance = response.getInstance();
        return response;
    }

    /**
     * Comments are taken from the instance cast to CommentDetailsInstance.
     */
    public static CommentDetailsResponse parseActivityCommentList(String s) {
        CommentDetailsResponse response = getGson().fromJson(s, CommentDetailsResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(((CommentDetailsInstance) response.getInstance()).getData());
        return response;
    }

    public static SaveCommentResponse parseSaveComment(String s) {
        SaveCommentResponse response = getGson().fromJson(s, SaveCommentResponse.class);
        UserInfoUtil.loginByError(response);
        return response;
    }

    public static HomeworkStepResponse parseHomeworkStep(String s) {
        HomeworkStepResponse response = getGson().fromJson(s, HomeworkStepResponse.class);
        UserInfoUtil.loginByError(response);
        return response;
    }

    public static GetStepSimpleBaseInfoResponse parseStepBaseInfo(String s) {
        GetStepSimpleBaseInfoResponse response = getGson().fromJson(s, GetStepSimpleBaseInfoResponse.class);
        UserInfoUtil.loginByError(response);
        return response;
    }

    public static HomeworkListResponse parseHomeworkList(String s) {
        HomeworkListResponse response = getGson().fromJson(s, HomeworkListResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(response.getInstance().getData());
        return response;
    }

    /**
     * For homework detail the data field holds the homework's attachments, taken from the instance
     * cast to Homework.
     */
    public static HomeworkResponse parseHomeworkDetail(String s) {
        HomeworkResponse response = getGson().fromJson(s, HomeworkResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(((Homework) response.getInstance()).getAttachments());
        return response;
    }

    /**
     * WebAttachment bean, returned without loginByError.
     */
    public static WebAttachment parseWebAttachment(String s) {
        return getGson().fromJson(s, WebAttachment.class);
    }

    public static CourseListResponse parseCourseList(String s) {
        CourseListResponse response = getGson().fromJson(s, CourseListResponse.class);
        UserInfoUtil.loginByError(response);
        return response;
    }

    /**
     * Reads the instance field directly rather than through getInstance and puts the whole page
     * object in data.
     */
    public static CourseListWithPageResponse parseCourseListWithPage(String s) {
        CourseListWithPageResponse response = getGson().fromJson(s, CourseListWithPageResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(response.instance);
        return response;
    }

    /**
     * Data is the navigation item list of CourseChapterListInstance.
     */
    public static CourseChapterListResponse parseCourseChapterList(String s) {
        CourseChapterListResponse response = getGson().fromJson(s, CourseChapterListResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(((CourseChapterListInstance) response.getInstance()).getNavigationItemList());
        return response;
    }

    public static CompleteCourseListResponse parseCompleteCourseList(String s) {
        CompleteCourseListResponse response = getGson().fromJson(s, CompleteCourseListResponse.class);
        UserInfoUtil.loginByError(response);
        return response;
    }

    public static LastLearnPositionResponse parseLastLearnPsotiion(String s) {
        LastLearnPositionResponse response = getGson().fromJson(s, LastLearnPositionResponse.class);
        UserInfoUtil.loginByError(response);
        return response;
    }

    /**
     * Reading and saving a break point share BreakPointResponse and the same two steps.
     */
    public static BreakPointResponse parseGetBreakPoint(String s) {
        BreakPointResponse response = getGson().fromJson(s, BreakPointResponse.class);
        UserInfoUtil.loginByError(response);
        return response;
    }

    public static BreakPointResponse parseSaveBreakPoint(String s) {
        BreakPointResponse response = getGson().fromJson(s, BreakPointResponse.class);
        UserInfoUtil.loginByError(response);
        return response;
    }

    public static SignUserListResponse parseSignUserList(String s) {
        SignUserListResponse response = getGson().fromJson(s, SignUserListResponse.class);
        UserInfoUtil.loginByError(response);
        return response;
    }

    public static SignToolDetailResponse parseSignToolDetail(String s) {
        SignToolDetailResponse response = getGson().fromJson(s, SignToolDetailResponse.class);
        UserInfoUtil.loginByError(response);
        return response;
    }

    public static SignUserResponse parseAgentSignRecord(String s) {
        SignUserResponse response = getGson().fromJson(s, SignUserResponse.class);
        UserInfoUtil.loginByError(response);
        return response;
    }

    /**
     * Does the same as parseBaseResponse.
     */
    public static BaseResponse parseDelSignRecord(String s) {
        BaseResponse response = getGson().fromJson(s, BaseResponse.class);
        UserInfoUtil.loginByError(response);
        return response;
    }

    /**
     * This and the next method parse beans from the post package and skip loginByError.
     */
    public static SaveSignRecord parseSignQrCodeSummary(String s) {
        return getGson().fromJson(s, SaveSignRecord.class);
    }

    public static JoinActivityParameter parseJoinActivity(String s) {
        return getGson().fromJson(s, JoinActivityParameter.class);
    }

    public static HomeworkRecommendResponse parseHomeworkRecommend(String s) {
        HomeworkRecommendResponse response = getGson().fromJson(s, HomeworkRecommendResponse.class);
        UserInfoUtil.loginByError(response);
        return response;
    }

    /**
     * Parent comment page: the inner getData list becomes data.
     */
    public static ParentCommentListResponse parseNewCommentList(String s) {
        ParentCommentListResponse response = getGson().fromJson(s, ParentCommentListResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(response.getInstance().getData());
        return response;
    }

    /**
     * Child comment list: the instance itself is the list.
     */
    public static ChildCommentListResponse parseChildCommentList(String s) {
        ChildCommentListResponse response = getGson().fromJson(s, ChildCommentListResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(response.getInstance());
        return response;
    }

    public static HuodongParentCommentResponse parseParentComment(String s) {
        HuodongParentCommentResponse response = getGson().fromJson(s, HuodongParentCommentResponse.class);
        UserInfoUtil.loginByError(response);
        return response;
    }

    public static HuodongChildCommentResponse parseChildComment(String s) {
        HuodongChildCommentResponse response = getGson().fromJson(s, HuodongChildCommentResponse.class);
        UserInfoUtil.loginByError(response);
        return response;
    }

    public static TopicListResponse parseTopicList(String s) {
        TopicListResponse response = getGson().fromJson(s, TopicListResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(response.getInstance().getData());
        return response;
    }

    public static TopicDetailResponse parseTopicDetail(String s) {
        TopicDetailResponse response = getGson().fromJson(s, TopicDetailResponse.class);
        UserInfoUtil.loginByError(response);
        // Two-level chain from the instance to its data object to the reply list; both levels must
        // be present or a NullPointerException follows.
        response.setData(response.getInstance().getData().getReplyList());
        return response;
    }

    public static TopicReplyResponse parseTopicReply(String s) {
        TopicReplyResponse response = getGson().fromJson(s, TopicReplyResponse.class);
        UserInfoUtil.loginByError(response);
        return response;
    }

    public static TopicReplyChildrenResponse parseTopicReplyChildren(String s) {
        TopicReplyChildrenResponse response = getGson().fromJson(s, TopicReplyChildrenResponse.class);
        UserInfoUtil.loginByError(response);
        // Child replies are taken from the instance cast to ReplyChildListInstance.
        response.setData(((ReplyChildListInstance) response.getInstance()).getData());
        return response;
    }

    public static UserDetailResponse parseUserDetail(String s) {
        UserDetailResponse response = getGson().fromJson(s, UserDetailResponse.class);
        UserInfoUtil.loginByError(response);
        return response;
    }

    /**
     * Guards both a null response and a null instance before filling data with the teaching info
     * list from the UserDetail instance; loginByError still receives the response either way.
     */
    public static TeachingInfoListResponse parseTeachingInfoList(String s) {
        TeachingInfoListResponse response = getGson().fromJson(s, TeachingInfoListResponse.class);
        if (response != null && response.instance != null) {
            response.setData(((UserDetail) response.getInstance()).getTeachingInfoList());
        }
        UserInfoUtil.loginByError(response);
        return response;
    }

    public static DictionaryListResponse parseDictionaryList(String s) {
        DictionaryListResponse response = getGson().fromJson(s, DictionaryListResponse.class);
        UserInfoUtil.loginByError(response);
        return response;
    }

    /**
     * The two parameter parsers differ only in target type; neither fills data.
     */
    public static PloyvParameterResponse parsePloyvparameter(String s) {
        PloyvParameterResponse response = getGson().fromJson(s, PloyvParameterResponse.class);
        UserInfoUtil.loginByError(response);
        return response;
    }

    public static PloyvParameterForGuestsResponse parsePloyvparameterForGuests(String s) {
        PloyvParameterForGuestsResponse response = getGson().fromJson(s, PloyvParameterForGuestsResponse.class);
        UserInfoUtil.loginByError(response);
        return response;
    }

    public static SsoTokenResponse parseSsoToken(String s) {
        SsoTokenResponse response = getGson().fromJson(s, SsoTokenResponse.class);
        UserInfoUtil.loginByError(response);
        return response;
    }

    public static PlanSchemeAuditListResponse parsePlanSchemeAuditList(String s) {
        PlanSchemeAuditListResponse response = getGson().fromJson(s, PlanSchemeAuditListResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(response.getInstance());
        return response;
    }

    /**
     * GetuiMessage bean returned as parsed, without loginByError.
     */
    public static GetuiMessage parseGetuiMessage(String s) {
        return getGson().fromJson(s, GetuiMessage.class);
    }

    public static GlobalHuodongListResponse parseGlobalHuodongList(String s) {
        GlobalHuodongListResponse response = getGson().fromJson(s, GlobalHuodongListResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(response.getInstance().getData());
        return response;
    }

    public static RecommendHuodongResponse parseRecomendHuodongList(String s) {
        RecommendHuodongResponse response = getGson().fromJson(s, RecommendHuodongResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(response.getInstance());
        return response;
    }

    public static ResourcesListResponse parseResourceList(String s) {
        ResourcesListResponse response = getGson().fromJson(s, ResourcesListResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(response.getInstance().getData());
        return response;
    }

    public static ResourceDetailResponse parseResourceDetail(String s) {
        ResourceDetailResponse response = getGson().fromJson(s, ResourceDetailResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(((ResourceDetailInstance) response.getInstance()).getCommentList());
        return response;
    }

    public static LiveClassroomResponse parseLiveClassroomList(String s) {
        LiveClassroomResponse response = getGson().fromJson(s, LiveClassroomResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(response.getInstance().getData());
        return response;
    }

    public static RankListResponse parseRankList(String s) {
        RankListResponse response = getGson().fromJson(s, RankListResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(response.getInstance().getData());
        return response;
    }

    public static PlanSchemeSchoolNumResponse parseAppPlanSchemeSchoolNum(String s) {
        PlanSchemeSchoolNumResponse response = getGson().fromJson(s, PlanSchemeSchoolNumResponse.class);
        UserInfoUtil.loginByError(response);
        // Data here is a single PlanSchemeSchoolNum object, not a list.
        response.setData((PlanSchemeSchoolNum) response.getInstance());
        return response;
    }

    public static PublishedSchoolListResponse parsePublishedSchoolList(String s) {
        PublishedSchoolListResponse response = getGson().fromJson(s, PublishedSchoolListResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(response.getInstance().getData());
        return response;
    }

    public static UnpublishedSchoolListResponse parseUnPublishedSchoolList(String s) {
        UnpublishedSchoolListResponse response = getGson().fromJson(s, UnpublishedSchoolListResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(response.getInstance());
        return response;
    }

    public static TeachingPlanSummaryListResponse parseTeachingPlanSummaryList(String s) {
        TeachingPlanSummaryListResponse response = getGson().fromJson(s, TeachingPlanSummaryListResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(response.getInstance().getData());
        return response;
    }

    public static AreaPlanSummaryListResponse parseAreaPlanSummaryList(String s) {
        AreaPlanSummaryListResponse response = getGson().fromJson(s, AreaPlanSummaryListResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(response.getInstance().getData());
        return response;
    }

    public static ExcellentCoursesListResponse parseExcellentCoursesList(String s) {
        ExcellentCoursesListResponse response = getGson().fromJson(s, ExcellentCoursesListResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(response.getInstance().getData());
        return response;
    }

    public static ExcellentCourseCategoryResponse parseExcellentCourseCategory(String s) {
        ExcellentCourseCategoryResponse response = getGson().fromJson(s, ExcellentCourseCategoryResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(response.getInstance());
        return response;
    }

    public static ExcellentCourseViewHistoryListResponse parseExcellentCourseViewHistoryList(String s) {
        ExcellentCourseViewHistoryListResponse response = getGson()
                .fromJson(s, ExcellentCourseViewHistoryListResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(response.getInstance());
        return response;
    }

    /**
     * The statistics parsers below each cast the instance to its own type and lift one nested
     * list: body statistics for logins and qualification, ability points for evaluation, and the
     * next-area completion list for supervision.
     */
    public static LoginStatisticsResponse parseLoginStatistics(String s) {
        LoginStatisticsResponse response = getGson().fromJson(s, LoginStatisticsResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(((LoginStatisticsInstance) response.getInstance()).getBodyStatistics());
        return response;
    }

    public static QualifiedStatisticsResponse parseQualifiedStatistics(String s) {
        QualifiedStatisticsResponse response = getGson().fromJson(s, QualifiedStatisticsResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(((QualifiedStatisticsInstance) response.getInstance()).getBodyStatistics());
        return response;
    }

    public static EvaluationStatisticsResponse parseEvalutaionStatistics(String s) {
        EvaluationStatisticsResponse response = getGson().fromJson(s, EvaluationStatisticsResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(((EvaluationStatisticsInstance) response.getInstance()).getAbilityPointList());
        return response;
    }

    public static AbilitySuperviseResponse parseAbilitySuperviseStatistics(String s) {
        AbilitySuperviseResponse response = getGson().fromJson(s, AbilitySuperviseResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(((AbilitySuperviseInstance) response.getInstance()).getNextAreaInfoTechCompleteStatisticsList());
        return response;
    }

    /**
     * Capability and mutual-evaluation lists follow the same cast-and-lift, except
     * parseMutualNotEvaluation, which copies the whole instance.
     */
    public static CapabilityAssessmentResponse parseCapabilityAssessment(String s) {
        CapabilityAssessmentResponse response = getGson().fromJson(s, CapabilityAssessmentResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(((CapabilityAssessmentInstance) response.getInstance()).getData());
        return response;
    }

    public static MutualEvaluationResponse parseMutualNotEvaluation(String s) {
        MutualEvaluationResponse response = getGson().fromJson(s, MutualEvaluationResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(response.getInstance());
        return response;
    }

    public static MutualEvaluatedResponse parseMutualEvaluatedList(String s) {
        MutualEvaluatedResponse response = getGson().fromJson(s, MutualEvaluatedResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(((MutualEvaluatedInstance) response.getInstance()).getData());
        return response;
    }

    public static TaskResponse parseMyRecAndHome(String s) {
        TaskResponse response = getGson().fromJson(s, TaskResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(response.getInstance());
        return response;
    }

    /**
     * Data is the task list of AbilityDetailsInstance.
     */
    public static AbilityDetailsResponse parseAbilityResponse(String s) {
        AbilityDetailsResponse response = getGson().fromJson(s, AbilityDetailsResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(((AbilityDetailsInstance) response.getInstance()).getTaskList());
        return response;
    }

    public static AssessmentDetailResponse parseSchoolSelfAssessmentResponse(String s) {
        AssessmentDetailResponse response = getGson().fromJson(s, AssessmentDetailResponse.class);
        UserInfoUtil.loginByError(response);
        return response;
    }

    public static EvaluationCriterionResponse parseEvaluationCriterion(String s) {
        EvaluationCriterionResponse response = getGson().fromJson(s, EvaluationCriterionResponse.class);
        UserInfoUtil.loginByError(response);
        return response;
    }

    public static UserAgreePrivacyPolicyReponse parseUserAgreePrivacyPolicy(String s) {
        UserAgreePrivacyPolicyReponse reponse = getGson().fromJson(s, UserAgreePrivacyPolicyReponse.class);
        UserInfoUtil.loginByError(reponse);
        return reponse;
    }

    public static ShowPrivacyPolicyResponse parseUserIsShowPrivacyPolicy(String s) {
        ShowPrivacyPolicyResponse response = getGson().fromJson(s, ShowPrivacyPolicyResponse.class);
        UserInfoUtil.loginByError(response);
        return response;
    }

    /**
     * Lower-level activity, achievement and next-level lists are lifted the same way in this and
     * the following statistics parsers.
     */
    public static HuodongStatisticsResponse parseHuodongStatistics(String s) {
        HuodongStatisticsResponse response = getGson().fromJson(s, HuodongStatisticsResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(((HuodongStatisticsInstance) response.getInstance()).getListLowerActivity());
        return response;
    }

    public static OtherAchievementStatisticsResponse parseOtherAchievementStatistics(String s) {
        OtherAchievementStatisticsResponse response = getGson().fromJson(s, OtherAchievementStatisticsResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(((OtherAchievementStatisticsInstance) response.getInstance()).getListLowerAchievement());
        return response;
    }

    public static TeacherAchievementListResponse parseTeacherAchievementList(String s) {
        TeacherAchievementListResponse response = getGson().fromJson(s, TeacherAchievementListResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(response.getInstance().getData());
        return response;
    }

    public static SchoolBasedCircleStatisticsResponse parseSchoolBasedCircleStatistics(String s) {
        SchoolBasedCircleStatisticsResponse response = getGson().fromJson(s, SchoolBasedCircleStatisticsResponse.class);
        UserInfoUtil.loginByError(response);
        response.setData(((SchoolBasedCircleStatisticsInstance) response.getInstance()).getNextLevelList());
        return response;
    }

    /**
     * Declared to return BaseResponse while building a PeriodResponse, which the assignment shows
     * is a subtype; callers need a cast to reach the period fields.
     */
    public static BaseResponse parsePeriodResponse(String s) {
        PeriodResponse response = getGson().fromJson(s, PeriodResponse.class);
        UserInfoUtil.loginByError(response);
        return response;
    }

    public static AcademicStatisticsResponse parseAcademicStatisticsResponse(String s) {
        AcademicStatisticsResponse response = getGson().fromJson(s, AcademicStatisticsResponse.class);
        // As in the questionnaire parser, data is filled before loginByError and only when an
        // instance exists.
        if (response.getInstance() != null) {
            response.setData(((AcademicStatisticsInstance) response.getInstance()).getCategories());
        }
        UserInfoUtil.loginByError(response);
        return response;
    }

    /**
     * Same steps as parseStringResponse.
     */
    public static StringResponse parseLoginQRCodeConfirm(String s) {
        StringResponse response = getGson().fromJson(s, StringResponse.class);
        UserInfoUtil.loginByError(response);
        return response;
    }
}
