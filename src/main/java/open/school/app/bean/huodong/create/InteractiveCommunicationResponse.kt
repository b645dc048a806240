/*
 * Binds SimpleResponse to an InteractiveCommunicationInstance payload.
 */
package open.school.app.bean.huodong.create

import open.school.app.network.response.SimpleResponse

class InteractiveCommunicationResponse : SimpleResponse<InteractiveCommunicationInstance>()
