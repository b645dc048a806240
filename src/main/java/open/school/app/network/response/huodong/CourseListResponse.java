package open.school.app.network.response.huodong;

import open.school.app.bean.huodong.Course;
import open.school.app.bean.huodong.CourseListInstance;
import open.school.app.network.response.BaseListInstanceResponse;

/**
 * 查询同步课程
 */
public class CourseListResponse extends BaseListInstanceResponse<Course, CourseListInstance> {
}
