package open.school.app.bean.huodong

import lib.self.bean.BeanEx

/**
 * 答题列表请求参数
 */
data class QuestionnaireAnswerRequest(
    val id: Int,//问卷id
    val offset: Int,
    val pageTimestamp: Long,
    val platformId: String,
    val limit: Int,
    val sign: String,
    val timestamp: Long
) : BeanEx()
