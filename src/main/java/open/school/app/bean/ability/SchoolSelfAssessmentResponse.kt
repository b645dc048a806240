/*
 * Binds SpecialListInstanceResponse to SelfAssessment items and to the
 * SchoolSelfAssessmentInstance container.
 */
package open.school.app.bean.ability

import open.school.app.network.response.SpecialListInstanceResponse

class SchoolSelfAssessmentResponse :SpecialListInstanceResponse<SelfAssessment, SchoolSelfAssessmentInstance>() {
}
