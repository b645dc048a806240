package open.school.app.network.response.index.plansummary;

import open.school.app.bean.index.PlanAndSummary;
import open.school.app.network.response.BaseListInstance;
import open.school.app.network.response.BaseListInstanceResponse;

/**
 * 地区计划总结列表
 */
public class AreaPlanSummaryListResponse extends BaseListInstanceResponse<PlanAndSummary, BaseListInstance<PlanAndSummary>> {
}
