package open.school.app.network.response.info.group;

import open.school.app.bean.info.user.UserAchievement;
import open.school.app.network.response.BaseListInstance;
import open.school.app.network.response.BaseListInstanceResponse;

/**
 * 学校/地区/教研组的成果列表
 */
public class SchoolAchievementListResponse extends BaseListInstanceResponse<UserAchievement, BaseListInstance<UserAchievement>> {
}
