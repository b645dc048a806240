package open.school.app.bean.huodong

// 问卷调查的答案列表, 包括答案列表和分页时间戳
class QuestionnaireAnswerListInstance (
    val contents: MutableList<QuestionnaireAnswer>,
    val pageTimestamp: Long
)
