/*
 * Abstract request executor: subclasses run a request under a caller-chosen taskId, report to the
 * listener with that id, and cancel either by id or all at once.
 */
package lib.self.network.provider;

import lib.self.network.bean.NetworkListener;
import lib.self.network.bean.NetworkRequest;

/**
 * 网络请求的执行者 (http 的实现可替换)
 */
public abstract class BaseProvider {

    /**
     * Fixed at construction; subclasses read it through getRequester.
     */
    private final Object mRequester;

    public BaseProvider(Object requester) {
        mRequester = requester;
    }

    public Object getRequester() {
        return mRequester;
    }

    /**
     * 异步执行, 结果通过 listener 以 taskId 回调
     */
    public abstract void load(NetworkRequest request, int taskId, NetworkListener listener);

    public abstract void cancel(int taskId);

    public abstract void cancelAll();
}
