package open.school.app.network.response.huodong;

import open.school.app.bean.huodong.SignToolDetail;
import open.school.app.network.response.SimpleResponse;

/**
 * 微信签到详情
 */

public class SignToolDetailResponse extends SimpleResponse<SignToolDetail> {
}
