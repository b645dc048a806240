package open.school.app.network.response.course;

import open.school.app.bean.course.CourseCategory;
import open.school.app.network.response.SimpleListResponse;

/**
 * 精品课程分类
 */

public class ExcellentCourseCategoryResponse extends SimpleListResponse<CourseCategory> {
}
