/*
 * Carries one step's fields as mutable properties on a BeanEx subclass.
 */
package open.school.app.bean.huodong.create

import lib.self.bean.BeanEx

/**
 * As a data class, its equals, hashCode and copy cover all fourteen constructor properties,
 * including isEdit.
 */
data class StepDetail(
    var activityID: Int,
    var completeConditionDesc: String,
    var completeMemberCount: Int,
    var createTime: String,
    var endTime: String,
    var createUser: String,
    var delFlag: Boolean,
    var description: String,
    var state: Boolean,
    var stepID: Int,
    var stepIndex: Int,
    var stepName: String,
    var toolType: String,
    var isEdit:Boolean
) : BeanEx()
