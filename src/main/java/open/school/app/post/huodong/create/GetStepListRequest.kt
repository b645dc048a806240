package open.school.app.post.huodong.create

/**
 * 获取步骤列表请求体
 */
data class GetStepListRequest(
    var activityId: Int
)
