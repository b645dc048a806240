/*
 * Binds BaseListInstanceResponse to EvaluateCourseRating, with BaseListInstance of the same type
 * as its second type argument.
 */
package open.school.app.network.response.huodong

import open.school.app.bean.huodong.EvaluateCourseRating
import open.school.app.network.response.BaseListInstance
import open.school.app.network.response.BaseListInstanceResponse

class EvaluateCourseRatingListResponse : BaseListInstanceResponse<EvaluateCourseRating, BaseListInstance<EvaluateCourseRating>>()
