// Stand-in for the Polyv SDK logger (com.plv.foundationsdk.log.PLVCommonLog), which no registry
// serves: writes to logcat.
package com.plv.foundationsdk.log;

import android.util.Log;

public final class PLVCommonLog {
    private PLVCommonLog() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
