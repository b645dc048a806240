/*
 * Fixes SpecialListInstanceResponse's two type parameters to ChildEvaluation and
 * EvaluationStatisticsInstance and adds nothing more.
 */
package open.school.app.bean.statistic.qualified;

import open.school.app.network.response.SpecialListInstanceResponse;

public class EvaluationStatisticsResponse extends SpecialListInstanceResponse<ChildEvaluation, EvaluationStatisticsInstance> {
    public EvaluationStatisticsResponse() {

    }
}
