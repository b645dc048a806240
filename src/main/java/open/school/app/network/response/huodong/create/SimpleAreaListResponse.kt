/*
 * Binds SimpleListResponse to SimpleArea, the create package bean rather than AreaDetail.
 */
package open.school.app.network.response.huodong.create

import open.school.app.bean.huodong.create.SimpleArea
import open.school.app.network.response.SimpleListResponse

class SimpleAreaListResponse : SimpleListResponse<SimpleArea>()
