package open.school.app.bean.huodong

import lib.self.bean.BeanEx

/**
 * @des 验证问卷状态请求参数bean
 */
data class QuestionnaireValidationRequest(
    val naireId: Int,//问卷id
    val platformId: String,
    val sign: String,
    val timestamp: Long,
    val userId: String,
    val organizationId: Int
) : BeanEx()
