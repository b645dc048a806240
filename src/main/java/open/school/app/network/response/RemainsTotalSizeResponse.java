package open.school.app.network.response;

import open.school.app.bean.RemainsTotalSizeInstance;

/**
 *
 * 服务器返回剩余容量
 *
 * 报头 + instance
 *
 */
public class RemainsTotalSizeResponse extends SimpleResponse<RemainsTotalSizeInstance> {
}
