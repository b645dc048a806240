// Stand-in for the Polyv live SDK (com.plv.livescenes.feature.login.PLVSceneLoginManager), which no
// registry serves. Polyv's cloud is not reachable: the login checks that every parameter is given
// and then succeeds for a plain video channel (ALONE), since a playback is one recorded video. The
// listener is called later on the main thread, as after a network round trip; destroy() cancels it.
package com.plv.livescenes.feature.login;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.plv.livescenes.config.PLVLiveChannelType;

public class PLVSceneLoginManager implements IPLVSceneLoginManager {
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void loginPlaybackNew(String appId, String appSecret, String userId, String channelId, String vid,
                                 OnLoginListener<PLVPlaybackLoginResult> listener) {
        String missing = TextUtils.isEmpty(appId) ? "appId" : TextUtils.isEmpty(appSecret) ? "appSecret"
                : TextUtils.isEmpty(userId) ? "userId" : TextUtils.isEmpty(channelId) ? "channelId"
                : TextUtils.isEmpty(vid) ? "vid" : null;
        mHandler.post(() -> {
            if (missing != null) {
                String message = missing + " 为空";
                listener.onLoginFailed(message, new IllegalArgumentException(message));
            } else {
                listener.onLoginSuccess(new PLVPlaybackLoginResult(PLVLiveChannelType.ALONE));
            }
        });
    }

    @Override
    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
