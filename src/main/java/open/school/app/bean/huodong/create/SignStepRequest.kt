/*
 * Carries one sign step's fields; beginTime and endTime are plain strings and are not validated
 * here.
 */
package open.school.app.bean.huodong.create

data class SignStepRequest(
  var activityID: Int,
  var beginTime: String,
  var endTime: String,
  var content: String,
  var isLastStep: Boolean,
  var stepID: Int,
  var stepName: String,
  var toolName: String,
  var toolType: String
)
