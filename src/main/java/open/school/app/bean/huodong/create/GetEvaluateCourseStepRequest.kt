/*
 * Holds the values for one evaluate-course step of an activity, keyed by activityID and stepID,
 * with course timing, lecturer, school stage, subject, dimensions and two attachment lists.
 */
package open.school.app.bean.huodong.create

import open.school.app.bean.huodong.Attachment

/**
 * Only attachments is a var, so it alone can be replaced after construction; content, stepName and
 * toolType may be null.
 */
data class GetEvaluateCourseStepRequest(
    val activityID: Int,
    val content: String?,
    var attachments: List<Attachment>,
    val courseType: Int,
    val beginTime: String,
    val endTime: String,
    val lecturerID: String,
    val lecturerName: String,
    val picOrVideoAttachment: List<Attachment>,
    val schoolStageID: Int,
    val stepDimensions: List<BasicEvaluateCourseType>,
    val stepID: Int,
    val stepName: String?,
    val subjectID: Int,
    val toolName: String,
    val toolType: String?
)
