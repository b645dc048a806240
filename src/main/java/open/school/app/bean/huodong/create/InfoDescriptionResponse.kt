/*
 * Binds the generic SimpleResponse wrapper to an InfoDescriptionInstance payload.
 */
package open.school.app.bean.huodong.create

import open.school.app.network.response.SimpleResponse

class InfoDescriptionResponse : SimpleResponse<InfoDescriptionInstance>()
