/*
 * Holds one user's academic statistics as a data class: Double scores and periods, Int and Boolean
 * assessment flags, a list of AcademicStatistics categories and a list of UserAbilityResult
 * entries, on top of BeanEx.
 */
package open.school.app.bean.statistic

import lib.self.bean.BeanEx

/**
 * Equality, hashing and copy cover every constructor property; only userAbilityResult is a var
 * holding a MutableList, so it alone can be reassigned or edited after construction.
 */
data class AcademicStatisticsInstance(
    val activityadditionalScore: ActivityadditionalScore,
    val additionalScore: Double,
    val categoryType: Int,
    val completeAbilityCount: Int,
    val currentTime: String,
    val evaluationGetPeriod: Double,
    val evaluationTopPeriod: Double,
    val failedDesc: String,
    val getTotalPeriod: Double,
    val isAssessAbilityPoint: Int,
    val isAssessPlusesScore: Int,
    val isAssessSchoolBasicPlan: Int,
    val isAssessSchoolBasicSummary: Int,
    val isCompleteAllReuiredActivity: Boolean,
    val isEvaluateQualified: Boolean,
    val isOpenAbilityMeasure: Boolean,
    val isQualified: Boolean,
    val qualifiedState: Int,
    val isReviewOtherQualified: Boolean,
    val isViewOtherQualified: Boolean,
    val loginName: String,
    val planGetPeriod: Double,
    val qualifiedPeriod: Double,
    val realName: String,
    val reviewAbilityCount: Int,
    val summaryGetPeriod: Double,
    var userAbilityResult: MutableList<UserAbilityResult>,
    val categories: List<AcademicStatistics>,
    val userID: String,
    val viewAbilityCount: Int,
    val planCommentEvoNum: Int,
    val planReadEvoNum: Int,
) : BeanEx()
