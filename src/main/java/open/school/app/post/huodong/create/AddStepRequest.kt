/*
 * Holds an activity ID with a tool type and name; here toolType is a String, unlike ActivitySave's
 * Int toolType.
 */
package open.school.app.post.huodong.create

data class AddStepRequest(
    var activityID: Int,
    var toolType: String,
    var toolName: String,
)
