package open.school.app.network.response.index.evaluateCourse

import open.school.app.bean.index.evaluateCourse.EvaluateCourseStepRanking
import open.school.app.network.response.SimpleListResponse

/**
 * 课程评课排名  年级 排名列表
 */
class EvaluateCourseStepRankingListResponse : SimpleListResponse<EvaluateCourseStepRanking>()
