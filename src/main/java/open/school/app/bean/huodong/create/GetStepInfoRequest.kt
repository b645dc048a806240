/*
 * Carries an activityID and a stepID, the two keys for looking up one step.
 */
package open.school.app.bean.huodong.create

data class GetStepInfoRequest(
    val activityID: Int,
    val stepID: Int
)
