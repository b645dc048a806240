/*
 * Data holder for one user entry whose identity in collections rests on userID.
 */
package open.school.app.bean.huodong.create

import lib.self.bean.BeanEx

data class SimpleUser(
    var realName: String,
    var schoolName: String,
    var userID: String,
    var checked: Boolean,
    var nickName: String
) :BeanEx(){
    // Users are compared by userID only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SimpleUser
        if (userID != other.userID) return false
        return true
    }

    /**
     * Matching equals, entries sharing a userID but differing in checked or names collapse to one
     * set entry.
     */
    override fun hashCode(): Int {
        return userID.hashCode()
    }

}
