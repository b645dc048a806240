// Stand-in for the CC push SDK's com.bokecc.sdk.mobile.push.core.AudioEncoder (vendor SDK: the AAC
// encoder that feeds the RTMP client). No codec here: each PCM buffer is passed on unencoded.
package com.bokecc.sdk.mobile.push.core;

import com.bokecc.sdk.mobile.push.callback.audio.AudioCallback;
import com.bokecc.sdk.mobile.push.config.CameraConfig;
import com.bokecc.sdk.mobile.push.rtmp.RtmpEvent;
import com.bokecc.sdk.mobile.push.rtmp.RtmpListener;

import java.util.Arrays;

public class AudioEncoder {

    private final CameraConfig config;
    private AudioCallback callback;
    private volatile RtmpListener listener;
    private volatile boolean paused;

    public AudioEncoder(CameraConfig config) {
        this.config = config;
    }

    public boolean prepare() {
        return config != null;
    }

    public void startEncoding(RtmpListener listener) {
        this.paused = false;
        this.listener = listener;
    }

    /**
     * Hands a copy of the buffer to the listener as one audio packet; dropped while paused or
     * stopped.
     */
    public void encode(byte[] pcm) {
        RtmpListener l = listener;
        if (l == null || paused) {
            return;
        }
        l.onData(new RtmpEvent(Arrays.copyOf(pcm, pcm.length), System.currentTimeMillis()), RtmpEvent.STREAM_AUDIO);
    }

    public void pause() {
        this.paused = true;
    }

    public void stopEncoding() {
        this.listener = null;
    }

    public void release() {
        stopEncoding();
    }

    public void setCallback(AudioCallback callback) {
        this.callback = callback;
    }

    public AudioCallback getCallback() {
        return callback;
    }
}
