package open.school.app.network.response.statistic;

import open.school.app.bean.statistic.achievement.TeacherAchievement;
import open.school.app.network.response.BaseListInstance;
import open.school.app.network.response.BaseListInstanceResponse;

/**
 * 各区域指定资源成绩排名前三的教师信息
 * 
 */
public class TeacherAchievementListResponse extends
		BaseListInstanceResponse<TeacherAchievement, BaseListInstance<TeacherAchievement>> {

}
