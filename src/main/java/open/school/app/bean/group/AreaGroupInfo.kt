/*
 * Mutable group record where every field has a default, so the empty constructor gives false, zero
 * and empty strings.
 */
package open.school.app.bean.group

import lib.self.bean.BeanEx

class AreaGroupInfo : BeanEx {
    /**
     * 是否为创建者
     */
    var isCreator: Boolean = false
    /**
     * 组成员数量
     */
    var teacherCount: Int = 0
    var areaName: String = ""
    var areaTeacherGroupName: String = ""

    /**
     * 创建时间
     */
    var createTime: String = ""
    var createTimeStr: String = ""

    /**
     * 创建人
     */
    var createUser: String = ""
    var createUserID: String = ""
    var deepCode: String = ""
    var roles: String = ""
    var schoolStageGrade: String = ""

    /**
     * 群组ID
     */
    var areaTeacherGroupID: Int = 0

    constructor() {

    }

    /**
     * Fills only the ID and name, and every other field keeps its default, so teacherCount stays 0
     * and createUser stays empty.
     */
    constructor(areaTeacherGroupID: Int, areaTeacherGroupName: String) : this() {
        this.areaTeacherGroupID = areaTeacherGroupID
        this.areaTeacherGroupName = areaTeacherGroupName
    }
}
