/*
 * Response typed on SimpleDictionary whose instance list is lateinit, so reading it before
 * assignment throws UninitializedPropertyAccessException.
 */
package open.school.app.bean.statistic

import open.school.app.network.response.BaseResponse

class DictionaryResponse:BaseResponse<SimpleDictionary>() {
    lateinit var instance: MutableList<SimpleDictionary>
}
