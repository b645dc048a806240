package open.school.app.bean.huodong

/**参与式点评课实例
 * **/
data class EvaluateCourseInstance(
        var currentUserIsActivityManager: Boolean,//当前用户是否是该活动的创建者或管理者
        var currentUserIsActivityMember: Boolean,//当前用户是否是该活动的参与人
        var stepCompleteState: Int,//当前环节完成状态
        var isRating: Boolean,//当前用户是否已评论
        var activityID: Int,
        var completeConditionDesc: String,//环节完成条件描述
        var description: String,
        var stepName: String,
        var activityState: Int,
        var evaluateCourseRatingScore: EvaluateCourseTotalRatingScore,
        var ratingInfo:EvaluateCourseRating,
        var tool: EvaluateCourseTool,
        val attachments: List<Attachment>
)
