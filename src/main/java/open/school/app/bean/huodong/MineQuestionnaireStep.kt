package open.school.app.bean.huodong

import lib.self.bean.BeanEx

/**
 * Server data for one questionnaire step of an activity, with submit and finish counts, this
 * user's submit state, and the activity and step basic info. Nothing here keeps the counts
 * consistent with each other.
 */
data class MineQuestionnaireStep (
    // 活动id
    val activityID: Int,
    // 活动总参与人数
    val activityMemberCount: Int,
    // 链接总提交数
    val submitCount: Int,
    // 链接总未提交数
    val unSubmitCount: Int,
    // 调查问卷的评论信息id
    val commentID: Int,
    // 完成提示文案内容
    val completeConditionDesc: String,
    // 填写注意事项内容
    val desc: String,
    // 链接完成人数
    val finishedMemberCount: Int,
    // 链接待完成人数
    val lastMemberCount: Int,
    // 问卷说明
    val questionnaireDes: String,
    // 问卷主题
    val questionnaireTitle: String,
    // 链接id
    val stepID: Int,
    // 链接名称
    val stepName: String,
    // 是否提交过 true提交过 false未提交
    val submitFlag: Boolean,
    // 提交时间
    val submitTime: String,
    // 活动基础信息(加上链接的id、name)
    val activityAndStepBasicInfo: StepSimpleBaseInfo,
) : BeanEx()
