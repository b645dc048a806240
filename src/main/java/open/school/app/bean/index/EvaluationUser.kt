package open.school.app.bean.index

import lib.self.bean.BeanEx

/**
 * Unlike EvaluationDetail's id, userID is kept as a String. equals and hashCode use only these
 * constructor properties, not anything inherited from BeanEx.
 */
data class EvaluationUser(
        var realName:String,//å§“å
        var result:Int,//ç»“æžœ 1.åˆæ ¼ 2.ä¸åˆæ ¼
        var resultDesc:String,
        var state:Int,//è¯„ä»·çŠ¶æ€ 1.æœªè¯„ä»· 2.å·²è¯„ä»·
        var stateDesc:String,
        var roleName:String,//è§’è‰²
        var userID:String,//ç”¨äºŽä¸‹è½½æŸæ¡æœªé€šè¿‡æ ¡é•¿è¯„ä»·çš„æ”¯æ’‘ææ–™æ—¶ç”¨åˆ°çš„å‚æ•°
        var userLogo:String,//å¤´åƒ
        ):BeanEx()
