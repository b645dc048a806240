package open.school.app.network.response.huodong;

import open.school.app.network.response.SimpleResponse;

/**
 * 获取最后一次学习记录
 */

public class LastLearnPositionResponse extends SimpleResponse<CompleteCourseListInstance> {
}
