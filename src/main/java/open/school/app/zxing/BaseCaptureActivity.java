package open.school.app.zxing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.InputStream;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import lib.self.LogMgr;

import open.school.app.R;
import open.school.app.activity.base.BaseActivity;

/**
 * 扫一扫基类: 摄像头预览, 逐帧识别二维码, 也可从相册选图识别.
 * 识别到内容后只回调一次 {@link #handleResult(String)}.
 */
public abstract class BaseCaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final int KCodePickImage = 1001;
    /**
     * 一帧没识别出来时, 隔多久再取下一帧
     */
    private static final long KFrameInterval = 200;
    /**
     * 相册图片解码时的最大边长
     */
    private static final int KMaxImageSide = 1024;

    private final MultiFormatReader mReader = new MultiFormatReader();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private SurfaceView mSurfaceView;
    private TextView mTvTip;
    private Camera mCamera;
    private boolean mHasSurface;
    /**
     * 已经交给子类处理过结果
     */
    private boolean mHandled;

    /**
     * 识别到的二维码内容
     */
    protected abstract void handleResult(String result);

    @Override
    public int getContentViewId() {
        return R.layout.activity_capture;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("扫一扫");
        getTitleBar().addTextViewRight("相册", v -> pickImage());
    }

    @Override
    public void findViews() {
        mSurfaceView = findViewById(R.id.capture_preview);
        mTvTip = findViewById(R.id.capture_tv_tip);
    }

    @Override
    public void setViewsValue() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        mReader.setHints(hints);
        mSurfaceView.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mHasSurface) {
            openCamera(mSurfaceView.getHolder());
        }
    }

    @Override
    protected void onPause() {
        closeCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        closeCamera();
        super.onDestroy();
    }

    //################################ 摄像头 ################################

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHasSurface = true;
        openCamera(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mHasSurface = false;
        closeCamera();
    }

    private void openCamera(SurfaceHolder holder) {
        if (mCamera != null || mHandled) {
            return;
        }
        try {
            mCamera = Camera.open();
            if (mCamera == null) {
                mTvTip.setText("无法打开摄像头，可从相册选择二维码图片");
                return;
            }
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
            requestFrame();
        } catch (Exception e) {
            LogMgr.e(TAG, "openCamera: " + e.getMessage());
            closeCamera();
            mTvTip.setText("无法打开摄像头，可从相册选择二维码图片");
        }
    }

    private void closeCamera() {
        mHandler.removeCallbacksAndMessages(null);
        if (mCamera != null) {
            try {
                mCamera.setOneShotPreviewCallback(null);
                mCamera.stopPreview();
            } catch (Exception e) {
                LogMgr.e(TAG, "closeCamera: " + e.getMessage());
            }
            mCamera.release();
            mCamera = null;
        }
    }

    private void requestFrame() {
        if (mCamera != null && !mHandled) {
            mCamera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (camera == null || data == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        if (!decodeFrame(data, size.width, size.height)) {
            mHandler.postDelayed(this::requestFrame, KFrameInterval);
        }
    }

    //################################ 识别 ################################

    /**
     * 识别一帧预览数据 (NV21/YUV, 只用亮度平面)
     *
     * @return 是否识别到二维码
     */
    public boolean decodeFrame(byte[] yuv, int width, int height) {
        if (mHandled || yuv == null || yuv.length < width * height) {
            return false;
        }
        return deliver(decode(new PlanarYUVLuminanceSource(yuv, width, height, 0, 0, width, height, false)));
    }

    /**
     * 识别一张图片
     *
     * @return 是否识别到二维码
     */
    public boolean decodeBitmap(Bitmap bitmap) {
        if (mHandled || bitmap == null) {
            return false;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return deliver(decode(new RGBLuminanceSource(width, height, pixels)));
    }

    private String decode(LuminanceSource source) {
        try {
            Result result = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            mReader.reset();
        }
    }

    private boolean deliver(String text) {
        if (text == null || mHandled) {
            return false;
        }
        mHandled = true;
        closeCamera();
        handleResult(text);
        return true;
    }

    //################################ 相册 ################################

    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        try {
            startActivityForResult(intent, KCodePickImage);
        } catch (Exception e) {
            showToast("无法打开相册");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != KCodePickImage || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap bitmap = loadBitmap(data.getData());
        if (bitmap == null) {
            showToast("图片读取失败");
        } else if (!decodeBitmap(bitmap)) {
            showToast("未识别到二维码");
        }
    }

    private Bitmap loadBitmap(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > KMaxImageSide) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            LogMgr.e(TAG, "loadBitmap: " + e.getMessage());
            return null;
        }
    }
}
