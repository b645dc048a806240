package open.school.app.network.response.huodong;

import open.school.app.bean.huodong.LiveToolStep;
import open.school.app.network.response.SimpleResponse;

/**
 * 直播工具的步骤
 */

public class LiveToolStepResponse extends SimpleResponse<LiveToolStep> {
}
