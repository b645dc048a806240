// Stand-in for the CC push SDK's com.bokecc.sdk.mobile.push.exception.DWResponseException (vendor SDK):
// a server reply that cannot be used (1001 empty, 1002 server failure, 1003 required field empty).
package com.bokecc.sdk.mobile.push.exception;

public class DWResponseException extends Exception {

    private final int code;

    public DWResponseException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
