package open.school.app.network.response.info.area;

import open.school.app.bean.info.area.SchoolListInfo;
import open.school.app.network.response.BaseListInstance;
import open.school.app.network.response.BaseListInstanceResponse;

/**
 * 地区下的学校列表（不同于 huodong.create 包里的同名类）
 */
public class SchoolListResponse extends BaseListInstanceResponse<SchoolListInfo, BaseListInstance<SchoolListInfo>> {
}
