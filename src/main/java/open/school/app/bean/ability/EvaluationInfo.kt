package open.school.app.bean.ability

import lib.self.bean.BeanEx

/**
 * Pairs each actual count with its planned counterpart; the state flags gate editing evaluations,
 * comments and acknowledgements.
 */
data class EvaluationInfo(
    val commentNum: Int, //编写评价点评数量
    val commentState: Boolean, //是否有点评权限
    val evalNum: Int, //筛选的评价数量
    val evalState: Boolean, //是否有编写评价权限
    val planCommentNum: Int, //计划编写评价点评数量
    val planEvalNum: Int, //计划编写评价数量
    val planReadNum: Int, //计划编写知悉数量
    val readNum: Int, //编写知悉数量
    val readState: Boolean //是否有编写知悉权限
):BeanEx()
