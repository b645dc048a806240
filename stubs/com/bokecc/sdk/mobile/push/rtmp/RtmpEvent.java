// Stand-in for the CC push SDK's com.bokecc.sdk.mobile.push.rtmp.RtmpEvent (vendor SDK): one encoded
// packet that an encoder hands to the RTMP client.
package com.bokecc.sdk.mobile.push.rtmp;

public class RtmpEvent {
    /** Stream types passed with an event to RtmpListener.onData and RtmpClient.send. */
    public static final int STREAM_VIDEO = 0;
    public static final int STREAM_AUDIO = 1;

    private final byte[] data;
    private final long timestampMs;

    public RtmpEvent(byte[] data, long timestampMs) {
        this.data = data;
        this.timestampMs = timestampMs;
    }

    public byte[] getData() {
        return data;
    }

    public long getTimestampMs() {
        return timestampMs;
    }
}
