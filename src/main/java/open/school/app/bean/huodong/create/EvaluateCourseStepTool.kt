/*
 * Carries an evaluation step's tool record: room, lecturer, subject, school stage, title, content,
 * unparsed time strings and record flags.
 */
package open.school.app.bean.huodong.create

import open.school.app.bean.huodong.Attachment

data class EvaluateCourseStepTool(
    val beginTime: String,
    val commentGUID: String,
    val content: String,
    val courseType: Int,
    val createTime: String,
    val createUser: String,
    val endTime: String,
    val isGenerateRecord: Boolean,
    val isRoomClosed: Boolean,
    val lecturerID: String,
    val lecturerName: String,
    val lecturerPwd: String,
    var picOrVideoAttachment: List<Attachment>,
    val recordsTotalTime: Int,
    val roomID: String,
    val roomKeyID: Int,
    val schoolStageID: Int,
    val schoolStageName: String,
    val setupID: Int,
    val stepID: Int,
    val subjectID: Int,
    val subjectName: String,
    val title: String,
    val updateTime: String,
    val updateUser: String
)
