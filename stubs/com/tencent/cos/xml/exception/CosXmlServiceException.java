// Stand-in for Tencent COS (com.tencent.cos.xml.exception.CosXmlServiceException), which no registry
// serves: an upload the storage refused, with COS's error code (e.g. AccessDenied).
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {

    public CosXmlServiceException(String errorCode, String message) {
        super(errorCode + ": " + message);
    }
}
