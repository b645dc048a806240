// Stand-in for the CC push SDK's com.bokecc.sdk.mobile.push.stream.CameraController (vendor SDK: camera
// capture control). There is no camera behind it: it only keeps whether capture is on.
package com.bokecc.sdk.mobile.push.stream;

import com.bokecc.sdk.mobile.push.config.CameraConfig;
import com.bokecc.sdk.mobile.push.rtmp.RtmpListener;

public class CameraController {

    private final CameraConfig config;
    private RtmpListener listener;
    private boolean capturing;

    public CameraController(CameraConfig config) {
        this.config = config;
    }

    public void startCapture(RtmpListener listener) {
        this.listener = listener;
        this.capturing = true;
    }

    public void stopCapture() {
        this.capturing = false;
        this.listener = null;
    }

    public void release() {
        stopCapture();
    }
}
