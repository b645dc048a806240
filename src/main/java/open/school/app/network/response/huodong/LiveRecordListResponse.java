package open.school.app.network.response.huodong;

import open.school.app.bean.huodong.LiveRecord;
import open.school.app.network.response.BaseListInstance;
import open.school.app.network.response.BaseListInstanceResponse;

/**
 * 直播录播列表
 */
public class LiveRecordListResponse extends BaseListInstanceResponse<LiveRecord, BaseListInstance<LiveRecord>> {
}
