/*
 * Data bean linking an integer file type code to a task ID.
 */
package open.school.app.bean.ability

import lib.self.bean.BeanEx

data class TaskFileType(
    val fileType: Int,
    val taskID: Int
):BeanEx()
