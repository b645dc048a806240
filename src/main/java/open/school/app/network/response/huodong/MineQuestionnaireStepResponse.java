package open.school.app.network.response.huodong;

import open.school.app.bean.huodong.MineQuestionnaireStep;
import open.school.app.network.response.SimpleResponse;

/**
 * 获取已完成的调查
 */

public class MineQuestionnaireStepResponse extends SimpleResponse<MineQuestionnaireStep> {
}
