package open.school.app.network.response.huodong

import open.school.app.bean.huodong.EvaluateCourseType
import open.school.app.network.response.SimpleListResponse

/**
 * 课程评课 活动列表
 */
class EvaluateCourseTypeListResponse : SimpleListResponse<EvaluateCourseType>()
