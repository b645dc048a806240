/*
 * Read-only leader entry holding a group ID, a user ID and a real name.
 */
package open.school.app.bean.group

import lib.self.bean.BeanEx

data class LeaderUserInfo(

        val areaTeacherGroupID: Int,

        /**
         * 用户id
         */
        val userID: String,

        val userRealName: String

) : BeanEx()
