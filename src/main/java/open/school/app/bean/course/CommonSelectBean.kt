package open.school.app.bean.course

import lib.self.bean.BeanEx

/**
 * A choice of a filter picker: the label shown and the code it stands for.
 */
data class CommonSelectBean(
    var name: String,
    var type: String
) : BeanEx()
