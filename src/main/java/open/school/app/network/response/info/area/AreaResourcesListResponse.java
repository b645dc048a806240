package open.school.app.network.response.info.area;

import open.school.app.bean.info.area.ResourcesListInfo;
import open.school.app.network.response.BaseListInstance;
import open.school.app.network.response.BaseListInstanceResponse;

/**
 * 地区资源列表
 */
public class AreaResourcesListResponse extends BaseListInstanceResponse<ResourcesListInfo, BaseListInstance<ResourcesListInfo>> {
}
