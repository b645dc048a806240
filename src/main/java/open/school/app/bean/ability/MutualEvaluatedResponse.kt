/*
 * Binds SpecialListInstanceResponse to MutualEvaluatedAbility items and to
 * MutualEvaluatedInstance, which carries a total and the list.
 */
package open.school.app.bean.ability

import open.school.app.bean.statistic.MutualEvaluatedAbility
import open.school.app.network.response.SpecialListInstanceResponse

class MutualEvaluatedResponse :SpecialListInstanceResponse<MutualEvaluatedAbility,MutualEvaluatedInstance>(){
}
