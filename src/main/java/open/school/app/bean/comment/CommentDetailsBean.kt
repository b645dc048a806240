package open.school.app.bean.comment

import lib.self.bean.BeanEx

/**
 * 文件名: CommentDetailsBean
 * 描    述: 精选评论的评论区评论详细信息的bean Class
 */
data class CommentDetailsBean(
    var commentContent : String,
    var commentGUID : String,
    var commentID : Int,
    var commentRealName : String,
    var commentType : Int,
    var commentUserID : String,
    var commentUserLogo : String,
    var commentUserTag : String,
    var createTime : String,
    var isAnonymous : Boolean,
    var isDel : Boolean,
    var isHeadmaster : Boolean,
    var managerFlag : Boolean,
    var praiseFlag : Boolean,
    var praiseNumber : Int,
    var replyNumber : Int,
    var roleName : String,
) :BeanEx(){
}
