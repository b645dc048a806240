/*
 * Holds a file's size, name, path and extension, plus a mutable chosen flag.
 */
package open.school.app.bean.huodong

import lib.self.bean.BeanEx

data class RecentFile(
    var fileSize: Long,
    var fileName: String,       //文件名称
    var filePath: String,       //文件路径
    var extension: String,
    var isChosen: Boolean       //是否选择
) : BeanEx()
