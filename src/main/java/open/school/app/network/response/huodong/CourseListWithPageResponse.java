package open.school.app.network.response.huodong;

import open.school.app.bean.huodong.Course;
import open.school.app.network.response.SimpleListResponse;

/**
 *
 * 话题课程列表
 */

public class CourseListWithPageResponse extends SimpleListResponse<Course> {
}
