/*
 * Static Fresco helpers. showThumb points a NetworkImageView at a downsized decode of an image.
 * createBitmap draws a view into a new bitmap, which saveBitmap can write as PNG or JPEG.
 * SaveImageFromDataSource fetches an image's encoded bytes through the pipeline and copies them to
 * a file. toUri turns the given strings into URIs for both Fresco paths, and file errors are
 * logged, not thrown.
 */
package lib.self.fresco;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import androidx.annotation.DrawableRes;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import lib.self.LogMgr;

/**
 * Fresco helpers: resized thumbnails of local images, and saving images to files.
 */
public class FrescoUtil {

    private static final String TAG = "FrescoUtil";

    /**
     * A square thumbnail, decoded at size x size px.
     */
    public static void showThumb(NetworkImageView iv, String uri, @DrawableRes int placeHolderRes, int size) {
        // For example, size 200 requests a 200 x 200 decode.
        showThumb(iv, uri, placeHolderRes, size, size);
    }

    /**
     * Shows an image decoded at (about) width x height px instead of its full size, which keeps
     * grids of local photos light. A plain path is read as a local file.
     */
    public static void showThumb(NetworkImageView iv, String uri, @DrawableRes int placeHolderRes, int width, int height) {
        // A null view makes this a no-op.
        if (iv == null) {
            return;
        }
        // A placeholder of 0 changes nothing: the hierarchy keeps whatever placeholder it had.
        if (placeHolderRes != 0) {
            iv.getHierarchy().setPlaceholderImage(placeHolderRes);
        }
        // Sizes below 1 are raised to 1, so 0 or a negative size still gives positive resize
        // options.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(toUri(uri))
                .setResizeOptions(new ResizeOptions(Math.max(width, 1), Math.max(height, 1)))
                .build();
        // Passing the old controller lets Fresco reuse it, where it can, instead of building a new
        // one on each call.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(iv.getController())
                .setImageRequest(request)
                .build();
        iv.setController(controller);
    }

    static Uri toUri(String uri) {
        if (uri == null || uri.isEmpty()) {
            return Uri.EMPTY;
        }
        if (uri.startsWith("/")) {
            return Uri.fromFile(new File(uri));
        }
        return Uri.parse(uri);
    }

    /**
     * Renders a view (for example a card with a QR code) into a bitmap. A view that was never laid
     * out is measured with its wrap-content size first.
     */
    public static Bitmap createBitmap(View view) {
        int w = view.getWidth();
        int h = view.getHeight();
        // A size of 0 means the view has not been laid out. UNSPECIFIED lets it report its
        // wrap-content size, and layout() gives it bounds before drawing. Each side is at least 1
        // because Bitmap.createBitmap rejects 0.
        if (w <= 0 || h <= 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            w = Math.max(view.getMeasuredWidth(), 1);
            h = Math.max(view.getMeasuredHeight(), 1);
            view.layout(0, 0, w, h);
        }
        // ARGB_8888 takes 4 bytes per pixel, so a 1080 x 1920 view needs 8,294,400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Writes the bitmap to the file (PNG for ".png", JPEG otherwise), creating its folder. Errors
     * are logged; the caller checks whether the file exists.
     */
    public static void saveBitmap(Bitmap bmp, String filePath) {
        if (bmp == null || filePath == null) {
            return;
        }
        File file = new File(filePath);
        File dir = file.getParentFile();
        // Missing parent folders are created first, because FileOutputStream fails when the folder
        // doesn't exist.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // Locale.ROOT keeps the lowercasing independent of the device language, so "A.PNG" also
        // saves as PNG. Any other name, even .webp, is written as JPEG.
        Bitmap.CompressFormat format = filePath.toLowerCase(Locale.ROOT).endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            // Quality 100 matters only for JPEG; Android ignores the quality for PNG.
            bmp.compress(format, 100, os);
            os.flush();
        } catch (IOException e) {
            LogMgr.e(TAG, e.getMessage());
        } finally {
            // close() swallows its own exception, so a failure while closing is not logged.
            close(os);
        }
    }

    /**
     * Fetches the image's encoded bytes through the Fresco pipeline (from its caches when it was
     * shown before, else from the network) and writes them to savePath when they arrive.
     */
    public static void SaveImageFromDataSource(Context context, String imageUrl, final String savePath) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(toUri(imageUrl)).build();
        // Encoded bytes are the image's original file data, not a decoded bitmap, so the saved
        // file keeps its source format.
        DataSource<CloseableReference<PooledByteBuffer>> dataSource =
                Fresco.getImagePipeline().fetchEncodedImage(request, context);
        // CallerThreadExecutor runs the callbacks directly on the thread that delivers the result,
        // so the file copy happens on that thread.
        dataSource.subscribe(new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
            @Override
            protected void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> source) {
                // Intermediate results are skipped; only the finished result is written.
                if (!source.isFinished()) {
                    return;
                }
                // getResult hands out a reference that the subscriber must close, which the
                // finally block does after the copy.
                CloseableReference<PooledByteBuffer> ref = source.getResult();
                if (ref == null) {
                    return;
                }
                InputStream is = null;
                try {
                    is = new PooledByteBufferInputStream(ref.get());
                    writeFile(is, savePath);
                } catch (IOException e) {
                    LogMgr.e(TAG, e.getMessage());
                } finally {
                    close(is);
                    CloseableReference.closeSafely(ref);
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> source) {
                Throwable t = source.getFailureCause();
                // The failure cause can be null, hence the fallback message.
                LogMgr.e(TAG, t == null ? "fetch failed" : t.getMessage());
            }
        }, CallerThreadExecutor.getInstance());
    }

    /**
     * Copies the stream in 8 KB chunks until read() returns -1. An IOException goes to the caller,
     * which logs it.
     */
    private static void writeFile(InputStream is, String path) throws IOException {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // Opening the stream replaces any existing file at that path.
        OutputStream os = new FileOutputStream(file);
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = is.read(buf)) != -1) {
                os.write(buf, 0, n);
            }
            os.flush();
        } finally {
            os.close();
        }
    }

    /**
     * Errors from close() are dropped.
     */
    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
