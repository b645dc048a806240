package open.school.app.bean.huodong.create

import lib.self.bean.BeanEx

/**
 * 创建活动-步骤中-可用的工具
 */
data class StepType(
    var name: String,
    var description: String,
    var css: String,
    var toolType: String
) : BeanEx()
