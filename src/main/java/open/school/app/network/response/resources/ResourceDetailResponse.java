package open.school.app.network.response.resources;

import open.school.app.bean.comment.ParentComment;
import open.school.app.bean.resources.ResourceDetailInstance;
import open.school.app.network.response.SpecialListInstanceResponse;

/**
 * 资源详情 结果集
 * 
 */
public class ResourceDetailResponse extends SpecialListInstanceResponse<ParentComment, ResourceDetailInstance> {
}
