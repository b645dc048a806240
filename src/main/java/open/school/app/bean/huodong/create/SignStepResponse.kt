/*
 * Fixes SimpleResponse's type argument to SignStepInstance and adds no members.
 */
package open.school.app.bean.huodong.create

import open.school.app.network.response.SimpleResponse

class SignStepResponse : SimpleResponse<SignStepInstance>()
