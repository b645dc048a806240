/*
 * Binds SimpleListResponse to AreaDetail, imported from the common bean package.
 */
package open.school.app.network.response.huodong.create

import open.school.app.bean.common.AreaDetail
import open.school.app.network.response.SimpleListResponse

class MultiAreaListResponse : SimpleListResponse<AreaDetail>()
