// Stand-in for the CC push SDK's com.bokecc.sdk.mobile.push.stream.VideoClient (vendor SDK: video
// capture and H.264 encoding). No encoder here: each texture update while streaming becomes one empty
// video packet.
package com.bokecc.sdk.mobile.push.stream;

import android.graphics.SurfaceTexture;

import com.bokecc.sdk.mobile.push.callback.video.VideoCallback;
import com.bokecc.sdk.mobile.push.config.CameraConfig;
import com.bokecc.sdk.mobile.push.rtmp.RtmpEvent;
import com.bokecc.sdk.mobile.push.rtmp.RtmpListener;

public class VideoClient {

    private CameraConfig config;
    private VideoCallback callback;
    private RtmpListener listener;
    private boolean prepared;
    private boolean running;
    private boolean paused;
    private int renderWidth;
    private int renderHeight;

    public VideoClient(CameraConfig config) {
        this.config = config;
    }

    public boolean prepare(CameraConfig config) {
        this.config = config;
        this.prepared = config != null;
        return prepared;
    }

    public boolean isPrepared() {
        return prepared;
    }

    /**
     * Needs prepare first; otherwise nothing starts.
     */
    public void startStreaming(RtmpListener listener) {
        if (!prepared) {
            return;
        }
        this.listener = listener;
        this.running = true;
        this.paused = false;
    }

    public void stopStreaming() {
        this.running = false;
        this.listener = null;
    }

    public void pause() {
        this.paused = true;
    }

    public void resume() {
        this.paused = false;
    }

    public boolean isRunning() {
        return running;
    }

    public void release() {
        stopStreaming();
        this.prepared = false;
    }

    public void setVideoSize(int renderWidth, int renderHeight) {
        this.renderWidth = renderWidth;
        this.renderHeight = renderHeight;
    }

    /**
     * True when the frame was passed on: streaming, not paused, and a listener to take it.
     */
    public boolean updateTexture(SurfaceTexture surfaceTexture, int textureId, int numOfTextures) {
        RtmpListener l = listener;
        if (!running || paused || l == null) {
            return false;
        }
        l.onData(new RtmpEvent(new byte[0], System.currentTimeMillis()), RtmpEvent.STREAM_VIDEO);
        return true;
    }

    public void setCallback(VideoCallback callback) {
        this.callback = callback;
    }

    public VideoCallback getCallback() {
        return callback;
    }
}
