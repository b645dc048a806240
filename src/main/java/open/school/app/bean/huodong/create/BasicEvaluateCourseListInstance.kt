/*
 * Pairs fixed and extension lists of course types, both reassignable.
 */
package open.school.app.bean.huodong.create

data class BasicEvaluateCourseListInstance(
        var fixedList: List<BasicEvaluateCourseType>,
        var extensionList: List<BasicEvaluateCourseType>
)
