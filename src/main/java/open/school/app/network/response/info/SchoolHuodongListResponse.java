package open.school.app.network.response.info;

import open.school.app.bean.info.SchoolHuodong;
import open.school.app.network.response.BaseListInstance;
import open.school.app.network.response.BaseListInstanceResponse;

/**
 * 学校/地区/教研组的活动列表
 */
public class SchoolHuodongListResponse extends BaseListInstanceResponse<SchoolHuodong, BaseListInstance<SchoolHuodong>> {
}
