package open.school.app.network.response.huodong;

import open.school.app.bean.comment.ParentComment;
import open.school.app.bean.huodong.HuodongBaseStepInstance;
import open.school.app.network.response.BaseListInstanceResponse;

/**
 * 活动详情（子节点未完成）
 */
public class HuodongBaseStepResponse extends BaseListInstanceResponse<ParentComment, HuodongBaseStepInstance> {
}
