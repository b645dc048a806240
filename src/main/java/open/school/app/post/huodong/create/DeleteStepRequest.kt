package open.school.app.post.huodong.create

/***
 * 删除步骤请求类
 */
data class DeleteStepRequest(
    var stepId: Int, //步骤ID
    var isConfirmation: Boolean //是否确认操作
)
