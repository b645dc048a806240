/*
 * Mutable data class pairing an activity with its current step, progress and remaining claims; it
 * extends BeanEx.
 */
package open.school.app.bean.index

import lib.self.bean.BeanEx

data class ActivityWithCourse(
    var activityID: Int,
    var electiveType: Int,
    var name: String,
    var progress: Int,
    var residualClaims: Int,
    var stepID: Int,
    var stepName: String,
    var toolType: String,
    var userID: String,
) : BeanEx()
