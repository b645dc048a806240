// Stand-in for the CC push SDK's com.bokecc.sdk.mobile.push.callback.video.VideoCallback (vendor SDK):
// the encoded-video callback, which the push code only stores and hands back.
package com.bokecc.sdk.mobile.push.callback.video;

public interface VideoCallback {
}
