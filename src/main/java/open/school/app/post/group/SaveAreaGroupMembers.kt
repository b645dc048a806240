/*
 * Pairs one teacher group ID with many user IDs, and a single isLeader flag that covers the whole
 * list.
 */
package open.school.app.post.group

import lib.self.bean.BeanEx

data class SaveAreaGroupMembers(
    val isLeader: Boolean,
    val teacherGroupID: Int,
    val userIDs: List<String>
) : BeanEx()
