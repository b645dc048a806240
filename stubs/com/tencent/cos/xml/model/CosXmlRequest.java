// Stand-in for Tencent COS (com.tencent.cos.xml.model.CosXmlRequest), which no registry serves: the
// object a request is about, as bucket and key (cosPath).
package com.tencent.cos.xml.model;

public class CosXmlRequest {
    private final String bucket;
    private final String cosPath;

    public CosXmlRequest(String bucket, String cosPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
    }

    public String getBucket() {
        return bucket;
    }

    public String getCosPath() {
        return cosPath;
    }
}
