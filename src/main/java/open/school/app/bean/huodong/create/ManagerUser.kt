/*
 * Holds a manager user that can be checked in a list; identity depends on userID alone.
 */
package open.school.app.bean.huodong.create

import lib.self.bean.BeanEx

data class ManagerUser(
        var areaName: String,
        var checked: Boolean,
        var isModify: Boolean,//是否修改直播
        var loginName: String,
        var realName: String,
        var roleNames: String,
        var schoolName: String,
        var schoolStageSubjectGrades: String,
        var userID: String):BeanEx() {
    /**
     * Same userID means equal, even if checked or names differ; a subclass instance never equals
     * this class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ManagerUser
        if (userID != other.userID) return false
        return true
    }

    /**
     * Hashes only userID, matching equals, so toggling checked keeps set and map lookups stable.
     */
    override fun hashCode(): Int {
        return userID.hashCode()
    }
}
