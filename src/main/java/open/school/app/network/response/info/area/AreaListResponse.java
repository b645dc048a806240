package open.school.app.network.response.info.area;

import open.school.app.bean.info.area.AreaListInfo;
import open.school.app.network.response.BaseListInstance;
import open.school.app.network.response.BaseListInstanceResponse;

/**
 * 地区列表
 */
public class AreaListResponse extends BaseListInstanceResponse<AreaListInfo, BaseListInstance<AreaListInfo>> {
}
