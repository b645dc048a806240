// Stand-in for Tencent COS (com.tencent.cos.xml.CosXmlSimpleService), which no registry serves. There
// is no Tencent cloud here: objects are kept in a local folder, <root>/<bucket>/<key>, where root is
// the system property "cos.local.dir" or else <app cache dir>/cos. Requests still need credentials
// with a secret id and key from the provider.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.File;

public class CosXmlSimpleService {
    /** System property naming the folder that stands in for the cloud storage. */
    public static final String LOCAL_DIR_PROPERTY = "cos.local.dir";

    private final Context mContext;
    private final QCloudCredentialProvider mCredentialProvider;

    public CosXmlSimpleService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mCredentialProvider = credentialProvider;
    }

    /** The credentials requests are signed with. */
    public QCloudCredentials getCredentials() throws QCloudClientException {
        if (mCredentialProvider == null) {
            throw new QCloudClientException("no credential provider");
        }
        return mCredentialProvider.getCredentials();
    }

    /** Where the object bucket/key is kept; null for a key that would leave the bucket's folder. */
    public File getObjectFile(String bucket, String key) {
        String dir = System.getProperty(LOCAL_DIR_PROPERTY);
        File root = dir != null && !dir.isEmpty() ? new File(dir) : new File(mContext.getCacheDir(), "cos");
        String path = key == null ? "" : key.replaceAll("^/+", "");
        if (bucket == null || bucket.isEmpty() || bucket.contains("/") || bucket.startsWith(".") || path.isEmpty()) {
            return null;
        }
        for (String segment : path.split("/")) {
            if (segment.equals("..") || segment.equals(".")) {
                return null;
            }
        }
        return new File(new File(root, bucket), path);
    }
}
