/*
 * Groups one live step's detail, tool and attachments with a flag for whether it is the last step,
 * plus the user's image and role.
 */
package open.school.app.bean.huodong.create

import open.school.app.bean.huodong.Attachment

data class GetLiveStepInstance(
    val attachments: List<Attachment>,
    val isLastStep: Boolean,
    val step: StepDetail,
    val tool: LiveStepTool,
    val toolName: String,
    val userImage: String,
    val userRole: String
)
