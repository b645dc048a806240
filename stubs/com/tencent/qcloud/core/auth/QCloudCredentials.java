// Stand-in for Tencent Cloud's core library (com.tencent.qcloud.core.auth.QCloudCredentials), which no
// registry serves: a key pair that requests are signed with.
package com.tencent.qcloud.core.auth;

public interface QCloudCredentials {

    String getSecretId();

    String getSecretKey();
}
