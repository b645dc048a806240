package open.school.app.network.response.huodong;

import open.school.app.bean.huodong.QuestionnaireStep;
import open.school.app.network.response.SimpleResponse;

/**
 * 调查的步骤
 */

public class QuestionnaireStepResponse extends SimpleResponse<QuestionnaireStep> {
}
