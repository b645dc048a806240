package open.school.app.network.response.circle;

import open.school.app.bean.circle.Topic;
import open.school.app.network.response.BaseListInstance;
import open.school.app.network.response.BaseListInstanceResponse;

/**
 * 话题列表
 */
public class TopicListResponse extends BaseListInstanceResponse<Topic, BaseListInstance<Topic>> {
}
