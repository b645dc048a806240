/*
 * Bundles an app ID, signature, timestamp and integer room ID into one read-only BeanEx.
 */
package open.school.app.bean.huodong

import lib.self.bean.BeanEx

class GetPloyvLiveRecord(
    val appID: String,
    val sign: String,
    val timestamp: String,
    val orgRoomID: Int
):BeanEx()
