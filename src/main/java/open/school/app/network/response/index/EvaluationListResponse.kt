/*
 * Binds SimpleListResponse to Evaluation and declares no members of its own.
 */
package open.school.app.network.response.index

import open.school.app.bean.index.Evaluation
import open.school.app.network.response.SimpleListResponse

class EvaluationListResponse : SimpleListResponse<Evaluation>()
