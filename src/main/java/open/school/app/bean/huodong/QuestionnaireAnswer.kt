package open.school.app.bean.huodong

import lib.self.bean.BeanEx

// 问卷调查的简单信息, 包括答案内容和完成时间
data class QuestionnaireAnswer (
    val content: String,
    val createTime: String
) : BeanEx()
