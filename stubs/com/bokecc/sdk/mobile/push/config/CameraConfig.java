// Stand-in for the CC push SDK's com.bokecc.sdk.mobile.push.config.CameraConfig (vendor SDK): the
// stream, camera and audio settings that PushController, AudioClient and CameraHelper read and write.
package com.bokecc.sdk.mobile.push.config;

import android.media.AudioFormat;
import android.media.MediaRecorder;

public class CameraConfig {
    /** Written by PushController. */
    public boolean isPortrait;
    /** Read by CameraHelper.configure; a separate field from isPortrait. */
    public boolean portrait;

    public int videoResolution;
    public int videoFps;
    public int videoBitrate;
    public int videoWidth;
    public int videoHeight;
    public int previewWidth;
    public int previewHeight;
    public int fillMode;
    /** 0 front, 1 back. */
    public int cameraType;
    public int targetBitrate;
    public int targetFps;
    public int frontCameraDirectionMode;
    public int backCameraDirectionMode;

    /** Camera preview rate the preview fps range is chosen for, and its upper bound. */
    public int fps = 20;
    public int maxFps = 30;
    /** Fraction cropped from each side to fit the view (CameraHelper.configure). */
    public float cropOffset;
    public int viewWidth;
    public int viewHeight;

    public int audioSource = MediaRecorder.AudioSource.MIC;
    public int audioSampleRate = 44100;
    public int audioChannelConfig = AudioFormat.CHANNEL_IN_MONO;
    public int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    /** Bytes read from the AudioRecord at a time: 1024 16-bit mono frames. */
    public int audioBufferSize = 2048;
    /** In frames. */
    public int audioNotificationPeriod = 1024;
}
