/*
 * Binds SpecialListInstanceResponse to CityAbility and AbilitySuperviseInstance, whose list
 * property also holds CityAbility.
 */
package open.school.app.network.response.statistic

import open.school.app.bean.statistic.CityAbility
import open.school.app.network.response.SpecialListInstanceResponse

class AbilitySuperviseResponse : SpecialListInstanceResponse<CityAbility, AbilitySuperviseInstance>()
