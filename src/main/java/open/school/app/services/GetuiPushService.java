package open.school.app.services;

import com.igexin.sdk.PushService;

/**
 * 继承 PushService 的个推推送服务
 */

public class GetuiPushService extends PushService {

}
