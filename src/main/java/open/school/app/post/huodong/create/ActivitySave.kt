/*
 * Bundles an Activity with the lists that set its reach across areas, groups, members, schools and
 * stage subjects, together with its tool settings and attachments.
 */
package open.school.app.post.huodong.create

import open.school.app.bean.huodong.Attachment
import open.school.app.bean.huodong.create.BasicEvaluateCourseType
import open.school.app.bean.huodong.create.SchoolStageConnectionSubject
import open.school.app.bean.huodong.create.SimpleArea
import open.school.app.bean.huodong.create.SimpleGroup
import open.school.app.bean.huodong.create.SimpleSchool
import open.school.app.bean.huodong.create.SimpleUser

/**
 * The generated equals, hashCode and copy use all twelve properties, so two saves that differ in a
 * single list element are unequal.
 */
data class ActivitySave(
    var activity: Activity,
    var areaRanges: List<SimpleArea>,
    var groupRanges: List<SimpleGroup>,
    var areaGroupRanges: List<SimpleGroup>,
    var members: List<SimpleUser>,
    var schools: List<SimpleSchool>,
    var stageSubjects: List<SchoolStageConnectionSubject>,
    var stepDimensions: List<BasicEvaluateCourseType>,
    var toolType: Int,
    var tool: Tool,
    var liveTool: LiveTool,
    var attachments: List<Attachment>,
)
