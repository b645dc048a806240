/*
 * Binds SimpleListResponse to EvaluationUser and declares no members of its own.
 */
package open.school.app.network.response.index

import open.school.app.bean.index.EvaluationUser
import open.school.app.network.response.SimpleListResponse

class EvaluationUserListResponse : SimpleListResponse<EvaluationUser>()
