/*
 * Data holder for one area entry with fixed and checked flags.
 */
package open.school.app.bean.huodong.create

import lib.self.bean.BeanEx

data class SimpleArea(
    var areaCode: String,
    var isFixed: Boolean,
    var areaName: String,
    var checked: Boolean
) :BeanEx()
