package open.school.app.network.response.info.school;

import open.school.app.bean.info.school.SchoolPlanScheme;
import open.school.app.network.response.BaseListInstance;
import open.school.app.network.response.BaseListInstanceResponse;

/**
 * 学校计划方案列表
 */
public class SchoolPlanSchemeListResponse extends BaseListInstanceResponse<SchoolPlanScheme, BaseListInstance<SchoolPlanScheme>> {
}
