package open.school.app.network.response.info;

import open.school.app.bean.info.SchoolGroup;
import open.school.app.network.response.BaseListInstance;
import open.school.app.network.response.BaseListInstanceResponse;

/**
 * 学校的教研组列表（分页，instance 内含 data；不同于 group 包里的同名类）
 */
public class SchoolGroupListResponse extends BaseListInstanceResponse<SchoolGroup, BaseListInstance<SchoolGroup>> {
}
