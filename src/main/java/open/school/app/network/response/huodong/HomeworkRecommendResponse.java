package open.school.app.network.response.huodong;

import open.school.app.bean.huodong.HomeworkRecommend;
import open.school.app.network.response.SimpleResponse;

/**
 * 获取作业状态
 */

public class HomeworkRecommendResponse extends SimpleResponse<HomeworkRecommend> {
}
