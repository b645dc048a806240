/*
 * Binds SimpleListResponse to SimpleGroup and declares no members of its own.
 */
package open.school.app.network.response.huodong.create

import open.school.app.bean.huodong.create.SimpleGroup
import open.school.app.network.response.SimpleListResponse

class SimpleGroupListResponse : SimpleListResponse<SimpleGroup>()
