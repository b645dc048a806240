// Stand-in for the CC push SDK's com.bokecc.sdk.mobile.push.rtmp.RtmpClient (vendor SDK: the RTMP muxer
// and its connection to CC's ingest server). There is no server here: the client keeps its state and
// drops the packets it is sent.
package com.bokecc.sdk.mobile.push.rtmp;

import com.bokecc.sdk.mobile.push.config.CameraConfig;
import com.bokecc.sdk.mobile.push.core.listener.DWConnectionListener;

public class RtmpClient {

    private CameraConfig config;
    private DWConnectionListener connectionListener;
    private String url;

    public void prepare(CameraConfig config) {
        this.config = config;
    }

    public void startPush(String url) {
        this.url = url;
    }

    /**
     * Dropped: there is no server to send to.
     */
    public void send(RtmpEvent event, int streamType) {
    }

    public void stopPush() {
        this.url = null;
    }

    public void release() {
        stopPush();
        this.config = null;
        this.connectionListener = null;
    }

    /**
     * 1 (no zoom): there is no camera behind the stand-in.
     */
    public float getZoomLevel() {
        return 1.0f;
    }

    public void setConnectionListener(DWConnectionListener connectionListener) {
        this.connectionListener = connectionListener;
    }
}
