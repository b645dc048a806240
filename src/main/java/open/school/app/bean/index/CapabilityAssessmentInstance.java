package open.school.app.bean.index;

import open.school.app.bean.statistic.CapabilityAssessment;
import open.school.app.network.response.BaseListInstance;

/**
 * Instance of CapabilityAssessmentResponse: a page of capability assessments and its
 * time stamp.
 */
public class CapabilityAssessmentInstance extends BaseListInstance<CapabilityAssessment> {
}
