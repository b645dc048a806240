package open.school.app.network.response.huodong;

import open.school.app.bean.huodong.HuodongStep;
import open.school.app.network.response.SimpleListResponse;

/**
 * 活动步骤列表
 */
public class HuodongStepListResponse extends SimpleListResponse<HuodongStep> {
}
