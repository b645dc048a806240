package open.school.app.bean.resources

import open.school.app.bean.huodong.Attachment

/**
 * <p>
 * Description: 添加资源
 * </p>
 */

data class AddResourceRequest(
    val arrachmentList: List<Attachment>,
    val content: String,
    val resourceClassify: String,
    val resourceName: String,
    val resourceType: String,
    val schoolStageID: Int,
    val subjectID: Int,
    val isAllowDownLoad: Boolean
)
