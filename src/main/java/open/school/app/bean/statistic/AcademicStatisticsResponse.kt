/*
 * Specializes SpecialListInstanceResponse with AcademicStatistics as its first type argument and
 * AcademicStatisticsInstance as its second.
 */
package open.school.app.bean.statistic

import open.school.app.network.response.SpecialListInstanceResponse

class AcademicStatisticsResponse : SpecialListInstanceResponse<AcademicStatistics, AcademicStatisticsInstance>()
