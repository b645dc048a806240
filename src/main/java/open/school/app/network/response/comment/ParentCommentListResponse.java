package open.school.app.network.response.comment;

import open.school.app.bean.comment.ParentComment;
import open.school.app.network.response.BaseListInstance;
import open.school.app.network.response.BaseListInstanceResponse;

/**
 * 父评论列表
 */

public class ParentCommentListResponse extends BaseListInstanceResponse<ParentComment, BaseListInstance<ParentComment>> {
}
