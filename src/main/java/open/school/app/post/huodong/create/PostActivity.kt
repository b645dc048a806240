/*
 * Gathers one activity's details, its area, group, area-group, member, manager, school and
 * stage-subject lists, a tool type and its attachments into a single data object.
 */
package open.school.app.post.huodong.create

import lib.self.bean.BeanEx
import open.school.app.bean.huodong.Attachment
import open.school.app.bean.huodong.create.ManagerUser
import open.school.app.bean.huodong.create.SchoolStageConnectionSubject
import open.school.app.bean.huodong.create.SimpleArea
import open.school.app.bean.huodong.create.SimpleGroup
import open.school.app.bean.huodong.create.SimpleSchool
import open.school.app.bean.huodong.create.SimpleUser

/**
 * Every property is a mutable var, and nothing here checks the lists or the tool type; the class
 * also inherits whatever BeanEx defines.
 */
data class PostActivity(
    var activity: ActivityDetail,
    var areaRanges: List<SimpleArea>,
    var groupRanges: List<SimpleGroup>,
    var areaGroupRanges: List<SimpleGroup>,
    var members: List<SimpleUser>,
    var managers: List<ManagerUser>,
    var schools: List<SimpleSchool>,
    var stageSubjects: List<SchoolStageConnectionSubject>,
    var toolType: Int,
    var attachments: List<Attachment>
) : BeanEx()
