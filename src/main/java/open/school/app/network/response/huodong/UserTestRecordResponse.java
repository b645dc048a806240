package open.school.app.network.response.huodong;

import open.school.app.bean.huodong.UserTestRecord;
import open.school.app.network.response.SimpleResponse;

/**
 * 获取单个测试的得分用户
 */

public class UserTestRecordResponse extends SimpleResponse<UserTestRecord> {
}
