package open.school.app.bean.huodong

import lib.self.bean.BeanEx

/**
 * @des 问卷步骤
 */
data class QuestionnaireStep(
    val activityID: Int,
    val activityState: Int,
    val description: String,
    val linkUrl: String,
    val questionType: String,
    val require: String,
    val setupID: Int,
    val stepID: Int,
    val stepName: String,
    val stepType: Int,
    val title: String,
    //是否是管理员
    val isActivityManager: Boolean,
    //是否是参与者
    val isActivityMember: Boolean
) : BeanEx()
