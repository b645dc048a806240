package open.school.app.network.response.huodong;

import open.school.app.bean.comment.ParentCommentInstance;
import open.school.app.network.response.SimpleResponse;

/**
 * 当前登录用户评论
 */

public class HuodongParentCommentResponse extends SimpleResponse<ParentCommentInstance> {
}
