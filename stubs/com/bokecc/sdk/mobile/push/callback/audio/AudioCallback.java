// Stand-in for the CC push SDK's com.bokecc.sdk.mobile.push.callback.audio.AudioCallback (vendor SDK):
// the encoded-audio callback, which the push code only stores and hands back.
package com.bokecc.sdk.mobile.push.callback.audio;

public interface AudioCallback {
}
