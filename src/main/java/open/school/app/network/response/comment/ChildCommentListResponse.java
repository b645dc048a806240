package open.school.app.network.response.comment;

import open.school.app.bean.comment.ChildComment;
import open.school.app.network.response.SimpleListResponse;

/**
 * 子评论列表
 */

public class ChildCommentListResponse extends SimpleListResponse<ChildComment> {
}
