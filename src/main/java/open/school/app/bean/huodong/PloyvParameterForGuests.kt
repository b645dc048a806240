/*
 * An immutable BeanEx data holder for four strings: account, avatar, password token and nickname.
 */
package open.school.app.bean.huodong

import lib.self.bean.BeanEx

data class PloyvParameterForGuests (
    // 保利账号
    val account: String,
    // 保利头像
    val avatar: String,
    // 保利Token
    val password: String,
    // 保利昵称
    val nickName: String
) : BeanEx()
