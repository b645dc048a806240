package open.school.app.bean.comment

import open.school.app.network.response.SpecialListInstanceResponse

/**
 * 文件名: CommentDetailsResponse
 * 描    述: 精选评论的评论信息的列表的response
 */
class CommentDetailsResponse :
    SpecialListInstanceResponse<ParentComment, CommentDetailsInstance>() {
}
