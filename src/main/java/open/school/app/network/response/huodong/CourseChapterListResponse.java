package open.school.app.network.response.huodong;

import open.school.app.bean.huodong.CourseChapter;
import open.school.app.bean.huodong.CourseChapterListInstance;
import open.school.app.network.response.BaseListInstanceResponse;

/**
 * 获取课程里的章节返回类
 */

public class CourseChapterListResponse extends BaseListInstanceResponse<CourseChapter, CourseChapterListInstance> {
}
