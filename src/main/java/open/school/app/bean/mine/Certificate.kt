package open.school.app.bean.mine

import lib.self.bean.BeanEx

/**
 * <p>
 * Description: 证书实体类
 * </p>
 */
data class Certificate(
    var certificateName: String,
    var id: Int
) :BeanEx() {
}
