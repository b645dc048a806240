package open.school.app.network.response.index.evaluateCourse

import open.school.app.bean.index.evaluateCourse.EvaluateCourseLecturerRanking
import open.school.app.network.response.SimpleListResponse

/**
 * 课程评课排名，教师排名榜
 */
class EvaluateCourseLecturerRankingListReponse : SimpleListResponse<EvaluateCourseLecturerRanking>()
