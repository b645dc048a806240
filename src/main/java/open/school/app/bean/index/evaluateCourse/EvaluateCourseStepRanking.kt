package open.school.app.bean.index.evaluateCourse

import lib.self.bean.BeanEx

/**
 * 评课排行榜 单个环节对象
 */
data class EvaluateCourseStepRanking(
    //平均分
    var avgScore: Double,
    //环节ID
    var stepID: Int,
    //环节名称
    var stepName: String
) : BeanEx()
