package open.school.app.bean.index.evaluateCourse

import lib.self.bean.BeanEx

/**
 * One course-evaluation step assigned to the user; beginTime and entTime are strings, and
 * courseType and activityState are integer codes with courseTypeName giving the type's readable
 * name.
 */
data class MyEvaluateCourseStep(
    //课程ID。
    var activityID: Int,
    //开始时间
    var beginTime: String,
    //活动类型
    var courseType: Int,
    //活动类型名称
    var courseTypeName: String,
    //结束时间
    var entTime: String,
    //主讲人ID
    var lecturerID: String,
    //主讲人姓名
    var lecturerName: String,
    //学段
    var schoolStageName: String,
    //环节ID
    var stepID: Int,
    //环节名称
    var stepName: String,
    //学科
    var subjectName: String,
    //状态
    var activityState: Int
) : BeanEx()
