/*
 * Carries an activity ID, the integer isAll and operationType codes, and a placeholder string.
 */
package open.school.app.bean.huodong

import lib.self.bean.BeanEx

data class HandleMemberRequest(
    val activityID: Int,
    val isAll: Int,
    val operationType: Int,
    val placeholder: String
) :BeanEx()
