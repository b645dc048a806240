package open.school.app.network.response;

import com.google.gson.JsonElement;

/**
 * 行为验证码参数：instance 原样保留（JSON）
 */
public class CaptchaParamResponse extends SimpleResponse<JsonElement> {
}
