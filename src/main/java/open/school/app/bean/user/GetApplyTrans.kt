/*
 * Holds a school code and a user ID as mutable fields, extending BeanEx.
 */
package open.school.app.bean.user

import lib.self.bean.BeanEx

data class GetApplyTrans(
        var schoolCode: String,
        var userID: String
) : BeanEx()
