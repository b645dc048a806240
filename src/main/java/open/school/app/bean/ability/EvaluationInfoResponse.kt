/*
 * Names SimpleResponse with EvaluationInfo as its payload type, giving it a concrete class.
 */
package open.school.app.bean.ability

import open.school.app.network.response.SimpleResponse

class EvaluationInfoResponse:SimpleResponse<EvaluationInfo>() {
}
