package open.school.app.bean.huodong.create

import open.school.app.bean.huodong.Attachment

/**
 * Built from the instance payload of an evaluate-course step response. All fields are non-null, so
 * each must be present in that payload.
 */
data class EvaluateCourseStepInstance(
    val isEditDimension: Boolean,
    val attachments: List<Attachment>,
    val isLastStep: Boolean,
    val step: StepDetail,
    val stepDimensions: List<BasicEvaluateCourseType>,
    val tool: EvaluateCourseStepTool,
    val toolName: String,
    val userImage: String,
    val userRole: String
)
