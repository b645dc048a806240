/*
 * Data bean pairing a non-null school code with its school name.
 */
package open.school.app.bean.common

import lib.self.bean.BeanEx

data class SchoolDetail(

        var schoolCode: String,

        var schoolName: String

) : BeanEx()
