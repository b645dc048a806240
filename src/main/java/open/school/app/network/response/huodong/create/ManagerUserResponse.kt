/*
 * Binds BaseListInstanceResponse to ManagerUser items, with BaseListInstance of ManagerUser as its
 * second type argument.
 */
package open.school.app.network.response.huodong.create

import open.school.app.bean.huodong.create.ManagerUser
import open.school.app.network.response.BaseListInstance
import open.school.app.network.response.BaseListInstanceResponse

class ManagerUserResponse : BaseListInstanceResponse<ManagerUser, BaseListInstance<ManagerUser>>()
