/*
 * Callbacks keyed by task id for turning a raw response into an object, and for success, error and
 * progress with speed.
 */
package lib.self.network.bean;

import lib.self.network.error.NetError;

public interface NetworkListener {

    Object onNetworkResponse(int taskId, NetworkResponse response);

    void onNetworkSuccess(int taskId, Object resultObj);

    void onNetworkError(int taskId, NetError error);

    void onNetworkProgress(int taskId, float progress, long speed);
}
