/*
 * Binds SimpleListResponse to SchoolDetail, imported from the common bean package.
 */
package open.school.app.network.response.huodong.create

import open.school.app.bean.common.SchoolDetail
import open.school.app.network.response.SimpleListResponse

class SchoolListResponse : SimpleListResponse<SchoolDetail>()
