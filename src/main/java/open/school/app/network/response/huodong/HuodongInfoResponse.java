package open.school.app.network.response.huodong;

import open.school.app.bean.huodong.HuodongInfo;
import open.school.app.network.response.SimpleResponse;

/**
 * 活动信息返回类
 */
public class HuodongInfoResponse extends SimpleResponse<HuodongInfo> {
}
