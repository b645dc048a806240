/*
 * Manages one legacy Camera device as a singleton. Construction records whether front and back
 * cameras exist, openCamera2 opens a device, and configure picks focus, preview size and
 * frame-rate range and computes the crop offset. startPreview then binds a SurfaceTexture and
 * starts frames. The camera, chosen preview size and previewing flag are shared across these
 * calls: configure needs an opened camera, startPreview reuses the size configure chose, and
 * release frees the device so a later start can reopen it.
 */
package com.bokecc.sdk.mobile.push.tools;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;

import com.bokecc.sdk.mobile.push.config.CameraConfig;

import java.util.List;
import java.util.Objects;

public class CameraHelper {
    private static final String TAG = "c";
    private static CameraHelper instance;

    private Camera camera;
    private int cameraId;
    private boolean previewing = false;
    private boolean frontCameraFound = false;
    private boolean backCameraFound = false;

    private Camera.Size previewSize;

    private SurfaceTexture surfaceTexture;
    /**
     * Private single instance, not allowed to new.
     */
    private CameraHelper() {
        detectCameras();
    }

    private void detectCameras() {
        int cameraCount = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        // Scanned once at construction, so hasFrontCamera and hasBackCamera report this result
        // only.
        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (Camera.CameraInfo.CAMERA_FACING_FRONT == cameraInfo.facing) {
                frontCameraFound = true;
            } else if (Camera.CameraInfo.CAMERA_FACING_BACK == cameraInfo.facing) {
                backCameraFound = true;
            }
        }
    }

    /**
     * instance the single ton
     *
     * @return singleton obj
     */
    public static CameraHelper getInstance() {
        if (instance == null) {
            synchronized (CameraHelper.class) {
                if (instance == null)
                    instance = new CameraHelper();
            }
        }
        return instance;
    }

    /**
     * Open the camera device with the given id.
     *
     * @param camId id of the camera to open
     * @return true for open success, false for not
     */
    public boolean openCamera2(int camId) {
        try {
            // An already opened camera is kept and true is returned even if camId differs, so
            // switching devices needs release first.
            if (camera != null) {
                return true;
            }
            // Camera.open throws when the device is busy or missing; that becomes false, and
            // cameraId keeps its previous value.
            camera = Camera.open(camId);
            cameraId = camId;
            return true;
        } catch (Exception exception) {
            return false;
        }
    }

    /**
     * check the device has a backward camera
     *
     * @return true has, otherwise false
     */
    public boolean hasBackCamera() {
        return backCameraFound;
    }

    /**
     * check the device has a front camera
     *
     * @return true has, otherwise false
     */
    public boolean hasFrontCamera() {
        return frontCameraFound;
    }

    /**
     * release camera
     */
    public void release() {
        if (camera != null) {
            if (surfaceTexture != null) {
                surfaceTexture.setOnFrameAvailableListener(null);
            }
            if (previewing) {
                stopPreview2();
            }
            camera.release();
            camera = null;
        }
    }


    public boolean stopPreview2() {
        // Throws NullPointerException when no camera is open; returns false without touching the
        // device when preview is not running.
        Objects.requireNonNull(camera, "Camera is null, call openCamera() init");
        if (!previewing) {
            LogUtil.i(TAG, "most call prepare() before call stopPreview()");
            return false;
        }

        camera.stopPreview();
        previewing = false;
        return true;
    }

    public Camera getCamera() {
        return camera;
    }

    private Camera.Size chooseSize(List<Camera.Size> sizeList, int maxWidth, int maxHeight) {
        // Sizes shorter than maxHeight are skipped, those whose ratio is more than 0.12 from the
        // target are rejected, and the height closest to maxHeight wins. For 1280x720 (ratio
        // 1.78), 640x480 is skipped, 960x720 fails the ratio test, and 1280x720 beats 1920x1080
        // with a height gap of 0 against 360.
        double ratio = maxWidth * 1.0 / maxHeight;
        if (sizeList == null || sizeList.isEmpty()) {
            return null;
        }
        Camera.Size selected = null;
        double dest = Double.MAX_VALUE;
        for (Camera.Size size : sizeList) {
            if (size.height < maxHeight) {
                continue;
            }
            LogUtil.i(TAG, size.width + "-" + size.height);
            if (Math.abs(size.width * 1.0 / size.height - ratio) <= 0.12) {
                if (Math.abs(size.height - maxHeight) < dest) {
                    dest = Math.abs(size.height - maxHeight);
                    selected = size;
                }
            }
        }
        return selected;
    }

    private int[] chooseFpsRange(int frameRate, List<int[]> fpsRanges) {
        if (fpsRanges == null || fpsRanges.size() == 0) {
            return null;
        }

        // Camera fps ranges are scaled by 1000. The first range is the default even if it does not
        // contain the target, and only ranges containing it can replace it, by the smallest summed
        // distance of both bounds. For fps 15 and [30000,30000], [7000,30000], [15000,15000], the
        // costs are 30000, 23000 and 0, so the last is returned.
        int targetFrameRate = frameRate * 1000;
        int[] ret = fpsRanges.get(0);
        int dest = Math.abs(ret[0] - targetFrameRate) + Math.abs(ret[1] - targetFrameRate);

        for (int[] range : fpsRanges) {
            if (range[0] > targetFrameRate || range[1] < targetFrameRate) {
                continue;
            }
            int cur = Math.abs(range[0] - targetFrameRate) + Math.abs(range[1] - targetFrameRate);
            if (cur < dest) {
                ret = range;
                dest = cur;
            }
        }
        return ret;
    }

    public boolean configure(CameraConfig camConfigImpl) {
        Objects.requireNonNull(camera, "Camera is null,call openCamera() init");
        Camera.Parameters params = camera.getParameters();
        params.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);

        List<String> focusModes = params.getSupportedFocusModes();
        if (focusModes != null) {
            // Continuous focus is preferred and auto focus is the fallback; otherwise the device's
            // default mode stays.
            if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
        }

        // try to find best preview a size
        List<Camera.Size> sizeList = params.getSupportedPreviewSizes();
        previewSize = chooseSize(sizeList, camConfigImpl.previewWidth, camConfigImpl.previewHeight);

        // set preview fps
        List<int[]> fpsRanges = params.getSupportedPreviewFpsRange();
        int[] ranges = chooseFpsRange(camConfigImpl.fps, fpsRanges);
        // For maxFps 25 and a chosen [30000,30000], the lower bound exceeds 25000 and becomes 0,
        // and the upper becomes 25000.
        if (ranges == null) {
            params.setPreviewFpsRange(0, camConfigImpl.maxFps * 1000);
        } else {
            // Both bounds are compared against maxFps * 1000.
            params.setPreviewFpsRange(ranges[0] > camConfigImpl.maxFps * 1000 ? 0 : ranges[0],
                    Math.min(camConfigImpl.maxFps * 1000, ranges[1]));
        }

        float previewH,previewW;
        if (previewSize == null) {
            camConfigImpl.previewWidth = 1280;
            camConfigImpl.previewHeight = 720;
            LogUtil.i(TAG, "getSupportPreviewSize is null");
            params.setPreviewSize(camConfigImpl.previewWidth, camConfigImpl.previewHeight);
            // Portrait keeps the size as given; landscape swaps width and height before the ratio
            // comparison.
            if (camConfigImpl.portrait) {
                previewH = camConfigImpl.previewHeight;
                previewW = camConfigImpl.previewWidth;
            } else {
                previewH = camConfigImpl.previewWidth;
                previewW = camConfigImpl.previewHeight;
            }
        } else {
            LogUtil.i(TAG, "preview size [ " + previewSize.width + "-" + previewSize.height+" ]");
            params.setPreviewSize(previewSize.width, previewSize.height);
            if (camConfigImpl.portrait) {
                previewH = previewSize.height;
                previewW = previewSize.width;
            } else {
                previewH = previewSize.width;
                previewW = previewSize.height;
            }
        }

        float viewH = camConfigImpl.viewHeight;
        float viewW = camConfigImpl.viewWidth;

        float viewRatioR = viewW / viewH;
        float vidRatio = previewW / previewH;

        // cropOffset is half the relative mismatch between the two ratios: positive when the video
        // is wider than the view, negative when it is taller. For a 1080x1080 view and a 720x1280
        // frame, 0.5625 < 1 gives -(1 - 0.5625) / 2 = -0.21875.
        if (vidRatio == viewRatioR) {
            camConfigImpl.cropOffset = 0;
        } else if (vidRatio > viewRatioR) {
            camConfigImpl.cropOffset = (1 - viewRatioR / vidRatio) / 2;
        } else {
            camConfigImpl.cropOffset = -(1 - vidRatio / viewRatioR) / 2;
        }
        // A rejected parameter set is swallowed, so the result is true whenever a camera is open.
        try {
            camera.setParameters(params);
        } catch (Exception excp) {

        }
        return true;
    }

    public boolean startPreview(SurfaceTexture surfaceTexture) {
        // After release, the device is reopened with the last id stored by openCamera2.
        if (camera == null) {
            if (!openCamera2(cameraId)) {
                return false;
            }
        }
        if (previewing) {
            camera.stopPreview();
            previewing = false;
        }
        try {
            this.surfaceTexture = surfaceTexture ;
            camera.setPreviewTexture(surfaceTexture);
            // For two device models matched by Build.MODEL, the current parameters are reapplied
            // unchanged; other devices get the configured preview size applied first.
            if ("MI 5".equalsIgnoreCase(Build.MODEL) || "MI 5s".equalsIgnoreCase(Build.MODEL)) {
                Camera.Parameters params = camera.getParameters();
                camera.setParameters(params);
            } else {
                Camera.Parameters params = camera.getParameters();
                // no matching size was found in configure(), keep the fallback size set there
                if (previewSize != null) {
                    params.setPreviewSize(previewSize.width, previewSize.height);
                }
                camera.setParameters(params);
            }
            camera.startPreview();
            camera.cancelAutoFocus();
            // previewing becomes true only when every call above succeeded; any exception leaves
            // it unchanged and returns false.
            previewing = true;
        } catch (Exception e) {
            LogUtil.e(TAG, "startWithOutVideo preview failed - " + e.getMessage());
            return false;
        }
        return true;
    }

}
