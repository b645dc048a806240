/*
 * Entry point of the logging path: init builds the LogWriter, and log stamps each message with the
 * calling thread id and the current time before passing it on. Messages logged before init are
 * dropped because the writer is still null.
 */
package com.bokecc.sdk.mobile.push.logging;

import android.content.Context;
import android.util.Log;

public class LogManager {

    private static LogWriter logWriter;

    public static void init(Context context, String tag) {
        LogWriter.init(context, tag);
        logWriter = LogWriter.getInstance();
    }

    public static void log(int level, String tag, String msg) {
        dispatch(Thread.currentThread().getId(), System.currentTimeMillis(), level, tag, msg);
    }

    // 将消息分发给LogWriter做过滤/打印/写入
    private static void dispatch(long threadId, long time, int level, String tag, String msg) {
        LogWriter writer = logWriter;
        if (writer != null) {
            writer.write(threadId, time, level, tag, msg);
        }
    }


    // 输出异常的格式化
    static String formatStackTrace(Throwable e) {
        String stackTraceString = Log.getStackTraceString(e);
        // The replacement escapes the backslash, so each newline becomes a literal backslash
        // followed by n and the whole trace fits on one log line.
        return stackTraceString.replaceAll("\n", "\\\\n");
    }
}
