/*
 * Immutable BeanEx subclass that carries an activity GUID and ID, an area code, realName, limit,
 * offset, total and type together.
 */
package open.school.app.post

import lib.self.bean.BeanEx

data class KotlinHuodongMemberList(
    val activityGuID: String,
    val activityID: Int,
    val areaCode: String,
    val limit: Int,
    val offset: Int,
    val realName: String,
    val total: Int,
    val type: Int
) : BeanEx()
