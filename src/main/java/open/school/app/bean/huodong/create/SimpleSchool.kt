/*
 * Data holder for a school entry with fixed and checked flags.
 */
package open.school.app.bean.huodong.create

import lib.self.bean.BeanEx

data class SimpleSchool(
    var schoolCode: String,
    var schoolName: String,
    var isFixed: Boolean,
    var checked: Boolean
):BeanEx()
