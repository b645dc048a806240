package open.school.app.network.response.circle;

import open.school.app.bean.circle.TopicDetail;
import open.school.app.bean.circle.TopicReply;
import open.school.app.network.response.SpecialListInstanceResponse;

/**
 * 话题详情
 */
public class TopicDetailResponse extends SpecialListInstanceResponse<TopicReply, TopicDetail> {
}
