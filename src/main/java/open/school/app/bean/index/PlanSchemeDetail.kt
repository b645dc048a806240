/*
 * Holds a plan scheme's title, content, creation time, creator name and logo, and its attachments,
 * typed as a list container of Attachment.
 */
package open.school.app.bean.index

import open.school.app.bean.huodong.Attachment
import open.school.app.network.response.BaseListInstance

data class PlanSchemeDetail(
    var attachments: List<Attachment>,
    var content: String,
    var createTime: String,
    var createUserName: String,
    var title: String,
    var userLogo: String
) : BaseListInstance<Attachment>()
