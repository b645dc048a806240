/*
 * Mutable pair of an ability point id and its name.
 */
package open.school.app.bean.ability

import lib.self.bean.BeanEx

data class AbilitySelectDetail(var abilityPointID: Int,
                               var name: String) : BeanEx()
