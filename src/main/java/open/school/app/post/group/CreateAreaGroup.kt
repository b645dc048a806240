/*
 * Immutable BeanEx subclass that carries a group name, its SchoolStageSubject entries, an id and a
 * list of user ID strings.
 */
package open.school.app.post.group

import lib.self.bean.BeanEx

data class CreateAreaGroup(
    val areaTeacherGroupName: String,
    val areaTeacherGroupSchoolStageSubject: List<SchoolStageSubject>,
    val id: Int,
    val userIDS: List<String>
) : BeanEx()
