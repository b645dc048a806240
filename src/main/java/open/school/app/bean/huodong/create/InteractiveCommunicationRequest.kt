/*
 * Holds the data for one interactive-communication step, including attachments, comment content
 * and reply limits.
 */
package open.school.app.bean.huodong.create

import open.school.app.bean.huodong.Attachment

/**
 * Unlike InfoDescriptionRequest, this has no isOpenComment field; isLimited and replyNumber
 * together control how many replies a comment allows.
 */
data class InteractiveCommunicationRequest (
    var activityID: Int,
    /**
     * 附件
     */
    var attachments: List<Attachment>,
    /**
     * 评论的内容
     */
    var content: String,
    /**
     * 是否是最后一步
     */
    var isLastStep: Boolean,
    /**
     * 评论是否限制回复数
     */
    var isLimited: Boolean,
    /**
     * 评论回复最大的数量
     */
    var replyNumber: Int,
    var stepID: Int,
    var stepName: String,
    var toolName: String,
    var toolType: String
)
