package open.school.app.network.response.index.teacher;

import open.school.app.bean.index.PlusTeacingIndexData;
import open.school.app.network.response.SimpleListResponse;

/**
 * 推荐活动：换一批（新版）
 */
public class PlusRecommendActivityListResponse extends SimpleListResponse<PlusTeacingIndexData> {
}
