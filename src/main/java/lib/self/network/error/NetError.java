/*
 * Failure of a network request: an HTTP status code, or KCodeNone when there is none, together
 * with a message.
 */
package lib.self.network.error;

/**
 * 网络请求失败的描述
 */
public class NetError {

    /**
     * 没有 http 状态码的失败 (连接失败、超时、解析异常)
     */
    public static final int KCodeNone = -1;

    private final int mCode;
    private final String mMessage;

    public NetError(int code, String message) {
        mCode = code;
        mMessage = message;
    }

    public NetError(String message) {
        this(KCodeNone, message);
    }

    public int code() {
        return mCode;
    }

    public String message() {
        return mMessage;
    }

    @Override
    public String toString() {
        // For example, new NetError("timeout") prints NetError{code=-1, message=timeout}.
        return "NetError{code=" + mCode + ", message=" + mMessage + "}";
    }
}
