package open.school.app.network.response.huodong;

import open.school.app.bean.index.area.Huodong;
import open.school.app.network.response.SimpleListResponse;

/**
 * 获取活动列表
 */

public class RecommendHuodongResponse extends SimpleListResponse<Huodong> {
}
