/*
 * Specializes the simple response wrapper to carry an SsoToken payload.
 */
package open.school.app.bean.huodong

import open.school.app.network.response.SimpleResponse

class SsoTokenResponse : SimpleResponse<SsoToken>()
