// Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live.Exception.DWLiveException), which no
// registry serves: a failed login or request.
package com.bokecc.sdk.mobile.live.Exception;

public class DWLiveException extends Exception {

    public DWLiveException(String message) {
        super(message);
    }
}
