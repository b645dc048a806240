package open.school.app.bean.index;

import open.school.app.bean.statistic.CapabilityAssessment;
import open.school.app.network.response.SpecialListInstanceResponse;

/**
 * 测评列表返回
 */
public class CapabilityAssessmentResponse  extends SpecialListInstanceResponse<CapabilityAssessment,CapabilityAssessmentInstance>{
}
