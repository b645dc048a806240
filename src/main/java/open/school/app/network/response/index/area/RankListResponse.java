package open.school.app.network.response.index.area;

import open.school.app.bean.index.area.RankList;
import open.school.app.network.response.BaseListInstance;
import open.school.app.network.response.BaseListInstanceResponse;

/**
 * 排行榜
 */
public class RankListResponse extends BaseListInstanceResponse<RankList, BaseListInstance<RankList>> {
}
