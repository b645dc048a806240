package open.school.app.network.response.index.teacher;

import open.school.app.bean.index.IndexData;
import open.school.app.network.response.SimpleListResponse;

/**
 * 推荐活动：换一批
 */
public class RecommendActivityListResponse extends SimpleListResponse<IndexData> {
}
