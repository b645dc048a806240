/*
 * Specializes SpecialListInstanceResponse with statistic Task and AssessmentDetail, adding no
 * members.
 */
package open.school.app.bean.ability

import open.school.app.bean.statistic.Task
import open.school.app.network.response.SpecialListInstanceResponse

class AssessmentDetailResponse: SpecialListInstanceResponse<Task, AssessmentDetail>()
