package open.school.app.network.response.index

import open.school.app.bean.index.ActivityWithCourse
import open.school.app.network.response.SimpleListResponse

/**
 * 有课活动
 */
class ActivityWithCourseListResponse : SimpleListResponse<ActivityWithCourse>()
