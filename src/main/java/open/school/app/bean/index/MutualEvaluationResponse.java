/*
 * Binds SimpleListResponse to MutualEvaluation items and adds no members of its own.
 */
package open.school.app.bean.index;

import open.school.app.bean.statistic.MutualEvaluation;
import open.school.app.network.response.SimpleListResponse;

public class MutualEvaluationResponse extends SimpleListResponse<MutualEvaluation> {
}
