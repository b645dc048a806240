package open.school.app.bean.ability

import lib.self.bean.BeanEx

/**
 * Integer codes arrive with matching Desc strings, and the flags gate editing, commenting and
 * recommending.
 */
data class SelfAssessment(
    val abilityPointName: String,
    val commentState: Boolean, //是否有点评权限
    val ownerState: Boolean, //是否能编辑
    val realName: String,
    val recommendState: Boolean, //是否有推荐权限
    val result: Int, //评价等级   0:优秀 1:良好 2:中等 3:合格 4:一般
    val resultDesc: String, //评价等级
    val schoolCommentResult: Int, //学校点评结果   0:不符合 1:符合
    val schoolCommentResultDesc: String, //学校点评是否符合
    val modifyTime: String, //修改时间
    val studentEvaluationID: Int
):BeanEx()
