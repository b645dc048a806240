package open.school.app.network.response.huodong

import open.school.app.bean.huodong.EvaluateCourseInstance
import open.school.app.network.response.SimpleResponse

/**
 * 课程评课
 */
class EvaluateCourseResponse : SimpleResponse<EvaluateCourseInstance>()
