/*
 * Holds a mutable total count alongside a list of MutualEvaluatedAbility entries.
 */
package open.school.app.bean.ability

import open.school.app.bean.statistic.MutualEvaluatedAbility

class MutualEvaluatedInstance(
   var total:Int,
   var data:List<MutualEvaluatedAbility>
)
