package open.school.app.network.response.huodong;

import open.school.app.network.response.SimpleListResponse;

/**
 * 完成课程列表
 */

public class CompleteCourseListResponse extends SimpleListResponse<CompleteCourseListInstance> {
}
