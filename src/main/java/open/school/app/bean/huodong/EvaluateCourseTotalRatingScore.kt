/*
 * Pairs an overall course score with a list of per-item average scores.
 */
package open.school.app.bean.huodong

data class EvaluateCourseTotalRatingScore(
    var score: Float,
    var evaluateCourseRatingAvgScore: List<EvaluateCourseRatingAvgScore>
)
