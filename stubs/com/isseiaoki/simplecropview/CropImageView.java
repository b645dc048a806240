// Stand-in for SimpleCropView 1.1.x (com.isseiaoki.simplecropview.CropImageView), which no registry
// serves. An ImageView that loads a picture from a Uri, shows a crop frame of the set ratio (the
// largest one that fits, centred; it can be dragged), and crops, scales to the output size and saves
// it with the Bitmap APIs. Loading and cropping run off the main thread; callbacks run on it.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.LoadCallback;
import com.isseiaoki.simplecropview.callback.SaveCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CropImageView extends ImageView {
    /** Longest side of the loaded picture; larger ones are sampled down. */
    private static final int MAX_LOAD_SIDE = 2048;

    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOverlayPaint = new Paint();
    private Bitmap mBitmap;
    /** The crop frame, in bitmap pixels. */
    private final RectF mFrame = new RectF();
    private int mRatioX = 1;
    private int mRatioY = 1;
    private int mOutputWidth;
    private int mOutputMaxWidth;
    private int mOutputMaxHeight;
    private float mLastX;
    private float mLastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        mOverlayPaint.setColor(0xBB000000);
    }

    public void setCustomRatio(int ratioX, int ratioY) {
        if (ratioX <= 0 || ratioY <= 0) {
            return;
        }
        mRatioX = ratioX;
        mRatioY = ratioY;
        resetFrame();
    }

    /** The output is scaled down, keeping its ratio, to fit within maxWidth x maxHeight. */
    public void setOutputMaxSize(int maxWidth, int maxHeight) {
        mOutputMaxWidth = maxWidth;
        mOutputMaxHeight = maxHeight;
        mOutputWidth = 0;
    }

    /** The output is scaled to this width; its height follows the ratio. */
    public void setOutputWidth(int outputWidth) {
        mOutputWidth = outputWidth;
        mOutputMaxWidth = 0;
        mOutputMaxHeight = 0;
    }

    public void startLoad(Uri sourceUri, LoadCallback callback) {
        mExecutor.execute(() -> {
            try {
                Bitmap bitmap = decode(sourceUri);
                mMainHandler.post(() -> {
                    mBitmap = bitmap;
                    setImageBitmap(bitmap);
                    resetFrame();
                    if (callback != null) {
                        callback.onSuccess();
                    }
                });
            } catch (Exception | OutOfMemoryError e) {
                mMainHandler.post(() -> {
                    if (callback != null) {
                        callback.onError(e);
                    }
                });
            }
        });
    }

    public void startCrop(Uri saveUri, CropCallback cropCallback, SaveCallback saveCallback) {
        Bitmap source = mBitmap;
        RectF frame = new RectF(mFrame);
        mExecutor.execute(() -> {
            Bitmap cropped;
            try {
                if (source == null) {
                    throw new IllegalStateException("no image loaded");
                }
                cropped = scaleToOutput(Bitmap.createBitmap(source, Math.round(frame.left), Math.round(frame.top),
                        Math.max(1, Math.round(frame.width())), Math.max(1, Math.round(frame.height()))));
            } catch (Exception | OutOfMemoryError e) {
                mMainHandler.post(() -> {
                    if (cropCallback != null) {
                        cropCallback.onError(e);
                    }
                });
                return;
            }
            mMainHandler.post(() -> {
                if (cropCallback != null) {
                    cropCallback.onSuccess(cropped);
                }
            });
            if (saveUri == null) {
                return;
            }
            try (OutputStream out = openOutput(saveUri)) {
                String path = saveUri.getPath() == null ? "" : saveUri.getPath().toLowerCase();
                // The format follows the file extension (.png gives PNG, anything else JPEG);
                // SimpleCropView instead uses the format set through setCompressFormat, JPEG
                // unless changed.
                Bitmap.CompressFormat format = path.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
                if (!cropped.compress(format, 100, out)) {
                    throw new IOException("could not encode the cropped image");
                }
                mMainHandler.post(() -> {
                    if (saveCallback != null) {
                        saveCallback.onSuccess(saveUri);
                    }
                });
            } catch (Exception e) {
                mMainHandler.post(() -> {
                    if (saveCallback != null) {
                        saveCallback.onError(e);
                    }
                });
            }
        });
    }

    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = openInput(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_LOAD_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = openInput(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("cannot decode " + uri);
        }
        return bitmap;
    }

    private InputStream openInput(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(new File(uri.getPath()));
        }
        InputStream in = getContext().getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        return in;
    }

    private OutputStream openOutput(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            File dir = file.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            return new FileOutputStream(file);
        }
        OutputStream out = getContext().getContentResolver().openOutputStream(uri);
        if (out == null) {
            throw new IOException("cannot open " + uri);
        }
        return out;
    }

    private Bitmap scaleToOutput(Bitmap cropped) {
        float scale = 1f;
        if (mOutputWidth > 0) {
            scale = (float) mOutputWidth / cropped.getWidth();
        } else if (mOutputMaxWidth > 0 && mOutputMaxHeight > 0) {
            scale = Math.min(1f, Math.min((float) mOutputMaxWidth / cropped.getWidth(),
                    (float) mOutputMaxHeight / cropped.getHeight()));
        }
        if (scale == 1f) {
            return cropped;
        }
        return Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * scale)),
                Math.max(1, Math.round(cropped.getHeight() * scale)), true);
    }

    /** The largest frame of the ratio that fits in the picture, centred. */
    private void resetFrame() {
        if (mBitmap == null) {
            return;
        }
        float w = mBitmap.getWidth();
        float h = mBitmap.getHeight();
        float frameW = Math.min(w, h * mRatioX / mRatioY);
        float frameH = frameW * mRatioY / mRatioX;
        mFrame.set((w - frameW) / 2, (h - frameH) / 2, (w + frameW) / 2, (h + frameH) / 2);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null) {
            return;
        }
        RectF onScreen = new RectF(mFrame);
        Matrix matrix = new Matrix(getImageMatrix());
        matrix.postTranslate(getPaddingLeft(), getPaddingTop());
        matrix.mapRect(onScreen);
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(onScreen, Path.Direction.CW);
        canvas.drawPath(outside, mOverlayPaint);
        canvas.drawRect(onScreen, mFramePaint);
    }

    /** Dragging moves the frame inside the picture. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float[] scale = new float[9];
                getImageMatrix().getValues(scale);
                float s = scale[Matrix.MSCALE_X] == 0 ? 1 : scale[Matrix.MSCALE_X];
                float dx = (event.getX() - mLastX) / s;
                float dy = (event.getY() - mLastY) / s;
                // The frame is only moved and clamped so it stays inside the picture; in
                // SimpleCropView, dragging its corners and edges also resizes it.
                dx = Math.max(-mFrame.left, Math.min(mBitmap.getWidth() - mFrame.right, dx));
                dy = Math.max(-mFrame.top, Math.min(mBitmap.getHeight() - mFrame.bottom, dy));
                mFrame.offset(dx, dy);
                mLastX = event.getX();
                mLastY = event.getY();
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
