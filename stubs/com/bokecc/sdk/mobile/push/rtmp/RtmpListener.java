// Stand-in for the CC push SDK's com.bokecc.sdk.mobile.push.rtmp.RtmpListener (vendor SDK): where the
// encoders send their packets (PushController forwards them to the RTMP client).
package com.bokecc.sdk.mobile.push.rtmp;

public interface RtmpListener {
    void onData(RtmpEvent eventType, int streamType);
}
