package open.school.app.post.huodong.create

/***
 *获取活动管理员请求体
 */
data class GetActivityManagerList(
    var searchValue: String,
    var limit: Int,
    var offset: Int,
    var activityId: Int
)
