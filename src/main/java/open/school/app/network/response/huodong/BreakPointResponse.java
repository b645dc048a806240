package open.school.app.network.response.huodong;

import open.school.app.network.response.SimpleResponse;

/**
 * 获取当前断点
 */

public class BreakPointResponse extends SimpleResponse<BreakPointInstance> {
}
