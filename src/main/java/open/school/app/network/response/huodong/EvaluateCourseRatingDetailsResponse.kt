package open.school.app.network.response.huodong

import open.school.app.bean.huodong.EvaluateCourseRating
import open.school.app.network.response.SimpleResponse

/**
 * 课程评课 评课人评课 的评课详情
 */
class EvaluateCourseRatingDetailsResponse : SimpleResponse<EvaluateCourseRating>()
