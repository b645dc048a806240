/*
 * Holds one ability point's pass, fail and selection counts, with the pass ratio kept as text.
 */
package open.school.app.bean.index

data class HeadmasterEvaluationDetail(
    var abilityPointId: Int,
    var abilityPointName: String,
    var dimensionName: String,
    var environmentName: String,
    var passCount: Int,
    var passRatio: String,
    var selectCount: Int,
    var unPassCount: Int
)
