/*
 * Binds SimpleListResponse to Category and declares no members of its own.
 */
package open.school.app.network.response.huodong.create

import open.school.app.bean.huodong.create.Category
import open.school.app.network.response.SimpleListResponse

class CategoryListResponse : SimpleListResponse<Category>()
