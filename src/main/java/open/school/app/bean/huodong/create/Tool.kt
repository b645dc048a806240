/*
 * Immutable data class holding a tool's text, reply count, limit flag and identifiers; equality
 * compares all seven fields.
 */
package open.school.app.bean.huodong.create

data class Tool(
    val commentGUID: String,
    val content: String,
    val isLimited: Boolean,
    val replyNumber: Int,
    val setupID: Int,
    val stepID: Int,
    val title: String
)
