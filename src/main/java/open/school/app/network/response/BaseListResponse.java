/*
 * Declares errorCode, errorMsg and success as its own fields instead of inheriting them from
 * BaseResponse, and adds the row list exposed through IListResponse.getData.
 */
package open.school.app.network.response;

import java.util.ArrayList;
import java.util.List;

import lib.self.ex.response.IListResponse;

/**
 * 列表报头
 *
 * Envelope root of every list response: the same header fields as BaseResponse plus data, the
 * rows that the list screens read. The parser fills data from instance after parsing.
 */
public abstract class BaseListResponse<T> implements IListResponse<T> {

    public int errorCode;
    public String errorMsg;
    public boolean success;

    /**
     * Never null: the list screens call isEmpty()/size() on it.
     */
    public List<T> data = new ArrayList<>();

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

    @Override
    public List<T> getData() {
        return data;
    }

    /**
     * Null is turned into a new empty list so data stays non-null; for example, setData(null)
     * followed by getData().size() gives 0.
     */
    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
    }
}
