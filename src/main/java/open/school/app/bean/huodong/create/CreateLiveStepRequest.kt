/*
 * Bundles one live step's activity and step ids, times, lecturer, tool, attachments, completion
 * rule and speaker list.
 */
package open.school.app.bean.huodong.create

import open.school.app.bean.huodong.Attachment

/**
 * Only completeType, completeValue and spreakerList are var; all other fields are fixed at
 * construction.
 */
data class CreateLiveStepRequest(
        val activityID: Int,
        val attachments: List<Attachment>,
        val beginTime: String,
        val content: String,
        val endTime: String,
        val isLastStep: Boolean,
        val lecturerID: String,
        val lecturerName: String,
        val stepID: Int,
        val stepName: String,
        val toolName: String,
        val toolType: String,

        var completeType : Int,//完成模式 1实名计数2参与时长
        var completeValue : Int,//达标要求,多少次或是多少时长(min)

        var spreakerList : List<SimpleUser>


)
