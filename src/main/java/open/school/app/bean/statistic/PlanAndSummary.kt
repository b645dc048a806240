/*
 * Immutable record of a category's score, gained period, recommendation flag and score, display
 * order, source and creation time.
 */
package open.school.app.bean.statistic

import lib.self.bean.BeanEx

data class PlanAndSummary(
    val categoryScore: Double,
    val categoryType: String,
    val createTime: String,
    val getPeriod: Double,
    val isRecommended: Boolean,
    val order: Int,
    val recommendScore: Double,
    val source: String
):BeanEx()
