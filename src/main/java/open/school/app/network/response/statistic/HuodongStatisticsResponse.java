package open.school.app.network.response.statistic;

import open.school.app.bean.statistic.huodong.HuodongStatisticsInstance;
import open.school.app.bean.statistic.huodong.LowerAreaHuodongStatistic;
import open.school.app.network.response.SpecialListInstanceResponse;

/**
 * 活动达标情况 结果集
 * 
 */
public class HuodongStatisticsResponse extends
		SpecialListInstanceResponse<LowerAreaHuodongStatistic, HuodongStatisticsInstance> {

}
