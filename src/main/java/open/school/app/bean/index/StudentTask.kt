/*
 * Describes one student task and exposes its task file list as the children of a tree node.
 */
package open.school.app.bean.index

import lib.self.bean.TreeBean
import open.school.app.bean.ability.TaskFileType

data class StudentTask(
    var description: String,
    var studentTaskFileList: List<StudentTaskFile>,
    var standardList: List<String>,
    var taskFileTypeList: List<TaskFileType>,
    var studentTaskID: Int,
    var taskID: Int,
    var taskName: String,
    var isOpenComment: Boolean // 是否公开评价
) : TreeBean<StudentTaskFile>() {
    /**
     * Returns studentTaskFileList itself, so the tree's children follow that list's contents and
     * order.
     */
    override fun getChildren(): List<StudentTaskFile> = studentTaskFileList
}
