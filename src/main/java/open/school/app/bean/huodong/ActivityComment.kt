package open.school.app.bean.huodong

import lib.self.bean.BeanEx

/**活动评论
 * **/
data class ActivityComment(
        var commentContent: String,
        var commentID: Int,
        var commentRealName: String,
        var commentUserID: String,
        var createTime: String,
        var isAnonymous: Boolean,
        var isCreater: Boolean,//是否为创建者
        var star: Int,
        var userLogo: String
): BeanEx()
