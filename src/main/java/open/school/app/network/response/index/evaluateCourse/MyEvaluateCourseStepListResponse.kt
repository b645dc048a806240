/*
 * Binds BaseListInstanceResponse to MyEvaluateCourseStep, passing BaseListInstance of the same
 * type as the second type argument, with no added members.
 */
package open.school.app.network.response.index.evaluateCourse

import open.school.app.bean.index.evaluateCourse.MyEvaluateCourseStep
import open.school.app.network.response.BaseListInstance
import open.school.app.network.response.BaseListInstanceResponse

class MyEvaluateCourseStepListResponse : BaseListInstanceResponse<MyEvaluateCourseStep, BaseListInstance<MyEvaluateCourseStep>>()
