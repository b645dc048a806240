/*
 * Holds one ability point's id and name with its passRatio and selectCount, as a BeanEx.
 */
package open.school.app.bean.index

import lib.self.bean.BeanEx

data class HeadmasterEvaluation(
        var abilityPointId:Int,
        var abilityPointName:String,
        var passRatio:Int,
        var selectCount:Int,
): BeanEx()
