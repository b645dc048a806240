/*
 * Concrete SimpleListResponse type whose list elements are AbilitySelectDetail.
 */
package open.school.app.bean.ability

import open.school.app.network.response.SimpleListResponse

class GetAbilityListResponse : SimpleListResponse<AbilitySelectDetail>()
