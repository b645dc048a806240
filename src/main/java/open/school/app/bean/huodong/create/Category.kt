/*
 * Recursive category tree node holding id, name and nested child categories.
 */
package open.school.app.bean.huodong.create

import lib.self.bean.BeanEx

data class Category(var categories: List<Category>, var categoryID: Int, var categoryName: String) : BeanEx()
