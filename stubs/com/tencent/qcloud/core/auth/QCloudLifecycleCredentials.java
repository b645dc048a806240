// Stand-in for Tencent Cloud's core library (com.tencent.qcloud.core.auth.QCloudLifecycleCredentials),
// which no registry serves: credentials that are valid for a limited time.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials extends QCloudCredentials {

    /** False once the validity period has ended. */
    boolean isValid();
}
