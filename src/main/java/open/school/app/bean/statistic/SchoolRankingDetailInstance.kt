/*
 * Holds one school's ranking and period total alongside a list of ranked schools.
 */
package open.school.app.bean.statistic

data class SchoolRankingDetailInstance(
    var ranking: Int,
    var schoolGetPeriod: Double,
    var schoolList: List<SchoolRankInfo>,
    var schoolName: String
)
