/*
 * Binds SimpleListResponse to SchoolStageConnectionSubject and adds no members beyond that type
 * argument.
 */
package open.school.app.network.response.huodong.create

import open.school.app.bean.huodong.create.SchoolStageConnectionSubject
import open.school.app.network.response.SimpleListResponse

class SchoolStageConnectionSubjectListResponse : SimpleListResponse<SchoolStageConnectionSubject>()
