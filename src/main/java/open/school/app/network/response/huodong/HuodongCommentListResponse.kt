/*
 * Binds BaseListInstanceResponse to ActivityComment, with BaseListInstance of ActivityComment as
 * the second type argument, adding no members.
 */
package open.school.app.network.response.huodong

import open.school.app.bean.huodong.ActivityComment
import open.school.app.network.response.BaseListInstance
import open.school.app.network.response.BaseListInstanceResponse

class HuodongCommentListResponse : BaseListInstanceResponse<ActivityComment, BaseListInstance<ActivityComment>>()
