/*
 * Groups a step's attachments, last-step flag, step detail, tool and tool name as read-only
 * values.
 */
package open.school.app.bean.huodong.create

import open.school.app.bean.huodong.Attachment

data class InteractiveCommunicationInstance (
    val attachments: List<Attachment>,
    val isLastStep: Boolean,
    val step: StepDetail,
    val tool: Tool,
    val toolName: String
    )
