/*
 * Holds a user's result for one ability point, as both a number and a name.
 */
package open.school.app.bean.statistic

import lib.self.bean.BeanEx

data class UserAbilityResult(
    val abilityPointID: Int,
    val abilityPointName: String,
    val resultName: String,
    val result: Int
) : BeanEx()
