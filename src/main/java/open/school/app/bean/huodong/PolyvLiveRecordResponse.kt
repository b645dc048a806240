/*
 * Fixes SimpleListResponse's element type to PolyvLiveRecord and declares no members of its own.
 */
package open.school.app.bean.huodong

import open.school.app.network.response.SimpleListResponse

class PolyvLiveRecordResponse : SimpleListResponse<PolyvLiveRecord>()
