package open.school.app.bean.comment

/**
 * 文件名: CommentDetailsInstance
 * 描    述: 精选评论的列表的instance
 */
class CommentDetailsInstance(var total : Int, var data :  List<ParentComment>) {
}
