/*
 * Groups one step's detail, its sign tool, the tool name and a last-step flag.
 */
package open.school.app.bean.huodong.create

data class SignStepInstance(
  var isLastStep: Boolean,
  var step: StepDetail,
  var tool: SignStepTool,
  var toolName: String
)
