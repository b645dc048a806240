/*
 * Pairs a live room ID with a user ID, both held as read-only strings.
 */
package open.school.app.bean.huodong

import lib.self.bean.BeanEx

data class GetPloyvParameterForGuests(
    /*
    liveRoomId	保利威直播活动的ID(活动房间号)
    userId	用户唯一标识
     */

    val liveRoomId: String,
    val userId: String
): BeanEx()
