/*
 * Builds NetworkRequest objects for the app's activity, course-evaluation, certificate and
 * student-evaluation calls, with one method per server path. Most methods pack their arguments
 * into a request bean, turn it into a JSON string through the private beanToJson helper, and pass
 * the path and that string to one of NetworkRequestFactory's builders. Methods with nothing to
 * send pass only the path. A few instead send a bare number as the body, or put the id into the
 * path itself. The only state is one lazily created Gson instance, which every serializing method
 * shares.
 */
package open.school.app.network

import com.google.gson.Gson

import lib.self.network.bean.NetworkRequest

import open.school.app.bean.ability.CommitTaskRequest
import open.school.app.bean.huodong.HandleMemberRequest
import open.school.app.bean.huodong.create.CreateLiveStepRequest
import open.school.app.bean.huodong.create.GetEvaluateCourseStepRequest
import open.school.app.bean.huodong.create.GetStepRequest
import open.school.app.bean.huodong.create.InfoDescriptionRequest
import open.school.app.bean.huodong.create.InteractiveCommunicationRequest
import open.school.app.bean.huodong.create.SignStepRequest
import open.school.app.bean.huodong.create.TaskLayoutRequest
import open.school.app.post.GetDetailById
import open.school.app.post.KotlinGetList
import open.school.app.post.KotlinGetListWithTimeStamp
import open.school.app.post.KotlinHuodongMemberList
import open.school.app.post.huodong.GetEvaluateCourseRatingList
import open.school.app.post.huodong.SaveMyEvaluateCourseRating
import open.school.app.post.huodong.create.ActivitySave
import open.school.app.post.huodong.create.AddStepRequest
import open.school.app.post.huodong.create.DeleteStepRequest
import open.school.app.post.huodong.create.GetActivityManagerList
import open.school.app.post.huodong.create.GetLiveLecturerList
import open.school.app.post.huodong.create.GetStepListRequest
import open.school.app.post.huodong.create.PostActivity
import open.school.app.post.index.GetEvaluationUserList
import open.school.app.post.user.UserID

/**
 *
 * 注释：封装请求参数所属类型，区分地址所属路由,使用json提交数据
 */
object KotlinNetworkRequestFactory {

//    下面是变量定义
    private var mGson:Gson? = null
    /**
     * Creates the Gson on first access and returns that same instance afterwards, so every bean is
     * serialized with one default-configured Gson.
     */
    private val getGetGson: Gson
        get() {
            if (mGson == null) {
                mGson = Gson()
            }
            // mGson is assigned only in this getter and never set back to null, so this non-null
            // assertion does not throw once the assignment above has run.
            return mGson!!

        }

    /**
     * 保存自己对专题课的评价和反馈
     *
     * @return 一个请求
     */
    fun saveMyEvaluateCourseRating(
             bean: SaveMyEvaluateCourseRating):NetworkRequest
    {
        // The caller builds the whole bean, and it is serialized as is, so each field it carries
        // appears in the JSON body under the name the bean declares.
        return NetworkRequestFactory.newViceString("ActivityNew/SaveMyEvaluateCourseRating",beanToJson(bean)
        )
    }

    /**
     * 查询自己专题课的评价和反馈
     * @param limit       查询的数量
     * @param offset      偏移
     * @param timeStamp 时间戳
     * @return
     */
    fun getMyEvaluateCourseStepPageList(limit: Int, offset: Int, timeStamp: Long): NetworkRequest {
        // limit and offset page the results: limit 10 with offset 20 skips twenty entries and asks
        // for the next ten. timeStamp is passed into the same bean unchanged.
        return NetworkRequestFactory.newViceString(
                "ActivityNew/GetMyEvaluateCourseStepPageList",
                beanToJson(KotlinGetListWithTimeStamp(limit, offset, timeStamp)))
    }

    /**
     * 回去专题课评价反馈信息的更多
     *
     * @param stepID
     * @return
     */
    fun getEvaluateCourseRatingList(
            stepID: Int,
            limit: Int, offset: Int, timeStamp: Long): NetworkRequest {
        // The bean constructor takes limit, offset, stepID, timeStamp, which is a different order
        // from this method's parameters. Because stepID, limit and offset are all Int, passing
        // them in the wrong order still compiles and silently sends the wrong values.
        return NetworkRequestFactory.newViceString(
                "ActivityNew/GetEvaluateCourseRatingList",
                beanToJson(GetEvaluateCourseRatingList(limit, offset, stepID, timeStamp)))

    }

    /**
     * 查询专题课评价和反馈详情
     */
    fun getEvaluateCourseRatingDetails(id: Int): NetworkRequest {
        // The body is the bare decimal id, not a JSON object: id 42 sends the string "42". This
        // path starts with Activity, not ActivityNew like the requests around it.
        return NetworkRequestFactory.newViceString(
                "Activity/GetEvaluateCourseRatingInfoForApp",
                id.toString())
    }

    /**
     * 专题课评价和反馈点赞
     *
     * @param ratingId
     * @return
     */
    fun supportEvaluateCourseRating(
            ratingId: Int): NetworkRequest {
        // Sends the same kind of bare-number body as the details request, built with a string
        // template: ratingId 7 sends "7".
        return NetworkRequestFactory.newViceString(
                "ActivityNew/SupportEvaluateCourseRating",
                "$ratingId")
    }

    /**
     * 查询专题课步骤排行
     *
     * @return 一个请求
     */
    fun getEvaluateCourseStepRankingList(
            limit: Int, offset: Int): NetworkRequest {
        // Sends only a KotlinGetList paging bean; the lecturer ranking below sends the same body
        // shape and differs only in its path.
        return NetworkRequestFactory.newViceString(
                "Activity/GetEvaluateCourseStepRanking",
                beanToJson(KotlinGetList(limit,offset)))
    }


    /**
     * 查询专题课优秀讲师
     *
     * @return 一个请求
     */
    fun getEvaluateCourseLecturerRanking(
            limit: Int, offset: Int): NetworkRequest {
        return NetworkRequestFactory.newViceString(
                "Activity/GetEvaluateCourseLecturerRanking",
                beanToJson(KotlinGetList(limit,offset)))
    }


    /**
     * 查询基础所有学期信息
     */
    fun getTermInfo(): NetworkRequest {
        // No body is sent. The builder receives only the path, as it does for the other
        // parameterless requests that follow.
        return NetworkRequestFactory.newVicePost("Account/getTermInfo")
    }

    /**
     * 查询年会专题课
     */
    fun getBasicEvaluateCourse(): NetworkRequest {
        // Unlike its neighbors, this request goes through newMainPost rather than newVicePost.
        return NetworkRequestFactory.newMainPost("Activity/GetBasicEvaluateCourseForApp")
    }

    /**
     * 查询活动类型
     */
    fun getActivityTypeList(): NetworkRequest {
        return NetworkRequestFactory.newVicePost("Activity/GetActivityTypeList")
    }

    /**
     * 征文活动阅读数+1
     */
    fun saveUserReadRecord(): NetworkRequest {
        return NetworkRequestFactory.newVicePost("App/SaveUserReadRecord")
    }


    /**
     * 获取流程步骤类型
     *
     * @return
     */
    fun getStepTypeList(): NetworkRequest {

        // The path here is ActivityTool/GetToolList, although the method name speaks of step
        // types.
        return NetworkRequestFactory.newVicePost("ActivityTool/GetToolList")
    }


    /**
     * 获取区域字典
     *
     * @return
     */
    fun getAreaDictionaryList(): NetworkRequest {

        return NetworkRequestFactory.newVicePost("Area/GetAreaLevelDictionaryForApp")
    }

    /**
     * 搜索管理员
     *
     * @param searchValue 搜索内容
     * @param limit      限制
     * @param offset         偏移
     * @param activityId 活动ID
     * @return 一个请求
     */
    fun getActivityManagerList(searchValue: String, limit: Int, offset: Int, activityId: Int): NetworkRequest {
        // searchValue is placed in the bean next to the paging values and activityId. Kotlin's
        // non-null String means an empty search is sent as "", never omitted.
        return NetworkRequestFactory.newViceString(
                "Activity/GetAreaActivityManagerList",
                beanToJson(GetActivityManagerList(searchValue, limit, offset, activityId)))
    }


    /**
     * 查询所有学段
     */
    fun getAllSchoolStageAndSubject(): NetworkRequest {
        // This is a Main builder, like getBasicEvaluateCourse. The other SchoolStage path further
        // down also uses a Main builder.
        return NetworkRequestFactory.newMainPost(
                "SchoolStage/GetAllSchoolStageAndSubject")
    }

    /**
     * 获取专家库 名字搜索区域代码
     *
     * @param realName
     * @param limit
     * @param offset
     * @return
     */
    fun getLiveLecturerList(realName: String, limit: Int, offset: Int): NetworkRequest {
        // realName is sent together with limit and offset in a GetLiveLecturerList bean.
        return NetworkRequestFactory.newViceString(
                "Activity/GetLiveLecturerList",
                beanToJson(GetLiveLecturerList(realName, limit, offset)))
    }

    /**
     * 获取成员库 名字搜索
     *
     * @param realName
     * @param limit
     * @param offset
     * @return
     */
    fun getSpeakerList(realName: String, limit: Int, offset: Int): NetworkRequest {
        // Reuses the GetLiveLecturerList bean, so this request has exactly the same JSON shape as
        // the lecturer search and differs only in its path.
        return NetworkRequestFactory.newViceString(
                "Activity/GetSpeakerList",
                beanToJson(GetLiveLecturerList(realName, limit, offset)))
    }

    /**
     * 区域代码搜索区域列表
     *
     * @param limit
     * @param offset
     * @return
     */
    fun getAllAreasByAreaCode(limit: Int, offset: Int): NetworkRequest {
        // The body holds only limit and offset; nothing else in the request narrows the search.
        return NetworkRequestFactory.newViceString(
                "Activity/GetAllAreasByAreaCode",
                beanToJson(KotlinGetList(limit,offset)))
    }

    /**
     * 区域代码搜索学校列表
     *
     * @param limit
     * @param offset
     * @return
     */
    fun getAllSchoolListByAreaCode(limit: Int, offset: Int): NetworkRequest {
        // Same paging-only body as the area search above, sent to a different path.
        return NetworkRequestFactory.newViceString(
                "Activity/GetAllSchoolListByAreaCode",
                beanToJson(KotlinGetList(limit,offset)))
    }

    /**
     * 活动管理员学科搜索
     *
     * @param limit
     * @param offset
     * @return
     */
    fun getSchoolStageConnectionSubjectList(limit: Int, offset: Int): NetworkRequest {
        // Uses newMainString, unlike the Activity-path searches around it, which matches the
        // SchoolStage prefix used by getAllSchoolStageAndSubject.
        return NetworkRequestFactory.newMainString(
                "SchoolStage/GetSchoolStageConnectionSubjectList",
                beanToJson(KotlinGetList(limit,offset)))
    }


    /**
     * 活动管理员学科搜索
     *
     * @param userId
     * @return
     */
    fun getBelongToSchoolStageConnectionSubjectList(
            userId: String): NetworkRequest {
        // Wraps the String userId in a UserID bean. The next method sends the identical body and
        // differs only in its path.
        return NetworkRequestFactory.newViceString(
                "Activity/GetSchoolStageSubjectsByUserIdForApp",
                beanToJson(UserID(userId)))
    }

    /**
     * 活动管理员学科搜索
     *
     * @param userId
     * @return
     */
    fun getBelongToSchoolStageConnectionSubjectListByID(
            userId: String): NetworkRequest {
        return NetworkRequestFactory.newViceString(
                "Activity/GetUserStageSubjectsByUserIDForApp",
                beanToJson(UserID(userId)))

    }

    /**
     * 板块发布人搜索
     *
     * @param limit
     * @param offset
     * @return
     */
    fun getPublishedByGroupList(limit: Int, offset: Int): NetworkRequest {
        // Sends a paging-only body, like the area and school searches.
        return NetworkRequestFactory.newViceString(
                "Activity/GetPublishedByGroupList",
                beanToJson(KotlinGetList(limit,offset)))
    }

    /**
     * 独立团体分组
     *
     * @return
     */
    fun getPublishedByAreaTeacherGroupList(): NetworkRequest {
        // No body is sent, only the path.
        return NetworkRequestFactory.newVicePost(
                "Activity/GetPublishedByAreaTeacherGroupList")
    }

    /**
     * 发布人搜索
     *
     * @return NetworkRequest
     */
    fun getPublishedByUserList(limit: Int, offset: Int, realName: String): NetworkRequest {
        // This shorter overload fills the remaining KotlinHuodongMemberList arguments by position:
        // activityGuID "", activityId 0, areaCode "", total 0 and type -1. limit, offset and
        // realName come from the caller. It targets the same path as the full overload below.
        return NetworkRequestFactory.newViceString(
                "Activity/GetPublishedByUserList",
                beanToJson(KotlinHuodongMemberList("",
                        0,
                        "",
                        limit,
                        offset,
                        realName,
                        0,
                        -1)))
    }

    /**
     * 老师或者学生搜索
     *
     * @param activityGuID 活动GUID
     * @param activityId   活动ID
     * @param areaCode     区域代码
     * @param limit        搜索显示的数量
     * @param offset       条目offset
     * @param realName     用户真实补名
     * @param total        搜索总数 the total
     * @param type         用户类型 the type
     * @return NetworkRequest request
     */
    fun getPublishedByUserList(activityGuID: String,
                               activityId: Int,
                               areaCode: String,
                               limit: Int,
                               offset: Int,
                               realName: String,
                               total: Int,
                               type: Int): NetworkRequest {
        // Each argument goes to the bean unchanged and in the same order as the parameters,
        // including total.
        return NetworkRequestFactory.newViceString(
                "Activity/GetPublishedByUserList",
                beanToJson(KotlinHuodongMemberList(activityGuID,
                        activityId,
                        areaCode,
                        limit,
                        offset,
                        realName,
                        total,
                        type)))
    }

    //特别注意：活动报名确认与活动广播是一体的

    /**
     * 活动报名确认/活动广播
     *
     * @param activityId
     * @param operationType
     * @param placeholder
     * @return
     */
    fun handleMember(activityId: Int,
                     operationType: Int,
                     placeholder: String): NetworkRequest{
        // The bean's second constructor argument is always 0, so callers cannot set it. Only
        // activityId, operationType and placeholder come from the caller, and the same path serves
        // both sign-up confirmation and broadcast.
        return NetworkRequestFactory.newViceString(
                "Activity/ActivityMemberHandle",
                beanToJson(HandleMemberRequest(activityId,0,operationType,placeholder)))
    }

    /**
     * 活动保存
     *
     * @param bean
     * @return
     */
    fun saveActivity(
            bean: ActivitySave): NetworkRequest
    {
        // saveActivity and postActivity both post to Activity/Save. Their JSON differs only
        // through the fields of the bean class that each one serializes.
        return NetworkRequestFactory.newViceString(
                "Activity/Save",
                beanToJson(bean))
    }

    /**
     * 活动保存
     *
     * @param bean
     * @return
     */
    fun postActivity(
            bean: PostActivity): NetworkRequest
    {
        return NetworkRequestFactory.newViceString(
                "Activity/Save",
                beanToJson(bean))
    }

    /**
     * Sends activityId as a bare number string, for example "15", rather than wrapping it in a
     * JSON object.
     */
    fun getBaseActivityInfo(
            activityId: Int): NetworkRequest
    {
        return NetworkRequestFactory.newViceString(
                "Activity/GetActivity",
                activityId.toString())
    }

    /**
     * The step methods below each take a bean the caller has already built, serialize it, and
     * differ only in their path and bean type.
     */
    fun addStep( bean: AddStepRequest):NetworkRequest {
        return NetworkRequestFactory.newViceString("Activity/AddStep", beanToJson(bean))
    }

    fun getStepList(bean: GetStepListRequest): NetworkRequest {
        return NetworkRequestFactory.newViceString("Activity/GetStepList", beanToJson(bean))
    }

    /**
     * Reuses GetStepListRequest, so publishing sends the same body shape as getStepList.
     */
    fun publishActivity(bean: GetStepListRequest): NetworkRequest {
        return NetworkRequestFactory.newViceString("Activity/PublishActivity", beanToJson(bean))
    }

    fun saveSubjectDiscussion(bean: InteractiveCommunicationRequest): NetworkRequest {
        return NetworkRequestFactory.newViceString("Activity/SaveSubjectDiscussion", beanToJson(bean))
    }

    fun saveLiveToolForStep(bean: CreateLiveStepRequest): NetworkRequest {
        return NetworkRequestFactory.newViceString("Activity/SaveLiveToolForStep", beanToJson(bean))
    }

    /**
     * GetStepRequest is the body shared by every step-detail fetch here: live tool, discussion,
     * evaluate-course edit info, homework, info description and sign tool.
     */
    fun getLiveTool(bean: GetStepRequest): NetworkRequest {
        return NetworkRequestFactory.newViceString("Activity/GetLiveTool", beanToJson(bean))
    }

    fun getSubjectDiscussionByStePID(bean: GetStepRequest): NetworkRequest {
        return NetworkRequestFactory.newViceString("Activity/GetSubjectDiscussionByStePID", beanToJson(bean))
    }

    fun saveHomework(bean: TaskLayoutRequest): NetworkRequest {
        return NetworkRequestFactory.newViceString("Activity/SaveHomework", beanToJson(bean))
    }

    fun saveEvaluateCourseToolForStep(bean: GetEvaluateCourseStepRequest): NetworkRequest {
        return NetworkRequestFactory.newViceString("Activity/SaveEvaluateCourseToolForStep", beanToJson(bean))
    }

    fun getEvaluateCourseToolEditInfo(bean: GetStepRequest): NetworkRequest {
        return NetworkRequestFactory.newViceString("Activity/GetEvaluateCourseToolEditInfo", beanToJson(bean))
    }

    fun saveInfoDescription(bean: InfoDescriptionRequest): NetworkRequest {
        return NetworkRequestFactory.newViceString("Activity/SaveInfoDescription", beanToJson(bean))
    }

    fun saveSignTool(bean: SignStepRequest): NetworkRequest {
        return NetworkRequestFactory.newViceString("Activity/SaveSignTool", beanToJson(bean))
    }

    fun getHomeworkByStepID(bean: GetStepRequest): NetworkRequest {
        return NetworkRequestFactory.newViceString("Activity/GetHomeworkByStepID", beanToJson(bean))
    }

    fun getInfoDescriptionByStepID(bean: GetStepRequest): NetworkRequest {
        return NetworkRequestFactory.newViceString("Activity/GetInfoDescriptionByStepID", beanToJson(bean))
    }

    fun getGetSignTool(bean: GetStepRequest): NetworkRequest {
        return NetworkRequestFactory.newViceString("Activity/GetSignTool", beanToJson(bean))
    }

    /**
     * The bean decides which step is removed. Nothing here checks it before building the request.
     */
    fun deleteStep(bean: DeleteStepRequest): NetworkRequest {
        return NetworkRequestFactory.newViceString("Activity/DeleteStep", beanToJson(bean))
    }

    /**
     * Sends the paging bean to an Activity path through the Vice builder.
     */
    fun getCourseActivityListByPage(limit: Int, offset: Int): NetworkRequest {
        return NetworkRequestFactory.newViceString("Activity/GetCourseActivityListByPage", beanToJson(KotlinGetList(limit,offset)))
    }

    /**
     * Certificate paths use newFourthString together with the same KotlinGetList paging bean.
     */
    fun getCertificateList(limit: Int, offset: Int): NetworkRequest {
        return NetworkRequestFactory.newFourthString("certificate/list", beanToJson(KotlinGetList(limit,offset)))
    }

    /**
     * Wraps the id in GetDetailById, so the body is a JSON object, unlike the bare-number bodies
     * used for rating details or getBaseActivityInfo.
     */
    fun getCertificateView(id: Int): NetworkRequest {
        return NetworkRequestFactory.newFourthString("certificate/view", beanToJson(GetDetailById(id)))
    }

    /**
     * This is the only request here that uses the Fifth builder, and it sends no body.
     */
    fun getDiagnosisFlag(): NetworkRequest {
        return NetworkRequestFactory.newFifthPost("diagnosis/flag")
    }

    /**
     * Sixth-builder requests without a body pass only the path.
     */
    fun getEvaluationList(): NetworkRequest {
        return NetworkRequestFactory.newSixthPost("student/evaluation/list")
    }

    /**
     * The id goes into the path and no body is sent: id 7 gives
     * "student/evaluation/studentAbilityPoint/7".
     */
    fun getEvaluationDetail(id: Int): NetworkRequest {
        return NetworkRequestFactory.newSixthPost("student/evaluation/studentAbilityPoint/$id")
    }

    /**
     * This method and saveEvaluationAgain serialize the same CommitTaskRequest; the only
     * difference is the "/again" path suffix.
     */
    fun saveEvaluation(request: CommitTaskRequest): NetworkRequest {
        return NetworkRequestFactory.newSixthPostString("student/evaluation/save", beanToJson(request))
    }

    fun saveEvaluationAgain(request: CommitTaskRequest): NetworkRequest {
        return NetworkRequestFactory.newSixthPostString("student/evaluation/save/again", beanToJson(request))
    }

    /**
     * No body is sent, only the path.
     */
    fun getHeadmasterEvaluationLList(): NetworkRequest {
        return NetworkRequestFactory.newSixthPost("home/schoolManager/list")
    }

    /**
     * Puts the id into the path, like getEvaluationDetail: id 3 gives
     * "home/schoolManager/view/info/3".
     */
    fun getHeadmasterEvaluationDetail(id: Int): NetworkRequest {
        return NetworkRequestFactory.newSixthPost("home/schoolManager/view/info/$id")
    }

    /**
     * The pass list and the unpass list send the same GetEvaluationUserList(id, limit, offset)
     * body and differ only in their path.
     */
    fun getEvaluationPassList(id: Int,limit: Int,offset: Int): NetworkRequest {
        return NetworkRequestFactory.newSixthPostString("home/schoolManager/view/passList", beanToJson(
                GetEvaluationUserList(id,limit,offset)))
    }

    fun getEvaluationUnPassList(id: Int,limit: Int,offset: Int): NetworkRequest {
        return NetworkRequestFactory.newSixthPostString("home/schoolManager/view/unPassList", beanToJson(
                GetEvaluationUserList(id,limit,offset)))
    }

    /**
     * Sends the same GetDetailById body shape as getCertificateView, but through the Vice builder.
     */
    fun getPlanSchemeDetail(id: Int): NetworkRequest {
        return NetworkRequestFactory.newViceString("PlanScheme/GetPlanSchemeDetail", beanToJson(GetDetailById(id)))
    }

    /**
     * Gson.toJson(Object) serializes the argument's runtime class, so subclass fields are
     * included. Under Gson's default settings, null fields are left out of the output rather than
     * written as null.
     */
    private fun beanToJson(any: Any): String {

        return getGetGson.toJson(any)
    }

}
