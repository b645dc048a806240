/*
 * Binds SimpleResponse to BaseActivityInfo, a type imported from the post package.
 */
package open.school.app.network.response.huodong.create

import open.school.app.network.response.SimpleResponse
import open.school.app.post.huodong.BaseActivityInfo

class BaseActivityInfoResponse : SimpleResponse<BaseActivityInfo>()
