package open.school.app.network.response.info.user;

import open.school.app.bean.info.user.UserAchievement;
import open.school.app.network.response.SimpleListResponse;

/**
 * 个人成果列表
 */
public class UserAchievementListResponse extends SimpleListResponse<UserAchievement> {
}
