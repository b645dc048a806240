package open.school.app.network.response.statistic

import open.school.app.bean.statistic.SchoolPeriodStatisticsDetailInstance
import open.school.app.bean.statistic.SchoolScoreItem
import open.school.app.network.response.SpecialListInstanceResponse

/**
 * 学校阶段评估成绩，各学校综合成绩
 */
class SchoolPeriodStatisticsDetailResponse : SpecialListInstanceResponse<SchoolScoreItem, SchoolPeriodStatisticsDetailInstance>()
