/*
 * Response to the user agreeing to the privacy policy; it adds one boolean instance field to
 * BaseResponse.
 */
package open.school.app.bean.user;

import open.school.app.network.response.BaseResponse;

/**
 * 用户同意隐私政策
 *
 */
public class UserAgreePrivacyPolicyReponse extends BaseResponse {
    private boolean instance;

    public boolean isInstance() {
        return instance;
    }

    public void setInstance(boolean instance) {
        this.instance = instance;
    }
}
