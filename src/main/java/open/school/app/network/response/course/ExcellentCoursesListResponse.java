package open.school.app.network.response.course;

import open.school.app.bean.course.ExcellentCourse;
import open.school.app.network.response.BaseListInstance;
import open.school.app.network.response.BaseListInstanceResponse;

/**
 * 精品课程列表
 */

public class ExcellentCoursesListResponse extends BaseListInstanceResponse<ExcellentCourse, BaseListInstance<ExcellentCourse>> {
}
