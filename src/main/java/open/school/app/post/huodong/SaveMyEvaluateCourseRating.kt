package open.school.app.post.huodong

import open.school.app.bean.huodong.EvaluateCourseType

/**
 * Saves my rating for one activity step; ratingID names the existing rating, and scores and photo
 * paths travel as lists.
 */
data class SaveMyEvaluateCourseRating(
    var ratingID: Int,//我的评价ID
    var activityID: Int,//活动ID
    var stepID: Int,//步骤ID
    var content: String,//	评分描述
    var defectContent: String, //	缺点描述
    var scoreList: List<EvaluateCourseType>, //答题列表
    var picList: List<String>,//照片路径
) {
}
