// Stand-in for Tencent Cloud's core library (com.tencent.qcloud.core.auth.
// BasicLifecycleCredentialProvider), which no registry serves: keeps the credentials that
// fetchNewCredentials gives and fetches new ones once they are no longer valid.
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

public abstract class BasicLifecycleCredentialProvider implements QCloudCredentialProvider {
    private QCloudLifecycleCredentials mCredentials;

    protected abstract QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException;

    @Override
    public synchronized QCloudCredentials getCredentials() throws QCloudClientException {
        if (mCredentials == null || !mCredentials.isValid()) {
            mCredentials = fetchNewCredentials();
        }
        return mCredentials;
    }
}
