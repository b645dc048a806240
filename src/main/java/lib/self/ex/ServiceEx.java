/*
 * Base Android service that runs network requests and receives their callbacks. A NetworkExecutor
 * is created lazily on the first request, tagged with the full class name and bound to this
 * service. It is cancelled and cleared in onDestroy. The callbacks are empty hooks for subclasses,
 * except onNetworkError, which logs the code and message.
 */
package lib.self.ex;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import lib.self.LogMgr;
import lib.self.ex.interfaces.INetwork;
import lib.self.network.NetworkExecutor;
import lib.self.network.bean.NetworkListener;
import lib.self.network.bean.NetworkRequest;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;

/**
 * 服务继承类
 */

public abstract class ServiceEx extends Service implements INetwork {

    protected final String TAG = getClass().getSimpleName();

    private NetworkExecutor mNetworkExecutor;

    public ServiceEx() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means bind requests get no binder.
        return null;
    }

//    ===============请求网络==============

    @Override
    public void exeNetworkRequest(int what, NetworkRequest NetworkRequest) {
        // The two-argument form sends every callback to this service itself.
        exeNetworkRequest(what, NetworkRequest, this);
    }

    @Override
    public void exeNetworkRequest(int what, NetworkRequest NetworkRequest, NetworkListener NetworkListener) {
        // The executor is created on first use; after onDestroy clears it, any later request
        // builds a new one.
        if (mNetworkExecutor == null) {
            String tag = getClass().getName();
            mNetworkExecutor = new NetworkExecutor(tag, this);
        }
        mNetworkExecutor.execute(what, NetworkRequest, NetworkListener);
    }

    @Override
    public void cancelAllNetworkRequest() {
        // Before the first request there is no executor, so cancelling does nothing.
        if (mNetworkExecutor != null) {
            mNetworkExecutor.cancelAll();
        }
    }

    @Override
    public void cancelNetworkRequest(int what) {
        if (mNetworkExecutor != null) {
            mNetworkExecutor.cancel(what);
        }
    }

    @Override
    public void onNetworkProgress(int what, float progress, long fileSize) {

    }

    @Override
    public Object onNetworkResponse(int what, NetworkResponse NetworkResponse) {
        // Null is passed on as the parsed result unless a subclass overrides this to parse the
        // response.
        return null;
    }

    @Override
    public void onNetworkSuccess(int what, Object result) {

    }

    @Override
    public void onNetworkError(int what, NetError error) {
        LogMgr.d(TAG, "onNetworkError(): what = [" + what + "], error = [" + error.message() + "]");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 取消网络请求
        cancelAllNetworkRequest();
        // Cleared after all requests are cancelled, so the destroyed service no longer holds the
        // executor.
        mNetworkExecutor = null;
    }
}
