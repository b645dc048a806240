package open.school.app.network.response.circle;

import open.school.app.bean.circle.ReplyChild;
import open.school.app.bean.circle.ReplyChildListInstance;
import open.school.app.network.response.BaseListInstanceResponse;

/**
 * 话题回复子列表
 */
public class TopicReplyChildrenResponse extends BaseListInstanceResponse<ReplyChild, ReplyChildListInstance> {
}
