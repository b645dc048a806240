package open.school.app.bean.index.evaluateCourse

import lib.self.bean.BeanEx

/**
 * 评课排行榜 讲师排行对象
 */
data class EvaluateCourseLecturerRanking(
    //平均分
    var avgScore: Double,
    //讲师姓名
    var realName: String,
    //讲师ID
    var userID: String,
    //讲师头像
    var userLogo: String
) : BeanEx()
