/*
 * Reports an activity's state, an audit state, and whether the user is a manager or a member.
 */
package open.school.app.bean.huodong

import lib.self.bean.BeanEx

data class StepSimpleBaseInfo(
    val activityState: Int,
    //审核状态  2已通过  1等待审核 0不通过
    val auditState: Int,
    val isActivityManager: Boolean,
    val isActivityMember: Boolean
) : BeanEx()
