/*
 * Binds SimpleResponse to StepSimpleBaseInfo as its type argument and adds no members.
 */
package open.school.app.bean.huodong

import open.school.app.network.response.SimpleResponse

class GetStepSimpleBaseInfoResponse : SimpleResponse<StepSimpleBaseInfo>()
