/*
 * Holds a mutable checked flag paired with a fixed type string.
 */
package open.school.app.bean.huodong.create

import lib.self.bean.BeanEx

class ActivityMemberSelectBean(var isChecked: Boolean, val type: String) : BeanEx()
