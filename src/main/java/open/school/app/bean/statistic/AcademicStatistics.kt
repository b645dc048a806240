package open.school.app.bean.statistic

import lib.self.bean.BeanEx

/**
 * @param lowPeriod 最低学分
 * @param topPeriod 最高学分
 */
data class AcademicStatistics(
		val categoryID: Int,
		val categoryLevel: Int,
		val categoryName: String,
		val categoryType: Int,
		val getPeriod: Double,
		val lowPeriod: Double,
		val parentCategoryID: Int,
		val schedule: Int,
		val sources: List<AcademicSource>,
		val theLastGetPeriod: Double,
		val topPeriod: Double,
		val qualifiedPeriod: Double,
		val isBouns: Boolean
) : BeanEx()
