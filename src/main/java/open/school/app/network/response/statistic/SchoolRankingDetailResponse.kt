/*
 * Binds SpecialListInstanceResponse to SchoolRankInfo first and SchoolRankingDetailInstance
 * second, both imported from the statistic bean package.
 */
package open.school.app.network.response.statistic

import open.school.app.bean.statistic.SchoolRankInfo
import open.school.app.bean.statistic.SchoolRankingDetailInstance
import open.school.app.network.response.SpecialListInstanceResponse

class SchoolRankingDetailResponse : SpecialListInstanceResponse<SchoolRankInfo, SchoolRankingDetailInstance>()
