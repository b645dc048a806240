/*
 * Immutable record of one additional score change, with its category, reason, creation time and
 * source.
 */
package open.school.app.bean.statistic

import lib.self.bean.BeanEx

data class ActivityadditionalScore(
    val additionalScore: Double,
    val categoryType: String,
    val changeReason: String,
    val createTime: String,
    val source: String
): BeanEx()
