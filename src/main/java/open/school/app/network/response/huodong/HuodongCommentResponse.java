package open.school.app.network.response.huodong;

import open.school.app.bean.comment.CommentInstance;
import open.school.app.network.response.SimpleResponse;

/**
 * 提交回复
 */

public class HuodongCommentResponse extends SimpleResponse<CommentInstance> {
}
