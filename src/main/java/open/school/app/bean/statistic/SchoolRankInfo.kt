/*
 * Mutable ranking row for one school, holding its rank, code, name, gained period and an isSelf
 * flag.
 */
package open.school.app.bean.statistic

import lib.self.bean.BeanEx

data class SchoolRankInfo(
    var isSelf: Boolean,
    var ranking: Int,
    var schoolCode: String,
    var schoolGetPeriod: Double,
    var schoolName: String
) : BeanEx()
