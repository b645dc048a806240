/*
 * Supplies temporary credentials to the Tencent Cloud SDK: the four strings given to the
 * constructor are wrapped in a new SessionQCloudCredentials each time the base lifecycle provider
 * asks for fresh credentials. The stored values never change, so every refresh returns the same
 * keys and key time.
 */
package open.school.app.bean;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

public class MySessionCredentialProvider extends BasicLifecycleCredentialProvider {

    private String secretId;

    private String secretKey;

    private String token;

    /**
     * Passed unchanged as the key time of each credential object.
     */
    private String keyTime;

    public MySessionCredentialProvider(String secretId, String secretKey, String token, String keyTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = token;
        this.keyTime = keyTime;
    }

    @Override
    protected QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
        //使用临时密钥生成对应的 SessionQCloudCredentials
        return new SessionQCloudCredentials(secretId, secretKey, token, keyTime);
    }

}
