/*
 * Holds one tool's settings: its comment switch and limits, content, title, and setup and step
 * identifiers.
 */
package open.school.app.bean.huodong.create

data class InfoDescriptionTool(var commentGUID: String, var content: String, var isLimited: Boolean, var isOpenComment: Boolean, var lowestCommentNumber: Int, var setupID: Int, var stepID: Int, var title: String)
