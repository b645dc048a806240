package open.school.app.network.response.statistic;

import open.school.app.bean.index.CapabilityTask;
import open.school.app.network.response.SpecialListInstanceResponse;

/**
 * 单个能力点的评分详情 结果集
 * 
 */
public class AbilityDetailsResponse extends
		SpecialListInstanceResponse<CapabilityTask, AbilityDetailsInstance> {

}
