/*
 * Binds the shared SimpleResponse wrapper to GetLiveStepInstance and adds no members of its own.
 */
package open.school.app.bean.huodong.create

import open.school.app.network.response.SimpleResponse

class GetLiveStyepResponse : SimpleResponse<GetLiveStepInstance>()
