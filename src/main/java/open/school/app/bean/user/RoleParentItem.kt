/*
 * Groups RoleInfo entries under one role string and exposes them as tree children.
 */
package open.school.app.bean.user

import lib.self.bean.TreeBean

import open.school.app.bean.mine.RoleInfo

class RoleParentItem(var roleArray: ArrayList<RoleInfo>, var role: String) :
        TreeBean<RoleInfo>() {

    override fun getChildren(): List<RoleInfo> {
        return roleArray
    }

}
