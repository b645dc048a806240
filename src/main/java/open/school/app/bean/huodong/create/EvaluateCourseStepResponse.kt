/*
 * A response whose payload type, through SimpleResponse's type argument, is
 * EvaluateCourseStepInstance.
 */
package open.school.app.bean.huodong.create

import open.school.app.network.response.SimpleResponse

class EvaluateCourseStepResponse : SimpleResponse<EvaluateCourseStepInstance>()
