/*
 * Holds one scoring category's per-term figures for a school, listed as a child row under
 * SchoolScoreItem.
 */
package open.school.app.bean.statistic

import lib.self.bean.TreeChildBean

/**
 * Period and percent figures are strings here, except topPeriod and getPeriod, which are doubles.
 */
data class SchoolScoreChildItem(
    var addCount: Int,
    var categoryName: String,
    var categoryType: Int,
    var getAddPeriod: String,
    var getPassPeriod: String,
    var getRecommendPeriod: String,
    var isPass: Boolean,
    var isRecommend: Boolean,
    var passPercent: String,
    var schoolCode: String,
    var termID: Int,
    var topPeriod: Double, var getPeriod: Double, var topPeriodFlag: Boolean
) : TreeChildBean()
