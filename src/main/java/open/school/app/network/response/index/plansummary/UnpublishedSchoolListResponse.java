package open.school.app.network.response.index.plansummary;

import open.school.app.bean.index.PlanAndSummary;
import open.school.app.network.response.SimpleListResponse;

/**
 * 未发布计划的学校列表
 */
public class UnpublishedSchoolListResponse extends SimpleListResponse<PlanAndSummary> {
}
