package open.school.app.network.response.info.area;

import open.school.app.bean.info.area.AreaPlanScheme;
import open.school.app.network.response.BaseListInstance;
import open.school.app.network.response.BaseListInstanceResponse;

/**
 * 地区计划方案列表
 */
public class AreaPlanSchemeListResponse extends BaseListInstanceResponse<AreaPlanScheme, BaseListInstance<AreaPlanScheme>> {
}
