package open.school.app.network.response.user;

import open.school.app.bean.mine.UserDetail;
import open.school.app.bean.user.TeachingInfo;
import open.school.app.network.response.BaseListInstanceResponse;

/**
 * 教学信息
 */
public class TeachingInfoListResponse extends BaseListInstanceResponse<TeachingInfo, UserDetail> {

}
