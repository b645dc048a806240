package open.school.app.network.response.statistic;

import open.school.app.bean.statistic.qualified.LowerAreaQualifiedStatistic;
import open.school.app.bean.statistic.qualified.QualifiedStatisticsInstance;
import open.school.app.network.response.SpecialListInstanceResponse;

/**
 * 课程达标情况 结果集
 * 
 */
public class QualifiedStatisticsResponse extends
		SpecialListInstanceResponse<LowerAreaQualifiedStatistic, QualifiedStatisticsInstance> {

}
