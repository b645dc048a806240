/*
 * Holds one permission entry: codes, names, icon, URL, a flag and two integer fields.
 */
package open.school.app.bean.mine

import lib.self.bean.BeanEx

/**
 * Generated equals, hashCode and copy cover all nine constructor properties.
 */
data class PersonPermission(
    var functionCode: String,
    var functionDes: String,
    var functionName: String,
    var iconfont: String,
    var isPperationBtn: Boolean,
    var level: Int,
    var ordNum: Int,
    var parentCode: String,
    var url: String
) : BeanEx()
