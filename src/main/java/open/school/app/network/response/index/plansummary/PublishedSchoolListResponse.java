package open.school.app.network.response.index.plansummary;

import open.school.app.bean.index.PlanAndSummary;
import open.school.app.network.response.BaseListInstance;
import open.school.app.network.response.BaseListInstanceResponse;

/**
 * 已发布计划的学校列表
 */
public class PublishedSchoolListResponse extends BaseListInstanceResponse<PlanAndSummary, BaseListInstance<PlanAndSummary>> {
}
