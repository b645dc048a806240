/*
 * Data holder for one teacher group, carrying type, leaders text, and fixed and checked flags.
 */
package open.school.app.bean.huodong.create

import lib.self.bean.BeanEx

data class SimpleGroup(
    var checked: Boolean,
    var isFixed: Boolean,
    var leaders: String,
    var teacherGroupID: Int,
    var teacherGroupName: String,
    var teacherGroupType: String,
    var teacherGroupTypeName: String
):BeanEx()
