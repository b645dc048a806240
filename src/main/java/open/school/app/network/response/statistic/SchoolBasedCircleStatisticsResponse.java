package open.school.app.network.response.statistic;

import open.school.app.bean.statistic.schoolbasedcircle.SchoolBasedCircle;
import open.school.app.bean.statistic.schoolbasedcircle.SchoolBasedCircleStatisticsInstance;
import open.school.app.network.response.SpecialListInstanceResponse;

/**
 * 校本研修达标情况 结果集
 * 
 */
public class SchoolBasedCircleStatisticsResponse extends
		SpecialListInstanceResponse<SchoolBasedCircle, SchoolBasedCircleStatisticsInstance> {

}
