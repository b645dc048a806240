/*
 * Mutable holder pairing a school's gained and top period values with its list of score items.
 */
package open.school.app.bean.statistic

data class SchoolPeriodStatisticsDetailInstance(
    var schoolGetPeriod: Double,
    var schoolTopPeriod: Double,
    var situationList: List<SchoolScoreItem>
)
