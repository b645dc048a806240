package open.school.app.bean.ability

import lib.self.bean.BeanEx

/**
 * 地区字典表
 */
data class AreaDictionary(
	var areaLevel: Int,
	var areaLevelName: String,
	var createTime: String,
	var createUser: String,
	var id: Int,
	var updateTime: String,
	var updateUser: String,
	
	var isSelected: Boolean
) : BeanEx()
