/*
 * Holds one user's live-session statistics, with counts of chats, entries and exits, sign-ins,
 * questions and questionnaires.
 */
package open.school.app.bean.huodong

import lib.self.bean.BeanEx

/**
 * Live and playback durations come as integers and as formatted strings, and onlineRate is a
 * string.
 */
data class LiveStatistics(
    val chatTimes: Int,
    val inOutTimes: Int,
    val liveDuration: Int,
    val liveDurationFormat: String,
    val nickName: String,
    val onlineRate: String,
    val playbackDuration: Int,
    val playbackDurationFormat: String,
    val questionTimes: Int,
    val questionnaireTimes: Int,
    val role: String,
    val schoolName: String,
    val signInTimes: Int,
    val userID: String,
    val createTime: String
):BeanEx()
