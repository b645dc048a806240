package open.school.app.network.response.course;

import open.school.app.bean.course.ExcellentCourseViewHistory;
import open.school.app.network.response.SimpleListResponse;

/**
 * 学习足迹列表
 */

public class ExcellentCourseViewHistoryListResponse extends SimpleListResponse<ExcellentCourseViewHistory> {
}
