package open.school.app.network.response;

import open.school.app.bean.UpdateState;

/**
 *
 * 获取更新状态
 *
 * 报头 + instance
 *
 */
public class UpdateStateResponse extends SimpleResponse<UpdateState> {
}
