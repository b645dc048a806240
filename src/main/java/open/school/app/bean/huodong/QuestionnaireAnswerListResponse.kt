/*
 * Fixes SpecialListInstanceResponse's two type parameters to QuestionnaireAnswer and
 * QuestionnaireAnswerListInstance, and adds nothing else.
 */
package open.school.app.bean.huodong

import open.school.app.network.response.SpecialListInstanceResponse

class QuestionnaireAnswerListResponse : SpecialListInstanceResponse<QuestionnaireAnswer, QuestionnaireAnswerListInstance>()
