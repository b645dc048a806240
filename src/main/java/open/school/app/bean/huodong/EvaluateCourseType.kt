/*
 * Carries one course type's ID, name, score and integer type code.
 */
package open.school.app.bean.huodong

import lib.self.bean.BeanEx

data class EvaluateCourseType(
    var courseTypeID: Int,
    var courseTypeName: String,
    var score: Float,
    var type: Int
): BeanEx()
