package open.school.app.bean.statistic;

import java.util.List;

import open.school.app.network.response.BaseResponse;

/**
 * 评价标准的响应实体类
 */
public class EvaluationCriterionResponse extends BaseResponse {

    // 能力点评分标准 -- List<String>
    public List<String> instance;
}
