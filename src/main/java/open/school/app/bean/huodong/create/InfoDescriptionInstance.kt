/*
 * Bundles an info-description step's detail, tool, tool name and attachments with an isLastStep
 * flag; every property is a var.
 */
package open.school.app.bean.huodong.create

import open.school.app.bean.huodong.Attachment

data class InfoDescriptionInstance(
    var attachments: List<Attachment>,
    var isLastStep: Boolean,
    var step: StepDetail,
    var tool: InfoDescriptionTool,
    var toolName: String
)
