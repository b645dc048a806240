// Stand-in for Tencent COS (com.tencent.cos.xml.transfer.COSXMLUploadTask), which no registry serves:
// one upload into the stand-in's local store (see CosXmlSimpleService). It starts on the main looper,
// copies the file in 64 KB steps (one main-looper message each, reporting progress after each), and
// ends with onSuccess (accessUrl: the stored file's file:// URL) or onFail; an end reached before a
// caller on another thread has set its result listener is delivered when it sets one. cancel() stops
// it without a callback and leaves nothing behind.
package com.tencent.cos.xml.transfer;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.qcloud.core.auth.QCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.function.Consumer;

public class COSXMLUploadTask {
    private static final int STEP = 64 * 1024;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final CosXmlSimpleService mService;
    private final CosXmlRequest mRequest;
    private final String mSrcPath;
    private volatile CosXmlProgressListener mProgressListener;
    private volatile CosXmlResultListener mResultListener;
    private volatile boolean mCancelled;
    private Consumer<CosXmlResultListener> mPendingResult;

    private InputStream mIn;
    private OutputStream mOut;
    private File mTemp;
    private File mTarget;
    private long mDone;
    private long mTotal;

    COSXMLUploadTask(CosXmlSimpleService service, String bucket, String cosPath, String srcPath) {
        mService = service;
        mRequest = new CosXmlRequest(bucket, cosPath);
        mSrcPath = srcPath;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        mProgressListener = listener;
    }

    public synchronized void setCosXmlResultListener(CosXmlResultListener listener) {
        mResultListener = listener;
        Consumer<CosXmlResultListener> pending = mPendingResult;
        if (listener != null && pending != null) {
            mPendingResult = null;
            mHandler.post(() -> pending.accept(listener));
        }
    }

    public void cancel() {
        mCancelled = true;
        mHandler.removeCallbacksAndMessages(null);
        mHandler.post(this::cleanUp);
    }

    void start() {
        mHandler.post(this::open);
    }

    private void open() {
        if (mCancelled) {
            return;
        }
        try {
            QCloudCredentials credentials = mService.getCredentials();
            if (credentials == null || TextUtils.isEmpty(credentials.getSecretId())
                    || TextUtils.isEmpty(credentials.getSecretKey())) {
                fail(null, new CosXmlServiceException("AccessDenied", "no secret id or key"));
                return;
            }
        } catch (QCloudClientException e) {
            fail(new CosXmlClientException(e), null);
            return;
        }
        File src = mSrcPath == null ? null : new File(mSrcPath);
        if (src == null || !src.isFile() || !src.canRead()) {
            fail(new CosXmlClientException("cannot read the source file " + mSrcPath), null);
            return;
        }
        mTarget = mService.getObjectFile(mRequest.getBucket(), mRequest.getCosPath());
        if (mTarget == null) {
            fail(new CosXmlClientException("invalid bucket or key: " + mRequest.getBucket() + "/" + mRequest.getCosPath()), null);
            return;
        }
        try {
            File dir = mTarget.getParentFile();
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            mTemp = new File(dir, mTarget.getName() + ".uploading");
            mTotal = src.length();
            mIn = new FileInputStream(src);
            mOut = new FileOutputStream(mTemp);
        } catch (IOException e) {
            cleanUp();
            fail(new CosXmlClientException(e), null);
            return;
        }
        mHandler.post(this::step);
    }

    private void step() {
        if (mCancelled) {
            return;
        }
        try {
            byte[] buffer = new byte[STEP];
            int read = mIn.read(buffer);
            if (read > 0) {
                mOut.write(buffer, 0, read);
                mDone += read;
                CosXmlProgressListener listener = mProgressListener;
                if (listener != null) {
                    listener.onProgress(mDone, mTotal);
                }
                mHandler.post(this::step);
                return;
            }
            mIn.close();
            mOut.close();
            if (mTarget.exists() && !mTarget.delete() || !mTemp.renameTo(mTarget)) {
                throw new IOException("cannot store " + mTarget);
            }
        } catch (IOException e) {
            cleanUp();
            fail(new CosXmlClientException(e), null);
            return;
        }
        CosXmlResult result = new CosXmlResult();
        result.httpCode = 200;
        result.accessUrl = Uri.fromFile(mTarget).toString();
        deliver(listener -> listener.onSuccess(mRequest, result));
    }

    private void fail(CosXmlClientException clientException, CosXmlServiceException serviceException) {
        if (!mCancelled) {
            deliver(listener -> listener.onFail(mRequest, clientException, serviceException));
        }
    }

    /** Hands the end to the result listener (outside the lock), or keeps it until one is set. */
    private void deliver(Consumer<CosXmlResultListener> outcome) {
        CosXmlResultListener listener;
        synchronized (this) {
            listener = mResultListener;
            if (listener == null) {
                mPendingResult = outcome;
                return;
            }
        }
        outcome.accept(listener);
    }

    private void cleanUp() {
        try {
            if (mIn != null) {
                mIn.close();
            }
            if (mOut != null) {
                mOut.close();
            }
        } catch (IOException ignored) {
            // closing only
        }
        if (mTemp != null && mTemp.exists()) {
            mTemp.delete();
        }
    }
}
