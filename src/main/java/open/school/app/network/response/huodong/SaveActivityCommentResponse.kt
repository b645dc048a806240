/*
 * Binds SimpleResponse to ActivityComment and declares no members of its own.
 */
package open.school.app.network.response.huodong

import open.school.app.bean.huodong.ActivityComment
import open.school.app.network.response.SimpleResponse

class SaveActivityCommentResponse : SimpleResponse<ActivityComment>()
