package open.school.app.bean.index;

import open.school.app.network.response.BaseListInstance;

/**
 * Instance of AssessmentListResponse: a page of assessments and its time stamp.
 */
public class AssessmentInstance extends BaseListInstance<Assessment> {
}
