package open.school.app.network.response.huodong;

import open.school.app.bean.huodong.HomeworkStepInstance;
import open.school.app.network.response.SimpleResponse;

/**
 * 作业状态
 */

public class HomeworkStepResponse extends SimpleResponse<HomeworkStepInstance> {
}
