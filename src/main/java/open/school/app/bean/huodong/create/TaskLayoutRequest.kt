/*
 * Holds one task step's settings as a mutable data class; none of its twelve properties has a
 * default, so every one must be given when it is built.
 */
package open.school.app.bean.huodong.create

import open.school.app.bean.huodong.Attachment

/**
 * noAuditFlag is an Int, not a Boolean like the other flags.
 */
data class TaskLayoutRequest(
    var activityID: Int,
    var attachments: List<Attachment>,
    var content: String,//描述
    var haveUserSubmitHomework: Boolean,//是否已提交
    var isLastStep: Boolean,//是否最后一张卡片
    var isLimited: Boolean,//是否是闭卷测试
    var isOneKeyComplete: Boolean,//是否可一键完成
    var noAuditFlag: Int,
    var stepID: Int,//步骤id
    var stepName: String,//标题
    var toolName: String,
    var toolType: String//类型
)
