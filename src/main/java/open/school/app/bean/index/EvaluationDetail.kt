package open.school.app.bean.index

/**
 * Every property is a non-null constructor parameter with no default, so each must be supplied
 * when this is built. Equality and hashCode cover all of them, including the taskList contents,
 * and copy() shares that same list rather than cloning it.
 */
data class EvaluationDetail(
        var abilityPointName:String,//ç›®æ ‡ç‚¹
        var dimensionName:String,//å­¦ä¹ ç»´åº¦
        var environmentName:String,//å­¦ä¹ çŽ¯å¢ƒ
        var id:Int,//æ•™å¸ˆè¯„ä»·IDï¼Œå…¶ä»–è§’è‰²è¯„ä»·é¡ºåŠ¿+1
        var result:Int,//ç»“æžœ 1.åˆæ ¼ 2.ä¸åˆæ ¼
        var resultDesc:String,
        var state:Int,//è¯„ä»·çŠ¶æ€ 1.æœªè¯„ä»· 2.å·²è¯„ä»·
        var stateDesc:String,
        var taskList:MutableList<StudentTask>,//ä»»åŠ¡classå¾—æ–°å»ºç”¨æ¥è£…ä»»åŠ¡è¯„ä»·æ•°æ®:æ™ºæ…§è¯¾å ‚å çš„é¥¼çŠ¶graph
        var schoolCommentResult:Int,// â6.æ ¡é•¿è¯„ä»·ç»“æžœ 0.å¾…è¯„ä»· 1.é€šè¿‡ 2.ä¸é€šè¿‡
        var schoolCommentResultDesc:String,
        var studentCommentResult:Int,// â5.å­¦ç”Ÿè¯„ä»·ç»“æžœ 0.å¾…è¯„ä»· 1.é€šè¿‡ 2.ä¸é€šè¿‡
        var studentCommentResultDesc:String,
        var expertCommentResult:Int,// â3.ä¸“å®¶è¯„ä»·ç»“æžœ 0.å¾…è¯„ä»· 1.é€šè¿‡ 2.ä¸é€šè¿‡
        var expertCommentResultDesc:String,
        var allowDownload:Boolean,//æ˜¯å¦å¯ä¸‹è½½è¯„ä»·ç»“æžœ
){
}
