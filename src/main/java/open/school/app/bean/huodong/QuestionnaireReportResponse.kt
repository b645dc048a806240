/*
 * Binds the generic SimpleResponse wrapper to a QuestionnaireReport payload.
 */
package open.school.app.bean.huodong

import open.school.app.network.response.SimpleResponse

class QuestionnaireReportResponse : SimpleResponse<QuestionnaireReport>()
