package open.school.app.network.response.statistic

import open.school.app.bean.statistic.CityAbility

/**
 * 教师信息技术能力完成情况统计
 */
data class AbilitySuperviseInstance(
    val areaCode: String,
    val areaName: String,
    val infoTechNoPassingRate: Int,
    val infoTechPassingRate: Int,
    val isSchoolStat: Int,
    var nextAreaInfoTechCompleteStatisticsList: List<CityAbility>
)
