/*
 * Immutable per-area record of teacher count and information-technology completion and passing
 * figures, linked upward through parentCode.
 */
package open.school.app.bean.statistic

import lib.self.bean.BeanEx

data class CityAbility(
    val areaCode: String,
    val areaName: String,
    val infoTechCompleteCount: Int,
    val infoTechNoPassingRate: Int,
    val infoTechPassingRate: Int,
    val parentCode: String,
    val teacherCount: Int
): BeanEx()
