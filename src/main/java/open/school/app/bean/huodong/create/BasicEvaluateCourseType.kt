/*
 * Course type record: code, creation time, id, name and numeric type.
 */
package open.school.app.bean.huodong.create

import lib.self.bean.BeanEx

data class BasicEvaluateCourseType(var code: String,
                                   var createTime: String, var id: Int, var name: String, var type: Int) : BeanEx()
