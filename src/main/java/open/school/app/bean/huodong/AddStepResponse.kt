package open.school.app.bean.huodong

import open.school.app.bean.huodong.create.StepDetail
import open.school.app.network.response.SimpleListResponse

/**添加新环节列表-获取环节列表
 **/

class AddStepResponse: SimpleListResponse<StepDetail>()
