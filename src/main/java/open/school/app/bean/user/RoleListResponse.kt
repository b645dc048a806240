/*
 * A SimpleListResponse whose list items are RoleParentItem groups.
 */
package open.school.app.bean.user

import open.school.app.network.response.SimpleListResponse

class RoleListResponse : SimpleListResponse<RoleParentItem>()
