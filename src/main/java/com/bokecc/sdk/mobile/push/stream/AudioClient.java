/*
 * Captures microphone PCM with AudioRecord and feeds each filled buffer to AudioEncoder on a
 * background thread. prepare must run first: it builds the encoder and then the recorder, and only
 * a true result makes startRecording, pauseEncoder and the callback accessors usable.
 * startRecording starts the helper, encoder and recorder before launching the read loop.
 * stopRecording ends the loop, then stops the encoder, recorder and helper, and release frees the
 * recorder and encoder. All lifecycle methods share one lock.
 */
package com.bokecc.sdk.mobile.push.stream;

import android.media.AudioRecord;

import com.bokecc.sdk.mobile.push.DWPushEngine;
import com.bokecc.sdk.mobile.push.core.AudioEncoder;
import com.bokecc.sdk.mobile.push.callback.audio.AudioCallback;
import com.bokecc.sdk.mobile.push.config.CameraConfig;
import com.bokecc.sdk.mobile.push.rtmp.RtmpListener;
import com.bokecc.sdk.mobile.push.tools.BluetoothScoHelper;
import com.bokecc.sdk.mobile.push.tools.LogUtil;

public class AudioClient {
    private static final String TAG = "a";
    private AudioRecord audioRecord;
    private byte[] audioBuffer;
    private AudioEncoder audioEncoder;
    private BluetoothScoHelper audioEffect;
    private CameraConfig config;
    private final Object lock = new Object();
    private RecordThread recordThread;

    /**
     * Loops while running, blocking in read. A buffer is encoded only if the read returned bytes
     * and quit was not called during the read, so a read that finishes after quit is dropped.
     */
    private class RecordThread extends Thread {
        private boolean running = true;

        RecordThread() {
            this.running = true;
        }

        public void quit() {
            this.running = false;
        }

        public void run() {
            while (this.running) {
                if (AudioClient.this.audioRecord != null) {
                    // Negative results are AudioRecord error codes and zero means no data; the
                    // length > 0 check skips both.
                    int length = AudioClient.this.audioRecord.read(AudioClient.this.audioBuffer, 0, AudioClient.this.audioBuffer.length);
                    if (this.running && AudioClient.this.audioEncoder != null && length > 0) {
                        AudioClient.this.audioEncoder.encode(AudioClient.this.audioBuffer);
                    }
                }
            }
        }
    }

    AudioClient(CameraConfig c) {
        this.config = c;
    }

    private boolean setupAudioRecord() {
        int min_buffer_size = AudioRecord.getMinBufferSize(this.config.audioSampleRate, this.config.audioChannelConfig, this.config.audioFormat);
        // The recorder's internal buffer is five times the platform minimum, while each read fills
        // config.audioBufferSize bytes, which is independent of that buffer size.
        this.audioRecord = new AudioRecord(this.config.audioSource, this.config.audioSampleRate, this.config.audioChannelConfig, this.config.audioFormat, min_buffer_size * 5);
        this.audioBuffer = new byte[this.config.audioBufferSize];
        // 1 is AudioRecord.STATE_INITIALIZED and 0 is AudioRecord.SUCCESS, as the log messages
        // state; audioEffect is created only when both checks pass.
        if (1 != this.audioRecord.getState()) {
            LogUtil.e(TAG, "audioRecord.getState()!=AudioRecord.STATE_INITIALIZED!");
            return false;
        } else if (0 != this.audioRecord.setPositionNotificationPeriod(this.config.audioNotificationPeriod)) {
            LogUtil.e(TAG, "AudioRecord.SUCCESS != audioRecord.setPositionNotificationPeriod(" + this.config.audioNotificationPeriod + ")");
            return false;
        } else {
            this.audioEffect = new BluetoothScoHelper();
            return true;
        }
    }

    public void pauseEncoder() {
        this.audioEncoder.pause();
    }

    /**
     * join waits at most 200 ms, then the encoder is stopped regardless; the recorder and helper
     * are stopped even if no thread was running.
     */
    public boolean stopRecording() {
        synchronized (this.lock) {
            if (this.recordThread != null) {
                this.recordThread.quit();
                try {
                    this.recordThread.join(200);
                } catch (Exception e) {
                }
                if (this.audioEncoder != null) {
                    this.audioEncoder.stopEncoding();
                }
                this.recordThread = null;
            }
            if (this.audioRecord != null) {
                this.audioRecord.stop();
            }
            if (this.audioEffect != null) {
                this.audioEffect.stop(DWPushEngine.getInstance().getContext());
            }
        }
        return true;
    }

    /**
     * The order is helper, encoder, recorder, then thread, so the encoder is started before the
     * first buffer is read. This needs a successful prepare, since audioEffect, audioEncoder and
     * audioRecord are only set there.
     */
    public boolean startRecording(RtmpListener listener) {
        synchronized (this.lock) {
            this.audioEffect.start(DWPushEngine.getInstance().getContext());
            this.audioEncoder.startEncoding(listener);
            this.audioRecord.startRecording();
            this.recordThread = new RecordThread();
            this.recordThread.start();
        }
        return true;
    }

    public boolean release() {
        synchronized (this.lock) {
            if (this.audioRecord != null) {
                this.audioRecord.release();
                this.audioRecord = null;
            }
            if (this.audioEffect == null) {
                this.audioEffect = null;
            }
            if (this.audioEncoder != null) {
                this.audioEncoder.release();
            }
        }
        return true;
    }

    /**
     * A new encoder replaces any earlier one on each call; if the encoder fails to prepare, the
     * recorder is not set up and false is returned.
     */
    public boolean prepare() {
        synchronized (this.lock) {
            this.audioEncoder = new AudioEncoder(this.config);
            if (this.audioEncoder.prepare()) {
                return setupAudioRecord();
            }
            return false;
        }
    }

    public void setEncoderCallback(AudioCallback c) {
        this.audioEncoder.setCallback(c);
    }

    public AudioCallback getEncoderCallback() {
        return this.audioEncoder.getCallback();
    }
}
