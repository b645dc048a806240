package open.school.app.network.response.huodong;

import open.school.app.bean.comment.ChildCommentInstance;
import open.school.app.network.response.SimpleResponse;

/**
 * 当前登录用户回复该条主评论
 */

public class HuodongChildCommentResponse extends SimpleResponse<ChildCommentInstance> {
}
