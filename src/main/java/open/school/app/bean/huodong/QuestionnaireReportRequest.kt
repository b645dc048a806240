package open.school.app.bean.huodong

import lib.self.bean.BeanEx

/**
 * @des 问卷报告请求参数
 */
data class QuestionnaireReportRequest(
    val id: Int,//问卷id
    val platformId: String,
    val sign: String,
    val timestamp: Long
) : BeanEx()
