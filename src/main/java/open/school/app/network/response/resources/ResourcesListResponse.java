package open.school.app.network.response.resources;

import open.school.app.bean.resources.ResourcesData;
import open.school.app.network.response.BaseListInstance;
import open.school.app.network.response.BaseListInstanceResponse;

/**
 * 课程资源 结果集
 */
public class ResourcesListResponse extends BaseListInstanceResponse<ResourcesData, BaseListInstance<ResourcesData>> {

}
