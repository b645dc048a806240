/*
 * Groups one StepDetail with its TaskLayoutTool, attachments, tool name and state flags into one
 * value.
 */
package open.school.app.bean.huodong.create

import open.school.app.bean.huodong.Attachment

/**
 * Unlike StepDetail, this class does not extend BeanEx.
 */
data class TaskLayoutInstance(
    var attachments:List<Attachment>,
    var haveUserSubmitHomework:Boolean,
    var isHasUserJoined:Boolean,
    var isLastStep:Boolean,
    var isOneKeyComplete:Boolean,
    var step:StepDetail,
    var tool:TaskLayoutTool,
    var toolName:String
)
