package open.school.app.bean.common

import lib.self.bean.BeanEx

/**
 * 区域详情
 * @property areaCode String 区域编码
 * @property areaName String 区域名称
 * @property parentCode String 父区域编码
 * @property childAreas List<AreaDetail> 子区域
 */
data class AreaDetail(

        var areaCode: String,

        var areaName: String,

        var parentCode: String,

        var childAreas: List<AreaDetail>

) : BeanEx()
