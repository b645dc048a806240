/*
 * A component that sends network requests keyed by an int what, which identifies each request in
 * callbacks and when cancelling. The component is itself a NetworkListener.
 */
package lib.self.ex.interfaces;

import lib.self.network.bean.NetworkListener;
import lib.self.network.bean.NetworkRequest;

/**
 * 可以发起网络请求的组件, 结果通过 NetworkListener 回调 (what 区分请求)
 */
public interface INetwork extends NetworkListener {

    void exeNetworkRequest(int what, NetworkRequest request);

    void exeNetworkRequest(int what, NetworkRequest request, NetworkListener listener);

    void cancelNetworkRequest(int what);

    void cancelAllNetworkRequest();
}
