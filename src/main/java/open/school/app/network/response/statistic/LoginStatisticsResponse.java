package open.school.app.network.response.statistic;

import open.school.app.bean.statistic.week.LoginStatisticsInstance;
import open.school.app.bean.statistic.week.LowerAreaLoginStatistic;
import open.school.app.network.response.SpecialListInstanceResponse;

/**
 * 周活跃度统计 结果集
 * 
 */
public class LoginStatisticsResponse extends
		SpecialListInstanceResponse<LowerAreaLoginStatistic, LoginStatisticsInstance> {

}
