/*
 * Mutable BeanEx subclass that pairs a school stage ID and name with a subject ID and name;
 * CreateAreaGroup holds a list of these.
 */
package open.school.app.post.group

import lib.self.bean.BeanEx

data class SchoolStageSubject(
    var schoolStageID: Int,
    var schoolStageName: String,
    var subjectID: Int,
    var subjectName: String
) : BeanEx()
