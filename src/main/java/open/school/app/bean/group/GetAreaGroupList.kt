/*
 * List response whose element type is AreaGroupInfo.
 */
package open.school.app.bean.group

import open.school.app.network.response.SimpleListResponse

class GetAreaGroupList : SimpleListResponse<AreaGroupInfo>()
