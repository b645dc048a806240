/*
 * Response wrapper whose payload type is GetAreaGroupInfoInstance.
 */
package open.school.app.bean.group

import open.school.app.network.response.SimpleResponse

class GetAreaGroupInfoResponse : SimpleResponse<GetAreaGroupInfoInstance>()
