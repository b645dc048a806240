/*
 * Stand-in for the Luban 1.x image-compression library (top.zibin:Luban), which no reachable
 * registry serves. Only the members the project calls are here: with(Context) -> ignoreBy(int)
 * -> load(String) -> setCompressListener(...) -> launch(). It really compresses: the image is
 * decoded with a sample size that keeps its long side near 1280 px and written as a JPEG into the
 * app's cache directory, off the main thread; the listener is called on the main thread.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Luban {

    private static final String KCacheDir = "luban_disk_cache";
    private static final int KMaxSide = 1280;
    private static final int KQuality = 60;

    private final Context mContext;
    private String mPath;
    /**
     * Zero unless ignoreBy is called, so only empty files skip compression here, while the library
     * defaults to 100 KB.
     */
    private int mIgnoreKb;
    private OnCompressListener mListener;

    private Luban(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    /**
     * Files of at most this many KB are returned as they are.
     */
    public Luban ignoreBy(int sizeKb) {
        mIgnoreKb = sizeKb;
        return this;
    }

    /**
     * A local path; a "file://" prefix is accepted.
     */
    public Luban load(String path) {
        mPath = path;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        mListener = listener;
        return this;
    }

    public void launch() {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onStart();
                }
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File result = compress();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mListener != null) {
                                mListener.onSuccess(result);
                            }
                        }
                    });
                } catch (final Throwable e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mListener != null) {
                                mListener.onError(e);
                            }
                        }
                    });
                }
            }
        }, "luban").start();
    }

    File compress() throws IOException {
        if (mPath == null) {
            throw new IOException("no image to compress");
        }
        String path = mPath.startsWith("file://") ? mPath.substring("file://".length()) : mPath;
        File source = new File(path);
        if (!source.isFile()) {
            throw new IOException("image not found: " + path);
        }
        if (source.length() <= mIgnoreKb * 1024L) {
            return source;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        // Doubles the sample while the halved side stays at least 1280 px; for example, 5000 px
        // gives sample 2 (2500 px, since 1250 would be under), whereas the library chooses its
        // sample size by its own ratio rule.
        while (side / (sample * 2) >= KMaxSide) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        // Decodes without applying EXIF orientation, so a rotated JPEG comes out unrotated, unlike
        // the library, which rotates it.
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("not an image: " + path);
        }

        File dir = new File(mContext.getCacheDir(), KCacheDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        OutputStream os = new FileOutputStream(out);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, KQuality, os)) {
                throw new IOException("cannot write " + out);
            }
        } finally {
            os.close();
            bitmap.recycle();
        }
        return out;
    }
}
