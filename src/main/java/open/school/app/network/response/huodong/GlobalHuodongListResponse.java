package open.school.app.network.response.huodong;

import open.school.app.bean.index.area.Huodong;
import open.school.app.network.response.BaseListInstance;
import open.school.app.network.response.BaseListInstanceResponse;

/**
 * 获取广域活动列表
 */
public class GlobalHuodongListResponse extends BaseListInstanceResponse<Huodong, BaseListInstance<Huodong>> {
}
