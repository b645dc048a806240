/*
 * Bundles an ActivityDetail with lists of the areas, groups, users, managers, schools, stage
 * subjects and attachments tied to it, plus a tool type, join flag and LiveTool.
 */
package open.school.app.post.huodong

import lib.self.bean.BeanEx
import open.school.app.bean.huodong.Attachment
import open.school.app.bean.huodong.create.ManagerUser
import open.school.app.bean.huodong.create.SchoolStageConnectionSubject
import open.school.app.bean.huodong.create.SimpleArea
import open.school.app.bean.huodong.create.SimpleGroup
import open.school.app.bean.huodong.create.SimpleSchool
import open.school.app.bean.huodong.create.SimpleUser
import open.school.app.post.huodong.create.LiveTool

/**
 * Data-class equals and hashCode cover the nested ActivityDetail and every list; no property is
 * nullable or defaulted, so each must be passed in.
 */
data class BaseActivityInfo(
    var activity: ActivityDetail,
    var areas: List<SimpleArea>,
    var groupRanges: List<SimpleGroup>,
    var areaGroupRanges: List<SimpleGroup>,//地域群组
    var areaTeachingGroups: List<SimpleGroup>,//地域教研组
    var teachingGroups: List<SimpleGroup>,
    var members: List<SimpleUser>,
    var managers: List<ManagerUser>,//管理者
    var schools: List<SimpleSchool>,
    var stageSubjects: List<SchoolStageConnectionSubject>,
    var toolType:Int,
    var attachments: List<Attachment>,
    var hasUserJoin:Boolean,
    var liveTool:LiveTool,
):BeanEx()
