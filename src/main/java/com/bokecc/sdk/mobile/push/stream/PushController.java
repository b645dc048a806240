/*
 * Builds one CameraConfig from DWPushConfig and wires video, audio and RTMP clients to it. prepare
 * applies the config and prepares VideoClient, then AudioClient. Only if both succeed does it
 * create the RtmpClient and an RtmpListener that forwards encoder output events to it. connect
 * then starts the push and the audio and video streams through that listener. stopPushing halts
 * every part without freeing it, while release frees the clients and nulls the references. Most
 * lifecycle methods hold one lock.
 */
package com.bokecc.sdk.mobile.push.stream;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import com.bokecc.sdk.mobile.push.callback.audio.AudioCallback;
import com.bokecc.sdk.mobile.push.callback.video.VideoCallback;
import com.bokecc.sdk.mobile.push.core.DWPushConfig;
import com.bokecc.sdk.mobile.push.core.listener.DWConnectionListener;
import com.bokecc.sdk.mobile.push.config.CameraConfig;
import com.bokecc.sdk.mobile.push.rtmp.RtmpClient;
import com.bokecc.sdk.mobile.push.rtmp.RtmpEvent;
import com.bokecc.sdk.mobile.push.rtmp.RtmpListener;
import com.bokecc.sdk.mobile.push.tools.CameraHelper;
import com.bokecc.sdk.mobile.push.tools.DeviceQuirks;
import com.bokecc.sdk.mobile.push.tools.LogUtil;

public class PushController {
    private static final String TAG = "b";
    private AudioClient audioClient;
    private CameraController cameraController;
    /**
     * Read only by applyOrientation, so disableCamera must be called before prepare or
     * setupPushConfig to take effect; it then sets both direction modes to -1.
     */
    private boolean cameraDisabled = false;
    private final Object lock = new Object();
    private RtmpClient rtmpClient;
    private RtmpListener rtmpListener;
    /**
     * applyConfig rewrites this single instance in place, and the same reference is passed to each
     * client constructor.
     */
    private CameraConfig streamConfig = new CameraConfig();
    private VideoClient videoClient;

    /**
     * Only applies the config and builds a CameraController; no video, audio or RTMP client is
     * created here.
     */
    public boolean setupPushConfig(DWPushConfig pushConfig) {
        synchronized (this.lock) {
            applyConfig(pushConfig);
            this.cameraController = new CameraController(this.streamConfig);
        }
        return true;
    }

    public void release() {
        synchronized (this.lock) {
            if (this.rtmpClient != null) {
                this.rtmpClient.release();
                this.rtmpClient = null;
            }
            if (this.videoClient != null) {
                this.videoClient.release();
                this.videoClient = null;
            }
            if (this.audioClient != null) {
                this.audioClient.release();
                this.audioClient = null;
            }
            if (this.cameraController != null) {
                this.cameraController.release();
            }
        }
    }

    public int getVideoHeight() {
        return this.streamConfig.videoHeight;
    }

    /**
     * Returns 0 until prepare has created the RTMP client, and again after release nulls it.
     */
    public float getZoomLevel() {
        synchronized (this.lock) {
            if (this.rtmpClient == null) {
                return 0.0f;
            }
            return this.rtmpClient.getZoomLevel();
        }
    }

    public int getVideoWidth() {
        return this.streamConfig.videoWidth;
    }

    public void pauseAudio() {
        if (this.audioClient != null) {
            this.audioClient.pauseEncoder();
        }
    }

    public void pauseVideo() {
        if (this.videoClient != null) {
            this.videoClient.pause();
        }
    }

    public void disableCamera() {
        this.cameraDisabled = true;
    }

    public void startVideo() {
        synchronized (this.lock) {
            if (this.videoClient != null) {
                this.videoClient.startStreaming(this.rtmpListener);
            }
        }
    }

    /**
     * Restarts video streaming and camera capture with the listener from prepare; audio recording
     * is not restarted here.
     */
    public void resumeEncoding() {
        synchronized (this.lock) {
            if (this.videoClient != null) {
                this.videoClient.startStreaming(this.rtmpListener);
            }
            if (this.cameraController != null) {
                this.cameraController.startCapture(this.rtmpListener);
            }
        }
    }

    public void resumeVideo() {
        if (this.videoClient != null) {
            this.videoClient.resume();
        }
    }

    /**
     * Stops capture and releases the camera controller, and leaves the video, audio and RTMP
     * clients untouched.
     */
    public void stopEncoding() {
        synchronized (this.lock) {
            if (this.cameraController != null) {
                this.cameraController.stopCapture();
                this.cameraController.release();
            }
        }
    }

    /**
     * Stops video streaming, audio recording, capture and then the RTMP push, in that order;
     * nothing is released or nulled.
     */
    public void stopPushing() {
        synchronized (this.lock) {
            if (this.videoClient != null) {
                this.videoClient.stopStreaming();
            }
            if (this.audioClient != null) {
                this.audioClient.stopRecording();
            }
            if (this.cameraController != null) {
                this.cameraController.stopCapture();
            }
            if (this.rtmpClient != null) {
                this.rtmpClient.stopPush();
            }
        }
    }

    public boolean isVideoRunning() {
        synchronized (this.lock) {
            if (this.videoClient != null) {
                return this.videoClient.isRunning();
            }
            return false;
        }
    }

    public boolean isVideoPrepared() {
        if (this.videoClient != null) {
            return this.videoClient.isPrepared();
        }
        return false;
    }

    /**
     * Returns false if either client fails to prepare, and in that case no RTMP client or listener
     * is created. The listener checks rtmpClient on every event, so events that arrive after
     * release has nulled it are dropped.
     */
    public boolean prepare(DWPushConfig pushConfig) {
        synchronized (this.lock) {
            applyConfig(pushConfig);
            this.videoClient = new VideoClient(this.streamConfig);
            this.audioClient = new AudioClient(this.streamConfig);
            if (!this.videoClient.prepare(this.streamConfig)) {
                LogUtil.e(TAG, "======VideoClient.prepare()failed=====");
                return false;
            } else if (this.audioClient.prepare()) {
                this.rtmpClient = new RtmpClient();
                this.rtmpClient.prepare(this.streamConfig);
                this.rtmpListener = new RtmpListener() {
                    @Override
                    public void onData(RtmpEvent eventType, int streamType) {
                        if (PushController.this.rtmpClient != null) {
                            PushController.this.rtmpClient.send(eventType, streamType);
                        }
                    }
                };
            } else {
                LogUtil.e(TAG, "======AudioClient.prepare()failed=====");
                return false;
            }
        }
        return true;
    }

    public VideoCallback getVideoEncoderCallback() {
        return this.videoClient == null ? null : this.videoClient.getCallback();
    }

    /**
     * Orientation 1 means portrait. Resolution codes 0, 1 and 2 map to 640x360, 864x480 and
     * 1280x720, with width and height swapped for portrait, while the preview size stays
     * landscape. Any other code throws IllegalArgumentException.
     */
    private void applyConfig(DWPushConfig pushConfig) {
        this.streamConfig.isPortrait = pushConfig.orientation == 1;

        //视频分辨率
        this.streamConfig.videoResolution = pushConfig.videoResolution;
        this.streamConfig.videoFps = pushConfig.fps;
        this.streamConfig.videoBitrate = pushConfig.bitrate;
        this.streamConfig.fillMode = 3;
        if (pushConfig.videoResolution == 0) {
            this.streamConfig.videoWidth = this.streamConfig.isPortrait ? 360 : 640;
            this.streamConfig.videoHeight = this.streamConfig.isPortrait ? 640 : 360;
            this.streamConfig.previewWidth = 640;
            this.streamConfig.previewHeight = 360;
        } else if (pushConfig.videoResolution == 1) {
            this.streamConfig.videoWidth = this.streamConfig.isPortrait ? 480 : 864;
            this.streamConfig.videoHeight = this.streamConfig.isPortrait ? 864 : 480;
            this.streamConfig.previewWidth = 864;
            this.streamConfig.previewHeight = 480;
        } else if (pushConfig.videoResolution == 2) {
            this.streamConfig.videoWidth = this.streamConfig.isPortrait ? 720 : 1280;
            this.streamConfig.videoHeight = this.streamConfig.isPortrait ? 1280 : 720;
            this.streamConfig.previewWidth = 1280;
            this.streamConfig.previewHeight = 720;
        } else {
            throw new IllegalArgumentException("videoresolution is error");
        }
        // 宽高向下对齐到32的倍数
        CameraConfig cameraConfig = this.streamConfig;
        // Rounds each dimension down to a multiple of 32: 360 becomes 352 and 720 becomes 704,
        // while 640, 480, 864 and 1280 stay unchanged.
        cameraConfig.videoWidth = (cameraConfig.videoWidth / 32) * 32;
        cameraConfig.videoHeight = (cameraConfig.videoHeight / 32) * 32;
        applyOrientation(this.streamConfig);
        //前后摄像头
        this.streamConfig.cameraType = pushConfig.cameraType != 0 ? 1 : 0;
        this.streamConfig.targetBitrate = pushConfig.bitrate;
        this.streamConfig.targetFps = pushConfig.fps;

    }

    /**
     * Builds each camera's direction mode as bit flags from its sensor orientation and the
     * portrait setting; a camera that CameraHelper reports as absent keeps its previous mode.
     */
    private void applyOrientation(CameraConfig streamConfig) {
        if (cameraDisabled) {
            streamConfig.frontCameraDirectionMode = -1;
            streamConfig.backCameraDirectionMode = -1;
        } else {
            //获取摄像头，相关参数信息
            int val;
            Camera.CameraInfo info = new Camera.CameraInfo();
            boolean hasFront = CameraHelper.getInstance().hasFrontCamera();
            if (hasFront) {
                //info.orientation int指定摄像头图片旋转角度（相对设备自然方向）
                Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, info);
                // For a front sensor at 90° the mode is 128 in portrait or 64 in landscape, and at
                // any other angle it is 32 or 16. The device-specific branch then adds bit 2 and
                // the ordinary branch adds bit 1, so an ordinary portrait front sensor at 270°
                // gives 33.
                int j = info.orientation;
                if (DeviceQuirks.isLenovoTb3()) {
                    if (streamConfig.isPortrait) {
                        val = j == 90 ? 128 : 32;
                    } else {
                        val = j == 90 ? 64 : 16;
                    }
                    val = val | 2;
                } else {
                    if (streamConfig.isPortrait) {
                        val = j == 90 ? 128 : 32;
                    } else {
                        val = j == 90 ? 64 : 16;
                    }
                    val = val | 1;
                }
                // 高4位为0时补上0x10
                if (val >> 4 == 0) {
                    val = val | 16;
                }
                streamConfig.frontCameraDirectionMode = val;
            }

            if (CameraHelper.getInstance().hasBackCamera()) {

                // The back camera reuses the same info object. On ordinary devices the mapping is
                // inverted from the front: 90° gives 32 in portrait and 16 in landscape, and other
                // angles give 128 or 64, with no low bits. On the device-specific branch, portrait
                // matches the front mapping and landscape adds bits 2 and 1.
                Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, info);
                int i = info.orientation;
                if (DeviceQuirks.isLenovoTb3()) {
                    if (streamConfig.isPortrait) {
                        val = i == 90 ? 128 : 32;
                    } else {
                        val = i == 90 ? 16 : 64;
                        val = val | 2 | 1;
                    }
                } else {
                    if (streamConfig.isPortrait) {
                        val = i == 90 ? 32 : 128;

                    } else {
                        val = i == 90 ? 16 : 64;
                    }
                }
                if (val >> 4 == 0) {
                    val = val | 16;
                }
                streamConfig.backCameraDirectionMode = val;
            }
        }
    }

    /**
     * Starts the RTMP push first, then the video and audio streams that feed it through the
     * listener; any part that prepare did not create is skipped.
     */
    public void connect(String url) {
        synchronized (this.lock) {
            if (this.rtmpClient != null) {
                this.rtmpClient.startPush(url);
            }
            if (this.videoClient != null) {
                this.videoClient.startStreaming(this.rtmpListener);
            }
            if (this.audioClient != null) {
                this.audioClient.startRecording(this.rtmpListener);
            }
        }
    }

    /**
     * Returns false when no video client exists.
     */
    public boolean updateTexture(SurfaceTexture surfaceTexture, int textureId, int numOfTextures) {
        return this.videoClient != null && this.videoClient.updateTexture(surfaceTexture, textureId, numOfTextures);
    }

    public void setVideoSize(int renderWidth, int renderHeight) {
        if (this.videoClient != null) {
            this.videoClient.setVideoSize(renderWidth, renderHeight);
        }
    }

    public void setVideoEncoderCallback(VideoCallback videoEncoderCallback) {
        if (this.videoClient != null) {
            this.videoClient.setCallback(videoEncoderCallback);
        }
    }

    /**
     * Requires prepare to have created the audio client.
     */
    public void setAudioCallback(AudioCallback audioCallback) {
        this.audioClient.setEncoderCallback(audioCallback);
    }

    public AudioCallback getAudioCallback() {
        return this.audioClient == null ? null : this.audioClient.getEncoderCallback();
    }

    /**
     * Requires a successful prepare, because rtmpClient is created only after both clients have
     * prepared.
     */
    public void setConnectionListener(DWConnectionListener connectionListener) {
        this.rtmpClient.setConnectionListener(connectionListener);
    }
}
