package open.school.app.network.response.circle;

import open.school.app.bean.circle.ReplyChild;
import open.school.app.network.response.SimpleResponse;

/**
 * 话题回复提交后的内容
 */
public class TopicReplyResponse extends SimpleResponse<ReplyChild> {
}
