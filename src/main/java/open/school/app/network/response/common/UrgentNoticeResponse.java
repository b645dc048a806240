package open.school.app.network.response.common;

import open.school.app.bean.common.UrgentNotice;
import open.school.app.network.response.SimpleResponse;

/**
 * 紧急通知
 */

public class UrgentNoticeResponse extends SimpleResponse<UrgentNotice> {
}
