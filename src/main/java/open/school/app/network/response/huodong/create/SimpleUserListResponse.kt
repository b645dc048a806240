/*
 * Binds SimpleListResponse to SimpleUser and declares no members of its own.
 */
package open.school.app.network.response.huodong.create

import open.school.app.bean.huodong.create.SimpleUser
import open.school.app.network.response.SimpleListResponse

class SimpleUserListResponse : SimpleListResponse<SimpleUser>()
