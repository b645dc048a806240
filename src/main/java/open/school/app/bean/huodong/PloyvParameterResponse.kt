/*
 * Fixes SimpleResponse's type parameter to PloyvParameter and declares no members of its own.
 */
package open.school.app.bean.huodong

import open.school.app.network.response.SimpleResponse

class PloyvParameterResponse : SimpleResponse<PloyvParameter>()
