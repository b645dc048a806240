// Stand-in for the Polyv live SDK (com.plv.livescenes.feature.login.IPLVSceneLoginManager), which no
// registry serves: logs a viewer in to a channel's playback before the player is opened.
package com.plv.livescenes.feature.login;

public interface IPLVSceneLoginManager {

    void loginPlaybackNew(String appId, String appSecret, String userId, String channelId, String vid,
                          OnLoginListener<PLVPlaybackLoginResult> listener);

    void destroy();

    interface OnLoginListener<T> {
        void onLoginSuccess(T result);

        void onLoginFailed(String errorMessage, Throwable throwable);
    }
}
