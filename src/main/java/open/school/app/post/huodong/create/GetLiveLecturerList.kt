package open.school.app.post.huodong.create

/***
 * 查询直播主播列表请求体
 */
data class GetLiveLecturerList(
    var realName: String,
    var limit: Int,
    var offset: Int
)
