/*
 * Holds one course evaluation step: its details, dimensions, attachments, tool record and a user's
 * image and role.
 */
package open.school.app.bean.huodong.create

import open.school.app.bean.huodong.Attachment

data class EvaluateCourseStepInstance(
    val isEditDimension: Boolean,
    val attachments: MutableList<Attachment>,
    val isLastStep: Boolean,
    val step: StepDetail,
    val stepDimensions: MutableList<BasicEvaluateCourseType>,
    val tool: EvaluateCourseStepTool,
    val toolName: String,
    val userImage: String,
    val userRole: String
)
