/*
 * Carries a stage, subject and grade by ID and display name, plus checked and isFixed flags; every
 * field is a non-null var.
 */
package open.school.app.bean.huodong.create

import lib.self.bean.BeanEx

data class SchoolStageConnectionSubject(
    var schoolStageID: Int,
    var schoolStageSubjectName: String,
    var schoolStageName: String,
    var subjectName: String,
    var gradeName: String,
    var subjectID: Int,
    var gradeID: Int,
    var checked: Boolean,
    var isFixed: Boolean
) : BeanEx()
