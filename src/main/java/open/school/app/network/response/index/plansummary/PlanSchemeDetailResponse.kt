/*
 * Binds BaseListInstanceResponse to Attachment as the first type argument and PlanSchemeDetail as
 * the second.
 */
package open.school.app.network.response.index.plansummary

import open.school.app.bean.huodong.Attachment
import open.school.app.bean.index.PlanSchemeDetail
import open.school.app.network.response.BaseListInstanceResponse

class PlanSchemeDetailResponse : BaseListInstanceResponse<Attachment, PlanSchemeDetail>()
