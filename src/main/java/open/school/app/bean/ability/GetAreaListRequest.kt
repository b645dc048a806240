/*
 * Request bean carrying two integer codes, type and haveAll, and extending BeanEx.
 */
package open.school.app.bean.ability

import lib.self.bean.BeanEx

class GetAreaListRequest(
    var type:Int,
    var haveAll:Int
):BeanEx()
