/*
 * Describes one file attached to a student task, with its download url, host and upload flag, as a
 * tree child item.
 */
package open.school.app.bean.index

import lib.self.bean.TreeChildBean

data class StudentTaskFile(
    //后缀名
    var extension: String,
    //文件名
    var name: String,
    //大小
    var size: String,
    var studentTaskID: Int,
    //文件id
    var fileId: String,
    //下载路径
    var url: String,
    //是否已经上传
    var isUpload: Boolean,
    var host: String
) : TreeChildBean()
