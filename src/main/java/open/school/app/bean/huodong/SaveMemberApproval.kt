/*
 * Bundles the activity, organization, source type and user identifiers for one member.
 */
package open.school.app.bean.huodong

import lib.self.bean.BeanEx

data class SaveMemberApproval(
    val activityID: Int,
    val organizationId: Int,
    val sourceType: Int,
    val userID: String
) : BeanEx()
