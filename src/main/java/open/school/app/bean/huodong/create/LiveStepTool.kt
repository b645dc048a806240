/*
 * Holds one live-stream step's settings and state; only completeType, completeValue and
 * spreakerList are var, so just those change after construction.
 */
package open.school.app.bean.huodong.create

/**
 * Data-class equals and hashCode cover every constructor property, the vars included.
 */
data class LiveStepTool(
        val aesStr: String, val beginTime: String, val content: String,
        val endTime: String, val entryLiveState: Int, val entryTime: String, val isGenerateRecord: Boolean,
        val isSperker: Boolean, val lecturerID: String, val lecturerName: String,
        val lecturerPwd: String, val maxAudienceNum: Int, val recordsTotalTime: Int,
        val roomID: String, val roomKeyID: String, val serverTime: String,
        val setupID: Int, val state: Int, val stepID: Int, val title: String,
        var completeType:Int,var completeValue:Int,var spreakerList:List<SimpleUser>)
