/*
 * Binds SimpleListResponse to BasicEvaluateCourseType; the class declares nothing beyond that type
 * argument.
 */
package open.school.app.network.response.huodong.create

import open.school.app.bean.huodong.create.BasicEvaluateCourseType
import open.school.app.network.response.SimpleListResponse

class BasicEvaluateCourseTypeListResponse : SimpleListResponse<BasicEvaluateCourseType>()
