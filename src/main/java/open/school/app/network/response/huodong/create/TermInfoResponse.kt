/*
 * Binds SimpleResponse to TermInfo and declares no members of its own.
 */
package open.school.app.network.response.huodong.create

import open.school.app.bean.huodong.create.TermInfo
import open.school.app.network.response.SimpleResponse

class TermInfoResponse : SimpleResponse<TermInfo>()
