/*
 * Specializes SpecialListInstanceResponse for AreaDictionary and AreaDictionaryListInstance,
 * adding no members.
 */
package open.school.app.bean.ability

import open.school.app.network.response.SpecialListInstanceResponse

class AreaDictionaryListResponse :
	SpecialListInstanceResponse<AreaDictionary, AreaDictionaryListInstance>()
