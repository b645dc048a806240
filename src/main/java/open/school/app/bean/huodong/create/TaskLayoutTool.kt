/*
 * Mutable data class for one tool entry of a step, keeping audited and submitted counts.
 */
package open.school.app.bean.huodong.create

/**
 * noAuditFlag is stored as an Int flag rather than a Boolean.
 */
data class TaskLayoutTool(
    var auditedCount: Int,
    var commentGUID: String,/*评论Id*/
    var content: String,/*内容*/
    var isLimited: Boolean,/*是否闭卷*/
    var noAuditFlag: Int,/*不需要审核*/
    var setupID: Int,
    var stepID: Int,
    var submittedCount: Int,
    var title: String /*名字*/
)
