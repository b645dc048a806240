package open.school.app.network.response.mine;

import open.school.app.bean.mine.PlanSchemeAuditRecords;
import open.school.app.network.response.SimpleListResponse;

/**
 * 教案审核 结果集
 * 
 */
public class PlanSchemeAuditListResponse extends SimpleListResponse<PlanSchemeAuditRecords> {

}
