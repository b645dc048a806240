/*
 * Binds SimpleListResponse to StepType and adds no members of its own.
 */
package open.school.app.network.response.huodong.create

import open.school.app.bean.huodong.create.StepType
import open.school.app.network.response.SimpleListResponse

class StepTypeListResponse : SimpleListResponse<StepType>()
