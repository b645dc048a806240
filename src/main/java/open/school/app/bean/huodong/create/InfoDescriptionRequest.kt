/*
 * Holds the data for one information-description step of an activity, including its attachments,
 * content and comment switch.
 */
package open.school.app.bean.huodong.create

import open.school.app.bean.huodong.Attachment

/**
 * Every property is a mutable var, so an instance can be filled in step by step.
 */
data class InfoDescriptionRequest(
    var activityID: Int,
    // 附件
    var attachments: List<Attachment>,
    // 内容
    var content: String,
    // 是否是最后一步
    var isLastStep: Boolean,
    // 是否开启评论
    var isOpenComment: Boolean,
    // 第几步
    var stepID: Int,
    // 步骤名称
    var stepName: String,
    var toolName: String,
    var toolType: String
)
