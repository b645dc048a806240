/*
 * An immutable BeanEx data holder for six strings: app id and secret, code, user id and two API
 * URLs.
 */
package open.school.app.bean.huodong

import lib.self.bean.BeanEx

data class PloyvParameter (
    val appId: String,
    val appSecret: String,
    val code: String,
    val liveApiUrl: String,
    val userId: String,
    val videoApiUrl: String
) : BeanEx()
