/*
 * Wraps a single step ID; stepId is a var, so it can change after construction.
 */
package open.school.app.bean.huodong.create

data class GetStepRequest(
    var stepId: Int
)
