// Stand-in for Tencent COS (com.tencent.cos.xml.exception.CosXmlClientException), which no registry
// serves: an upload that failed on the client side (credentials, source file).
package com.tencent.cos.xml.exception;

import com.tencent.qcloud.core.common.QCloudClientException;

public class CosXmlClientException extends QCloudClientException {

    public CosXmlClientException(String message) {
        super(message);
    }

    public CosXmlClientException(Throwable cause) {
        super(cause);
    }
}
