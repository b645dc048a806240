package open.school.app.network.response.statistic;

import open.school.app.bean.statistic.period.PeriodInstance;
import open.school.app.network.response.SimpleResponse;

/**
 * 单个学段下面有学科
 * 
 */
public class PeriodResponse extends SimpleResponse<PeriodInstance> {

}
