/*
 * Holds one sign tool's title, content, begin and end times, and its step and setup IDs.
 */
package open.school.app.bean.huodong.create

data class SignStepTool(
  var beginTime: String,
  var content: String,
  var endTime: String,
  var setupID: Int,
  var stepID: Int,
  var title: String
)
