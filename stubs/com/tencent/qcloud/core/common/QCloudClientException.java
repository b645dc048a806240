// Stand-in for Tencent Cloud's core library (com.tencent.qcloud.core.common.QCloudClientException),
// which no registry serves: a failure on the client side (e.g. no credentials, unreadable file).
package com.tencent.qcloud.core.common;

public class QCloudClientException extends Exception {

    public QCloudClientException(String message) {
        super(message);
    }

    public QCloudClientException(Throwable cause) {
        super(cause);
    }
}
