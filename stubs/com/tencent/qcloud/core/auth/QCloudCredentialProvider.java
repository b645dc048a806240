// Stand-in for Tencent Cloud's core library (com.tencent.qcloud.core.auth.QCloudCredentialProvider),
// which no registry serves: where a service gets its credentials.
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

public interface QCloudCredentialProvider {

    QCloudCredentials getCredentials() throws QCloudClientException;
}
