package open.school.app.bean.index;

import open.school.app.network.response.SpecialListInstanceResponse;

/**
 * 测评任务列表返回
 */
public class AssessmentListResponse extends SpecialListInstanceResponse<Assessment, AssessmentInstance> {
}
