package open.school.app.bean.huodong

import lib.self.bean.BeanEx

/**
 * @des 问卷报告对象
 */
data class QuestionnaireReport(
    val count: Int,
    val reportName: String,
    val success: Boolean,
    val url: String
) : BeanEx()
