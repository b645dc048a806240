package open.school.app.network.response.index

import open.school.app.bean.index.HeadmasterEvaluationDetail
import open.school.app.network.response.SimpleResponse

/**
 * 校长待评详情
 */
class HeadmasterEvaluationDetailResponse : SimpleResponse<HeadmasterEvaluationDetail>()
