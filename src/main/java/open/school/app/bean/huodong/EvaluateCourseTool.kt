/*
 * Holds a group of plain values with no logic: time strings, lecturer and room fields, stage and
 * subject ids, integer state codes and a list of Attachment entries.
 */
package open.school.app.bean.huodong

/**
 * As a data class, equals, hashCode and copy use all 29 properties, including the attachment list.
 * Because every property is var, changing one after the object is stored in a hash-based set or
 * map changes its hash.
 */
data class EvaluateCourseTool(
    var aesStr: String,
    var beginTime: String,
    var content: String,
    var courseType: Int,
    var endTime: String,
    var entryLiveState: Int,
    var entryTime: String,
    var isGenerateRecord: Boolean,
    var isSperker: Boolean,
    var lecturerID: String,
    var lecturerLogo: String,
    var lecturerName: String,
    var lecturerPwd: String,
    var maxAudienceNum: Int,
    var picOrVideoUrl: String,
    var recordsTotalTime: Int,
    var roomID: String,
    var roomKeyID: String,
    var schoolStageID: Int,
    var schoolStageName: String,
    var serverTime: String,
    var setupID: Int,
    var state: Int,
    var stepID: Int,
    var subjectID: Int,
    var subjectName: String,
    var title: String,
    var picOrVideoAttachment: List<Attachment>,
    var liveType: Int
)
