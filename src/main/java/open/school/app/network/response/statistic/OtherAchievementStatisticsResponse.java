package open.school.app.network.response.statistic;

import open.school.app.bean.statistic.achievement.Achievement;
import open.school.app.bean.statistic.achievement.OtherAchievementStatisticsInstance;
import open.school.app.network.response.SpecialListInstanceResponse;

/**
 * 资源成绩统计 其他资源结果集
 * 
 */
public class OtherAchievementStatisticsResponse extends
		SpecialListInstanceResponse<Achievement, OtherAchievementStatisticsInstance> {

}
