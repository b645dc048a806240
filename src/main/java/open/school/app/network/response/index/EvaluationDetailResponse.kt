package open.school.app.network.response.index

import open.school.app.bean.index.EvaluationDetail
import open.school.app.bean.index.StudentTask
import open.school.app.network.response.SpecialListInstanceResponse

/**
 * 待评活动详情
 */
class EvaluationDetailResponse : SpecialListInstanceResponse<StudentTask, EvaluationDetail>()
