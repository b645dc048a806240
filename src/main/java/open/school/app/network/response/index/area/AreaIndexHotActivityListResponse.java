package open.school.app.network.response.index.area;

import open.school.app.bean.index.IndexData;
import open.school.app.network.response.SimpleListResponse;

/**
 * 地区首页：换一批热门活动
 */
public class AreaIndexHotActivityListResponse extends SimpleListResponse<IndexData> {
}
