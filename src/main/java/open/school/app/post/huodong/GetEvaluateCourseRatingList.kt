package open.school.app.post.huodong

/**
 * Paging request for course ratings of one step; offset carries the page number, per its own
 * comment, not a row offset.
 */
data class GetEvaluateCourseRatingList(
    var limit: Int,//每页条数
    var offset: Int,//页码
    var stepID: Int,//步骤ID
    var timeStamp: Long //时间戳
) {
}
