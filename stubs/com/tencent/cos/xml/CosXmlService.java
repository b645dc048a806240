// Stand-in for Tencent COS (com.tencent.cos.xml.CosXmlService), which no registry serves: the full
// client, which the app uses only as a CosXmlSimpleService.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

public class CosXmlService extends CosXmlSimpleService {

    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        super(context, config, credentialProvider);
    }
}
