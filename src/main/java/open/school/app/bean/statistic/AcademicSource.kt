package open.school.app.bean.statistic

import lib.self.bean.BeanEx

/**
 * @param activityID 学分获取途径 ID
 * @param isRequired 是否系统要求
 * @param getPeriod 学分获取
 * @param name 名称
 */
data class AcademicSource(
		val activityID: Int,
		val firstCategoryID: Int,
		val getPeriod: Double,
		val isRequired: Boolean,
		val name: String,
		val secondCategoryID: Int,
		val state: Int,
		val recordType: Int,
		val recordPeriod: Double,
		val activityState: Int
) : BeanEx()
