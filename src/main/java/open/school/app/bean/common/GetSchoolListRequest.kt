package open.school.app.bean.common

import lib.self.bean.BeanEx

/**
 * 按区域获取学校列表
 * @property areaCode 区域编码
 * @property placeHolder 占位参数
 */
data class GetSchoolListRequest(

        /**
         * 区域编码
         */
        var areaCode: String,

        var placeHolder: Int) : BeanEx()
