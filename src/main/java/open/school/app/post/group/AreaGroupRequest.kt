/*
 * Immutable BeanEx subclass that carries a group ID, its area code and a user name.
 */
package open.school.app.post.group

import lib.self.bean.BeanEx

data class AreaGroupRequest(
    val areaTeacherGroupID: Int,
    val groupAreaCode: String,
    val userName: String
) : BeanEx()
