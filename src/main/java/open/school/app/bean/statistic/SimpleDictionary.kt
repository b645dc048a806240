package open.school.app.bean.statistic

import lib.self.bean.BeanEx

/**
 * A dictionary entry: the name shown (key) and its code (value).
 */
data class SimpleDictionary(
    var key: String,
    var value: String
) : BeanEx()
