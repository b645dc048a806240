/*
 * Sends requests, keyed by task id, to one provider that is created at construction. Each result
 * goes to the listener passed with the call or to the default listener. Cancelling one task or all
 * tasks is handed to the same provider, and destroy cancels everything still pending.
 */
package lib.self.network;

import lib.self.network.bean.NetworkListener;
import lib.self.network.bean.NetworkRequest;
import lib.self.network.provider.BaseProvider;
import lib.self.network.provider.ok.OkProvider;

/**
 * 实际发起网络请求
 */
public class NetworkExecutor {

    private BaseProvider mProvider;
    private NetworkListener mListener;

    public NetworkExecutor(Object requester, NetworkListener listener) {
        mListener = listener;

        mProvider = new OkProvider(requester);
    }

    public void execute(int taskId, NetworkRequest request) {
        execute(taskId, request, mListener);
    }

    public void execute(int taskId, NetworkRequest request, NetworkListener listener) {
        // A null listener falls back to the constructor's listener, which may itself be null.
        final NetworkListener actualListener = listener != null ? listener : mListener;

        mProvider.load(request, taskId, actualListener);
    }

    /**
     * 取消
     */
    public void cancel(int taskId) {
        mProvider.cancel(taskId);
    }

    /**
     * 取消
     */
    public void cancelAll() {
        mProvider.cancelAll();
    }

    public void destroy() {
        cancelAll();
    }
}
