package open.school.app.network.response.index

import open.school.app.bean.index.HeadmasterEvaluation
import open.school.app.network.response.SimpleListResponse

/**
 * 校长待评 列表
 */
class HeadmasterEvaluationListResponse : SimpleListResponse<HeadmasterEvaluation>()
