/*
 * Turns raw JSON response text from the server into typed response objects, with one function per
 * endpoint, all sharing a single lazily created Gson. Most functions follow the same path. Gson
 * fills a new object of the target class, the result goes to UserInfoUtil.loginByError, and
 * list-style responses then have their data field set from instance or from one named field inside
 * instance. That lets callers read data the same way across endpoints. The only state shared
 * between calls is the cached Gson in mGson. Nothing here catches Gson's JsonSyntaxException, so
 * malformed JSON reaches the caller as that exception.
 */
package open.school.app.network.response

import com.google.gson.Gson
import open.school.app.bean.ability.AreaDictionaryListResponse
import open.school.app.bean.ability.EvaluationInfoResponse
import open.school.app.bean.ability.GetAbilityListResponse
import open.school.app.bean.ability.SchoolSelfAssessmentResponse
import open.school.app.bean.group.GetAreaGroupList
import open.school.app.bean.huodong.AddStepResponse
import open.school.app.bean.huodong.RegistrationReviewResponse
import open.school.app.bean.huodong.create.EvaluateCourseStepResponse
import open.school.app.bean.huodong.create.GetLiveStyepResponse
import open.school.app.bean.huodong.create.InfoDescriptionResponse
import open.school.app.bean.huodong.create.InteractiveCommunicationResponse
import open.school.app.bean.huodong.create.SignStepResponse
import open.school.app.bean.huodong.create.TaskLayoutResponse
import open.school.app.bean.statistic.DictionaryResponse
import open.school.app.bean.user.RoleListResponse
import open.school.app.network.response.huodong.EvaluateCourseRatingDetailsResponse
import open.school.app.network.response.huodong.EvaluateCourseRatingListResponse
import open.school.app.network.response.huodong.EvaluateCourseResponse
import open.school.app.network.response.huodong.EvaluateCourseTypeListResponse
import open.school.app.network.response.huodong.HuodongCommentListResponse
import open.school.app.network.response.huodong.SaveActivityCommentResponse
import open.school.app.network.response.huodong.create.BaseActivityInfoResponse
import open.school.app.network.response.huodong.create.BasicEvaluateCourseTypeListResponse
import open.school.app.network.response.huodong.create.CategoryListResponse
import open.school.app.network.response.huodong.create.ManagerUserResponse
import open.school.app.network.response.huodong.create.MultiAreaListResponse
import open.school.app.network.response.huodong.create.SchoolListResponse
import open.school.app.network.response.huodong.create.SchoolStageConnectionSubjectListResponse
import open.school.app.network.response.huodong.create.SimpleAreaListResponse
import open.school.app.network.response.huodong.create.SimpleGroupListResponse
import open.school.app.network.response.huodong.create.SimpleSchoolListResponse
import open.school.app.network.response.huodong.create.SimpleUserListResponse
import open.school.app.network.response.huodong.create.StepTypeListResponse
import open.school.app.network.response.huodong.create.TermInfoResponse
import open.school.app.network.response.index.ActivityWithCourseListResponse
import open.school.app.network.response.index.EvaluationDetailResponse
import open.school.app.network.response.index.EvaluationListResponse
import open.school.app.network.response.index.EvaluationUserListResponse
import open.school.app.network.response.index.HeadmasterEvaluationDetailResponse
import open.school.app.network.response.index.HeadmasterEvaluationListResponse
import open.school.app.network.response.index.evaluateCourse.EvaluateCourseLecturerRankingListReponse
import open.school.app.network.response.index.evaluateCourse.EvaluateCourseStepRankingListResponse
import open.school.app.network.response.index.evaluateCourse.MyEvaluateCourseStepListResponse
import open.school.app.network.response.index.plansummary.PlanSchemeDetailResponse
import open.school.app.network.response.mine.CertificateListResponse
import open.school.app.network.response.statistic.AbilitySuperviseResponse
import open.school.app.network.response.statistic.SchoolPeriodStatisticsDetailResponse
import open.school.app.network.response.statistic.SchoolRankingDetailResponse
import open.school.app.utils.UserInfoUtil

/**
 * Declared as an object, so there is one instance holding the cached Gson for the whole process.
 * Every function is called as KotlinJsonParser.name(text) without construction.
 */
object KotlinJsonParser {

    /**
     * Starts null and is filled on the first getGetGson call. Nothing else writes it, so after
     * that first call every parse reuses the same Gson.
     */
    private var mGson: Gson? = null
    /**
     * Creates the shared Gson on first use and returns it afterwards. The cast on return is needed
     * because mGson is a mutable nullable property, and Kotlin will not smart-cast such a property
     * to non-null after a null check.
     */
    private fun getGetGson(): Gson {
        if (mGson == null) {
            mGson = Gson()
        }
        return mGson as Gson
    }

    /**
     * Plain shape: parse, pass to loginByError, return unchanged. The expression
     * EvaluateCourseResponse()::class.java builds an instance only to read its runtime class, so
     * every target type used this way must have a constructor callable with no arguments.
     */
    fun parseEvaluateCourse(text: String): EvaluateCourseResponse {
        // Gson returns null for empty text. Here response has an inferred platform type, so that
        // null is not checked at this assignment and goes on to loginByError and the caller.
        val response = getGetGson().fromJson(text,EvaluateCourseResponse()::class.java)
        // Every function except parseActivityBaseInfo passes the freshly parsed object to this
        // call before setting data or returning it.
        UserInfoUtil.loginByError(response)
        return response
    }
    /**
     * List shape: after the plain steps, data is set from instance. A caller that reads data then
     * sees what the server sent under instance, with no need to know the wrapper.
     */
    fun parseEvaluateCourseTypeList(text: String): EvaluateCourseTypeListResponse {
        val response = getGetGson().fromJson(text,EvaluateCourseTypeListResponse()::class.java)
        UserInfoUtil.loginByError(response)
        // Runs after loginByError, so that call sees the response with data exactly as Gson left
        // it.
        response.data=response.instance
        return response
    }
    /**
     * Nested shape: data is set from instance.data, one level deeper than in
     * parseEvaluateCourseTypeList. For example, a wrapper whose inner data holds three comments
     * leaves the returned data set from those three comments.
     */
    fun parseHuodongCommentList(text: String): HuodongCommentListResponse {
        val response = getGetGson().fromJson(text,HuodongCommentListResponse()::class.java)
        UserInfoUtil.loginByError(response)
        response.data=response.instance.data
        return response
    }
    /**
     * Plain shape. There is no data copy, so callers read the parsed fields of
     * SaveActivityCommentResponse directly.
     */
    fun parseSaveActivityComment(text: String): SaveActivityCommentResponse {
        val response = getGetGson().fromJson(text,SaveActivityCommentResponse()::class.java)
        UserInfoUtil.loginByError(response)
        return response
    }
    /**
     * Nested shape like parseHuodongCommentList: data is set from instance.data of the rating list
     * response.
     */
    fun parseEvaluateCourseRatingList(text: String): EvaluateCourseRatingListResponse {
        val response = getGetGson().fromJson(text,EvaluateCourseRatingListResponse()::class.java)
        UserInfoUtil.loginByError(response)
        response.data=response.instance.data
        return response
    }
    /**
     * Plain shape; the rating details are read straight from the parsed object.
     */
    fun parseEvaluateCourseRatingDetails(text: String): EvaluateCourseRatingDetailsResponse {
        val response = getGetGson().fromJson(text,EvaluateCourseRatingDetailsResponse()::class.java)
        UserInfoUtil.loginByError(response)
        return response
    }
    /**
     * List shape: data is set from instance of the step ranking response.
     */
    fun parseEvaluateCourseStepRankingList(text: String): EvaluateCourseStepRankingListResponse {
        val response = getGetGson().fromJson(text,EvaluateCourseStepRankingListResponse()::class.java)
        UserInfoUtil.loginByError(response)
        response.data=response.instance
        return response
    }
    /**
     * Same list shape as parseEvaluateCourseStepRankingList, applied to the lecturer ranking
     * response type.
     */
    fun parseEvaluateCourseLecturerRankingList(text: String): EvaluateCourseLecturerRankingListReponse {
        val reponse = getGetGson().fromJson(text,EvaluateCourseLecturerRankingListReponse()::class.java)
        UserInfoUtil.loginByError(reponse)
        reponse.data=reponse.instance
        return reponse
    }
    /**
     * Plain shape with an explicit TermInfoResponse type on the local.
     */
    fun parseTermInfo(text: String): TermInfoResponse {
        // Declaring the type makes Kotlin check Gson's platform-typed result here. Empty text,
        // which makes Gson return null, therefore fails at this assignment rather than inside
        // loginByError or the caller.
        val response: TermInfoResponse = getGetGson().fromJson(text,TermInfoResponse()::class.java)
        UserInfoUtil.loginByError(response)
        return response
    }
    /**
     * List shape: data is set from instance after the explicit-type assignment check.
     */
    fun parseBaseEvaluateCourseTypeList(text: String): BasicEvaluateCourseTypeListResponse {
        val response: BasicEvaluateCourseTypeListResponse = getGetGson().fromJson(text,BasicEvaluateCourseTypeListResponse()::class.java)
        UserInfoUtil.loginByError(response)
        response.data=response.instance
        return response
    }
    /**
     * List shape for the activity category list; data is set from instance.
     */
    fun parseActivityTypeList(text: String): CategoryListResponse {
        val response: CategoryListResponse = getGetGson().fromJson(text,CategoryListResponse()::class.java)
        UserInfoUtil.loginByError(response)
        response.data=response.instance
        return response
    }
    /**
     * Returns Gson's result directly. It is the one function here that neither calls
     * UserInfoUtil.loginByError nor sets data, so whatever that call does for other responses does
     * not happen for this one. An empty text also comes back as null, unchecked.
     */
    fun parseActivityBaseInfo(text: String): BaseActivityInfoResponse {
        return getGetGson().fromJson(text,BaseActivityInfoResponse()::class.java)
    }

    /**
     * List shape; data is set from instance of the step type list.
     */
    fun parseStepTypeList(text: String): StepTypeListResponse {
        val response: StepTypeListResponse = getGetGson().fromJson(text,StepTypeListResponse()::class.java)
        UserInfoUtil.loginByError(response)
        response.data=response.instance
        return response
    }
    /**
     * List shape for the multi-area list.
     */
    fun parseMultiAreaList(text: String): MultiAreaListResponse {
        val response: MultiAreaListResponse = getGetGson().fromJson(text,MultiAreaListResponse()::class.java)
        UserInfoUtil.loginByError(response)
        response.data=response.instance
        return response
    }
    /**
     * List shape for the school list.
     */
    fun parseSchoolList(text: String): SchoolListResponse {
        val response: SchoolListResponse = getGetGson().fromJson(text,SchoolListResponse()::class.java)
        UserInfoUtil.loginByError(response)
        response.data=response.instance
        return response
    }
    /**
     * Same list shape. The local is named list, but it holds the whole parsed GetAreaGroupList
     * wrapper, not only its items.
     */
    fun parseAreaGroupList(text: String): GetAreaGroupList {
        val list: GetAreaGroupList = getGetGson().fromJson(text,GetAreaGroupList()::class.java)
        UserInfoUtil.loginByError(list)
        list.data=list.instance
        return list
    }
    /**
     * List shape; data is set from instance of the ability list.
     */
    fun parseAbilityList(text: String): GetAbilityListResponse {
        val response: GetAbilityListResponse = getGetGson().fromJson(text,GetAbilityListResponse()::class.java)
        UserInfoUtil.loginByError(response)
        response.data=response.instance
        return response
    }
    /**
     * Parses into the shared DictionaryResponse type with the plain shape, so no data copy is
     * made.
     */
    fun parseCourseModuleList(text: String): DictionaryResponse {
        val response: DictionaryResponse = getGetGson().fromJson(text,DictionaryResponse()::class.java)
        UserInfoUtil.loginByError(response)
        return response
    }
    /**
     * Seven functions parse into StringResponse and run identical steps: this one,
     * parseSaveSubjectDiscussion, parseSaveHomework, parseSaveSignTool, parseSaveInfoDescription,
     * parseSaveEvaluateCourseToolForStep and deleteStep. A change to how StringResponse is handled
     * has to be repeated in each.
     */
    fun parseSaveLiveToolForStep(text: String): StringResponse {
        val response: StringResponse = getGetGson().fromJson(text,StringResponse()::class.java)
        UserInfoUtil.loginByError(response)
        return response
    }
    /**
     * Plain shape; returns the parsed GetLiveStyepResponse as Gson built it.
     */
    fun parseGetLiveTool(text: String): GetLiveStyepResponse {
        val response: GetLiveStyepResponse = getGetGson().fromJson(text,GetLiveStyepResponse()::class.java)
        UserInfoUtil.loginByError(response)
        return response
    }
    /**
     * Same StringResponse steps as parseSaveLiveToolForStep.
     */
    fun parseSaveSubjectDiscussion(text: String): StringResponse {
        val response: StringResponse = getGetGson().fromJson(text,StringResponse()::class.java)
        UserInfoUtil.loginByError(response)
        return response
    }
    fun parseSaveHomework(text: String): StringResponse {
        val response: StringResponse = getGetGson().fromJson(text,StringResponse()::class.java)
        UserInfoUtil.loginByError(response)
        return response
    }
    fun parseSaveSignTool(text: String): StringResponse {
        val response: StringResponse = getGetGson().fromJson(text,StringResponse()::class.java)
        UserInfoUtil.loginByError(response)
        return response
    }
    fun parseSaveInfoDescription(text: String): StringResponse {
        val response: StringResponse = getGetGson().fromJson(text,StringResponse()::class.java)
        UserInfoUtil.loginByError(response)
        return response
    }
    fun parseSaveEvaluateCourseToolForStep(text: String): StringResponse {
        val response: StringResponse = getGetGson().fromJson(text,StringResponse()::class.java)
        UserInfoUtil.loginByError(response)
        return response
    }
    /**
     * This function and the four getters after it, through parseGetGetSignTool, use the plain
     * shape. Their response classes are returned as parsed, with nothing copied into data.
     */
    fun parseGetEvaluateCourseToolEditInfo(text: String): EvaluateCourseStepResponse {
        val response: EvaluateCourseStepResponse = getGetGson().fromJson(text,EvaluateCourseStepResponse()::class.java)
        UserInfoUtil.loginByError(response)
        return response
    }
    fun parseGetSubjectDiscussionByStePID(text: String): InteractiveCommunicationResponse {
        val response: InteractiveCommunicationResponse = getGetGson().fromJson(text,InteractiveCommunicationResponse()::class.java)
        UserInfoUtil.loginByError(response)
        return response
    }
    fun parseGetHomeworkByStepID(text: String): TaskLayoutResponse {
        val response: TaskLayoutResponse = getGetGson().fromJson(text,TaskLayoutResponse()::class.java)
        UserInfoUtil.loginByError(response)
        return response
    }
    fun parseGetInfoDescriptionByStepID(text: String): InfoDescriptionResponse {
        val response: InfoDescriptionResponse = getGetGson().fromJson(text,InfoDescriptionResponse()::class.java)
        UserInfoUtil.loginByError(response)
        return response
    }
    fun parseGetGetSignTool(text: String): SignStepResponse {
        val response: SignStepResponse = getGetGson().fromJson(text,SignStepResponse()::class.java)
        UserInfoUtil.loginByError(response)
        return response
    }

    /**
     * Does not follow the parseX naming, but follows the list shape, setting data from instance of
     * AddStepResponse.
     */
    fun addStep(text: String): AddStepResponse {
        val response: AddStepResponse = getGetGson().fromJson(text,AddStepResponse()::class.java)
        UserInfoUtil.loginByError(response)
        response.data=response.instance
        return response
    }
    /**
     * Same StringResponse steps as the save functions above.
     */
    fun deleteStep(text: String): StringResponse {
        val response: StringResponse = getGetGson().fromJson(text,StringResponse()::class.java)
        UserInfoUtil.loginByError(response)
        return response
    }

    /**
     * List shape; data is set from instance of the simple user list.
     */
    fun parseSimpleUserList(text: String): SimpleUserListResponse {
        val response=getGetGson().fromJson(text,SimpleUserListResponse()::class.java)
        UserInfoUtil.loginByError(response)
        response.data=response.instance
        return response
    }
    /**
     * Nested shape: data is set from instance.data of the manager user response.
     */
    fun parseManagerUserList(text: String): ManagerUserResponse {
        val response=getGetGson().fromJson(text,ManagerUserResponse()::class.java)
        UserInfoUtil.loginByError(response)
        response.data=response.instance.data
        return response
    }
    /**
     * List shape for the simple area list.
     */
    fun parseSimpleAreaList(text: String): SimpleAreaListResponse {
        val response=getGetGson().fromJson(text,SimpleAreaListResponse()::class.java)
        UserInfoUtil.loginByError(response)
        response.data=response.instance
        return response
    }
    /**
     * Nested shape: data is set from instance.data of the area dictionary response.
     */
    fun parseAreaDictionaryList(text: String): AreaDictionaryListResponse {
        val response=getGetGson().fromJson(text,AreaDictionaryListResponse()::class.java)
        UserInfoUtil.loginByError(response)
        response.data=response.instance.data
        return response
    }
    /**
     * List shape for the simple school list.
     */
    fun parseSimpleSchoolList(text: String): SimpleSchoolListResponse {
        val response=getGetGson().fromJson(text,SimpleSchoolListResponse()::class.java)
        UserInfoUtil.loginByError(response)
        response.data=response.instance
        return response
    }
    /**
     * List shape for the stage-subject list.
     */
    fun parseSchoolStageConnectionSubjectList(text: String): SchoolStageConnectionSubjectListResponse {
        val response=getGetGson().fromJson(text,SchoolStageConnectionSubjectListResponse()::class.java)
        UserInfoUtil.loginByError(response)
        response.data=response.instance
        return response
    }
    /**
     * List shape for the simple group list.
     */
    fun parseSimpleGroupList(text: String): SimpleGroupListResponse {
        val response=getGetGson().fromJson(text,SimpleGroupListResponse()::class.java)
        UserInfoUtil.loginByError(response)
        response.data=response.instance
        return response
    }
    /**
     * List shape; data is set from instance of the activity-with-course list.
     */
    fun parseActivityWithCourseList(text: String): ActivityWithCourseListResponse {
        val response=getGetGson().fromJson(text,ActivityWithCourseListResponse()::class.java)
        UserInfoUtil.loginByError(response)
        response.data=response.instance
        return response
    }
    /**
     * Nested shape: data is set from instance.data, like the other paged-style lists here.
     */
    fun parseMyEvaluateCourseStepList(text: String): MyEvaluateCourseStepListResponse {
        val response=getGetGson().fromJson(text,MyEvaluateCourseStepListResponse()::class.java)
        UserInfoUtil.loginByError(response)
        response.data=response.instance.data
        return response
    }
    /**
     * List shape for the certificate list.
     */
    fun parseCertificateList(text: String): CertificateListResponse {
        val response=getGetGson().fromJson(text,CertificateListResponse()::class.java)
        UserInfoUtil.loginByError(response)
        response.data=response.instance
        return response
    }
    /**
     * List shape for the headmaster evaluation list.
     */
    fun parseHeadmasterEvaluationList(text: String): HeadmasterEvaluationListResponse {
        val response=getGetGson().fromJson(text,HeadmasterEvaluationListResponse()::class.java)
        UserInfoUtil.loginByError(response)
        response.data=response.instance
        return response
    }
    /**
     * Plain shape; the detail is read directly from the parsed object.
     */
    fun parseHeadmasterEvaluationDetail(text: String): HeadmasterEvaluationDetailResponse {
        val response=getGetGson().fromJson(text,HeadmasterEvaluationDetailResponse()::class.java)
        UserInfoUtil.loginByError(response)
        return response
    }
    /**
     * Plain shape for the student evaluation info.
     */
    fun parseStudentEvaluationInfo(text: String): EvaluationInfoResponse {
        val response=getGetGson().fromJson(text,EvaluationInfoResponse()::class.java)
        UserInfoUtil.loginByError(response)
        return response
    }
    /**
     * List shape for the evaluation user list.
     */
    fun parseEvaluationUserList(text: String): EvaluationUserListResponse {
        val response=getGetGson().fromJson(text,EvaluationUserListResponse()::class.java)
        UserInfoUtil.loginByError(response)
        response.data=response.instance
        return response
    }
    /**
     * List shape for the evaluation list.
     */
    fun parseEvaluationList(text: String): EvaluationListResponse {
        val response=getGetGson().fromJson(text,EvaluationListResponse()::class.java)
        UserInfoUtil.loginByError(response)
        response.data=response.instance
        return response
    }
    /**
     * Field shape: data is set from instance.taskList instead of from instance or instance.data.
     * The caller's data therefore holds only the task list, and the other detail fields stay
     * reachable through instance.
     */
    fun parseEvaluationDetail(text: String): EvaluationDetailResponse {
        val response=getGetGson().fromJson(text,EvaluationDetailResponse()::class.java)
        UserInfoUtil.loginByError(response)
        response.data=response.instance.taskList
        return response
    }
    /**
     * Field shape: data is set from instance.attachments, so data carries only the attachments and
     * the rest of the plan detail stays under instance.
     */
    fun parsePlanSchemeDetail(text: String): PlanSchemeDetailResponse {
        val response=getGetGson().fromJson(text,PlanSchemeDetailResponse()::class.java)
        UserInfoUtil.loginByError(response)
        response.data=response.instance.attachments
        return response
    }

    /**
     * Field shape: data is set from instance.schoolList of the ranking detail.
     */
    fun parseSchoolRankingDetail(text: String): SchoolRankingDetailResponse {
        val response=getGetGson().fromJson(text,SchoolRankingDetailResponse()::class.java)
        UserInfoUtil.loginByError(response)
        response.data=response.instance.schoolList
        return response
    }
    /**
     * Field shape: data is set from instance.situationList of the period statistics detail.
     */
    fun parseSchoolPeriodStatisticsDetail(text: String): SchoolPeriodStatisticsDetailResponse {
        val response=getGetGson().fromJson(text,SchoolPeriodStatisticsDetailResponse()::class.java)
        UserInfoUtil.loginByError(response)
        response.data=response.instance.situationList
        return response
    }


    /**
     * List shape for the role list.
     */
    fun parseGetRoleList(text: String): RoleListResponse {
        val response=getGetGson().fromJson(text,RoleListResponse()::class.java)
        UserInfoUtil.loginByError(response)
        response.data=response.instance
        return response
    }

    /**
     * Field shape: data is set from instance.nextAreaInfoTechCompleteStatisticsList, leaving the
     * other supervise fields under instance.
     */
    fun parseAbilitySuperviseResponse(text: String): AbilitySuperviseResponse {
        val response=getGetGson().fromJson(text,AbilitySuperviseResponse()::class.java)
        UserInfoUtil.loginByError(response)
        response.data=response.instance.nextAreaInfoTechCompleteStatisticsList
        return response
    }

    /**
     * Nested shape: data is set from instance.data of the self-assessment response.
     */
    fun parseSchoolSelfAssessmentResponse(text: String): SchoolSelfAssessmentResponse {
        val response=getGetGson().fromJson(text,SchoolSelfAssessmentResponse()::class.java)
        UserInfoUtil.loginByError(response)
        response.data=response.instance.data
        return response
    }

    /**
     * Nested shape: data is set from instance.data of the registration review response.
     */
    fun parseRegistrationReviewResponse(text: String): RegistrationReviewResponse {
        val response=getGetGson().fromJson(text,RegistrationReviewResponse()::class.java)
        UserInfoUtil.loginByError(response)
        response.data=response.instance.data
        return response
    }
}
