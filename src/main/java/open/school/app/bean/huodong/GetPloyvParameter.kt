/*
 * Groups the app ID, signature and timestamp strings into one immutable BeanEx.
 */
package open.school.app.bean.huodong

import lib.self.bean.BeanEx

data class GetPloyvParameter(
    val appID: String, //保利威的appID
    val sign: String, //签名sign
    val timestamp: String //时间戳
):BeanEx()
