/*
 * A static debug switch in front of android.util.Log. d and e print only while mDebug is true, and
 * String.valueOf turns a null tag or message into "null".
 */
package lib.self;

import android.util.Log;

/**
 * 日志管理, release 时可以关闭
 */
public final class LogMgr {

    private static boolean mDebug = true;

    private LogMgr() {
    }

    public static void setDebug(boolean debug) {
        mDebug = debug;
    }

    public static void d(String tag, String msg) {
        if (mDebug) {
            Log.d(String.valueOf(tag), String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (mDebug) {
            Log.e(String.valueOf(tag), String.valueOf(msg));
        }
    }
}
