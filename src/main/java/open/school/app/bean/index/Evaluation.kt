/*
 * Mutable record of one ability-point evaluation, holding names, IDs, an integer state code, and
 * recommend and submit flags; it extends BeanEx.
 */
package open.school.app.bean.index

import lib.self.bean.BeanEx

data class Evaluation(
    var abilityPointName: String,
    var studentAbilityPointID: Int,
    var dimensionName: String,
    var environmentName: String,
    var id: Int,
    var state: Int,
    var recommendState: Boolean,
    var submitState: Boolean,
) : BeanEx()
