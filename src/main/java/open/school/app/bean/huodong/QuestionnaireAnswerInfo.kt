package open.school.app.bean.huodong

/**
 * The answer sheet the questionnaire page asks to open (sent as JSON from its script).
 */
data class QuestionnaireAnswerInfo(
    val id: Int,
    val title: String
)
