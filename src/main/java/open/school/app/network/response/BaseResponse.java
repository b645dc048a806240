/*
 * Plain holder for the three header fields. Every accessor reads or writes its public field
 * directly with no checks, and subclasses add only payload fields on top of this header.
 */
package open.school.app.network.response;

import lib.self.ex.response.IResponse;

/**
 * 网络报头
 *
 * Envelope root of every single response: errorCode, errorMsg, success. The payload, when there
 * is one, sits in the subclass (SimpleResponse.instance).
 */
public class BaseResponse<T> implements IResponse {

    public int errorCode;
    public String errorMsg;
    public boolean success;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
