package open.school.app.network.response.password;

import open.school.app.bean.password.PhoneInfo;
import open.school.app.network.response.SimpleResponse;

/**
 * 获取手机信息实体类 结果集
 * 
 */
public class PhoneInfoResponse extends SimpleResponse<PhoneInfo> {

}
