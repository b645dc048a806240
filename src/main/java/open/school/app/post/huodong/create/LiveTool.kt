/*
 * Holds a live-stream tool's settings in one object: its time window, lecturer, title, completion
 * type and value, and speaker list.
 */
package open.school.app.post.huodong.create

import open.school.app.bean.huodong.create.SimpleUser

/**
 * Times and lecturer ID are kept as strings, with no format checked here.
 */
data class LiveTool(
    var beginTime: String,
    var endTime: String,
    var lecturerID: String,
    var lecturerName: String,
    var title: String,
    var completeType: Int,
    var completeValue: Int,
    var spreakerList: List<SimpleUser>
)
