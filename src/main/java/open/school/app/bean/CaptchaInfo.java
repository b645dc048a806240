/*
 * Immutable after construction: both values are set in the constructor and only getters exist, so
 * a new check needs a new instance.
 */
package open.school.app.bean;

import lib.self.bean.BeanEx;

/**
 * Result of the captcha check: the code and the captcha id sent with the SMS-code request.
 */
public class CaptchaInfo extends BeanEx {
    private String code;
    private String captchaId;

    public CaptchaInfo(String code, String captchaId) {
        this.code = code;
        this.captchaId = captchaId;
    }

    public String getCode() {
        return code;
    }

    public String getCaptchaId() {
        return captchaId;
    }
}
