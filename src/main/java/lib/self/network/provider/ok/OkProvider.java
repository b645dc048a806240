/*
 * Runs NetworkRequests on one shared OkHttp client. load builds an OkHttp Request, records the
 * call in mCalls under its taskId and enqueues it. The callback either saves a download to disk,
 * or reads the body as text and hands it to the listener's onNetworkResponse on the OkHttp thread;
 * success, error and progress are then posted to the main thread. Every posted delivery checks
 * whether its call was canceled, so cancel and cancelAll, which cancel calls and drop them from
 * mCalls, silence results still in flight. mCalls has its own lock because both the caller's
 * thread and OkHttp threads change it.
 */
package lib.self.network.provider.ok;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import lib.self.LogMgr;
import lib.self.network.bean.NetworkListener;
import lib.self.network.bean.NetworkRequest;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.network.provider.BaseProvider;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * OkHttp 实现: 请求在 OkHttp 的线程池执行, onNetworkResponse(解析) 在后台线程,
 * onNetworkSuccess / onNetworkError / onNetworkProgress 回到主线程.
 * 取消的请求不再回调.
 */
public class OkProvider extends BaseProvider {

    private static final String TAG = "OkProvider";

    /**
     * Created lazily by getClient and shared by every OkProvider instance, so all providers use
     * one connection pool and dispatcher.
     */
    private static OkHttpClient sClient;

    /**
     * Bound to the main looper, so every listener callback except onNetworkResponse runs on the UI
     * thread, whichever thread posts it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * taskId 与 call 一一对应; 同一个 taskId 可以同时有多个请求
     */
    private final List<TaskCall> mCalls = new ArrayList<>();

    public OkProvider(Object requester) {
        super(requester);
    }

    /**
     * Synchronized so that concurrent first calls build only one client; connect, read and write
     * timeouts are each 30 seconds.
     */
    private static synchronized OkHttpClient getClient() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return sClient;
    }

    @Override
    public void load(NetworkRequest request, int taskId, NetworkListener listener) {
        Request okRequest;
        // A malformed url makes building throw before any call exists; the error is posted rather
        // than thrown so the caller always hears back on the main thread, and no canceled check
        // applies because nothing was registered.
        try {
            okRequest = buildRequest(request);
        } catch (Exception e) {
            // url 不合法等
            LogMgr.e(TAG, "load: " + e.getMessage());
            mHandler.post(() -> {
                if (listener != null) {
                    listener.onNetworkError(taskId, new NetError(e.getMessage()));
                }
            });
            return;
        }

        Call call = getClient().newCall(okRequest);
        TaskCall taskCall = new TaskCall(taskId, call);
        // Registered before enqueue so that a cancel issued right after load already finds the
        // call.
        synchronized (mCalls) {
            mCalls.add(taskCall);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // OkHttp also ends a canceled call here; the isCanceled check in deliverError
                // keeps that from reaching the listener.
                remove(taskCall);
                deliverError(c, taskId, new NetError(e.getMessage()), listener);
            }

            @Override
            public void onResponse(Call c, Response response) {
                // The try-with-resources closes the response on every path, including the download
                // and error branches; a non-2xx status becomes a NetError with the code, e.g. code
                // 404 with message Not Found gives "HTTP 404 Not Found".
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        deliverError(c, taskId, new NetError(r.code(), "HTTP " + r.code() + " " + r.message()), listener);
                        return;
                    }
                    if (request.method() == NetworkRequest.Method.download) {
                        download(c, taskId, request, r, listener);
                    } else {
                        NetworkResponse nr = new NetworkResponse();
                        ResponseBody body = r.body();
                        // body.string() reads the whole body into memory; onNetworkResponse parses
                        // it here on the OkHttp thread, and whatever it returns is what
                        // onNetworkSuccess later receives on the main thread.
                        nr.setText(body == null ? "" : body.string());
                        Object result = listener == null ? null : listener.onNetworkResponse(taskId, nr);
                        deliverSuccess(c, taskId, result, listener);
                    }
                } catch (Exception e) {
                    // Covers read failures, exceptions thrown by onNetworkResponse and download IO
                    // errors; getMessage may be null, which String.valueOf turns into the text
                    // "null".
                    LogMgr.e(TAG, "onResponse: " + e);
                    deliverError(c, taskId, new NetError(String.valueOf(e.getMessage())), listener);
                } finally {
                    // Runs after the success or error has been posted, so the entry leaves mCalls
                    // on every outcome.
                    remove(taskCall);
                }
            }
        });
    }

    private Request buildRequest(NetworkRequest request) {
        // The requester given to the constructor is attached as the OkHttp tag of each request.
        Request.Builder builder = new Request.Builder().url(request.url()).tag(getRequester());
        for (Map.Entry<String, String> header : request.headers().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        switch (request.method()) {
            case post:
                // post sends an empty form-encoded body.
                builder.post(new FormBody.Builder().build());
                break;
            case string:
                // string posts request.body() as-is with request.mediaType(); a null body is sent
                // as an empty string.
                builder.post(RequestBody.create(request.body() == null ? "" : request.body(), request.mediaType()));
                break;
            case get:
            case download:
            default:
                // download is a plain GET; writing the file happens in onResponse.
                builder.get();
                break;
        }
        return builder.build();
    }

    /**
     * 写入 dir + fileName, 进度按百分比(0-100)回调, 完成时进度为100, size 为文件大小
     */
    private void download(Call call, int taskId, NetworkRequest request, Response response, NetworkListener listener) throws IOException {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty body");
        }
        File dir = new File(request.dir());
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("can not create " + dir);
        }
        String name = request.fileName();
        // Leading slashes are dropped from the name, e.g. "/a/b.apk" becomes "a/b.apk".
        while (name.startsWith("/")) {
            name = name.substring(1);
        }
        File file = new File(dir, name);
        // contentLength is -1 when the server sends no length; the total > 0 test then skips all
        // intermediate progress and only the final 100 is reported.
        long total = body.contentLength();
        long written = 0;
        int lastPercent = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8 * 1024];
            int len;
            while ((len = in.read(buf)) != -1) {
                // A canceled call stops the copy and returns without posting progress or success.
                if (call.isCanceled()) {
                    return;
                }
                out.write(buf, 0, len);
                written += len;
                if (total > 0) {
                    // Long arithmetic before the cast avoids overflow; e.g. 3,000 of 8,000 bytes
                    // gives 37. Only changed percentages are posted, and 100 is held back so it is
                    // reported exactly once, after the stream is fully written.
                    int percent = (int) (written * 100 / total);
                    if (percent != lastPercent && percent < 100) {
                        lastPercent = percent;
                        deliverProgress(call, taskId, percent, total, listener);
                    }
                }
            }
        }
        // The final progress carries the bytes actually written rather than contentLength, and
        // success hands over the absolute path of the file as the result.
        deliverProgress(call, taskId, 100, written, listener);
        deliverSuccess(call, taskId, file.getAbsolutePath(), listener);
    }

    private void deliverSuccess(Call call, int taskId, Object result, NetworkListener listener) {
        mHandler.post(() -> {
            // Checked when the posted task runs, not when it is posted, so a cancel made on the
            // main thread before the task runs still suppresses it.
            if (listener != null && !call.isCanceled()) {
                listener.onNetworkSuccess(taskId, result);
            }
        });
    }

    private void deliverError(Call call, int taskId, NetError error, NetworkListener listener) {
        mHandler.post(() -> {
            if (listener != null && !call.isCanceled()) {
                listener.onNetworkError(taskId, error);
            }
        });
    }

    private void deliverProgress(Call call, int taskId, float progress, long size, NetworkListener listener) {
        mHandler.post(() -> {
            if (listener != null && !call.isCanceled()) {
                listener.onNetworkProgress(taskId, progress, size);
            }
        });
    }

    private void remove(TaskCall taskCall) {
        synchronized (mCalls) {
            mCalls.remove(taskCall);
        }
    }

    @Override
    public void cancel(int taskId) {
        synchronized (mCalls) {
            // Walks backward so that removing by index skips no entry; every call with this taskId
            // is canceled, since one id may have several requests.
            for (int i = mCalls.size() - 1; i >= 0; i--) {
                TaskCall c = mCalls.get(i);
                if (c.mTaskId == taskId) {
                    c.mCall.cancel();
                    mCalls.remove(i);
                }
            }
        }
    }

    @Override
    public void cancelAll() {
        // Cancels the calls of every taskId and empties the list; their pending deliveries then
        // find isCanceled true and stay silent.
        synchronized (mCalls) {
            for (TaskCall c : mCalls) {
                c.mCall.cancel();
            }
            mCalls.clear();
        }
    }

    /**
     * Pairs a taskId with its OkHttp call; equality is identity, so remove drops exactly the entry
     * added in load even when several entries share a taskId.
     */
    private static class TaskCall {
        private final int mTaskId;
        private final Call mCall;

        TaskCall(int taskId, Call call) {
            mTaskId = taskId;
            mCall = call;
        }
    }
}
