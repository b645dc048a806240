// Stand-in for the CC live SDK's logger (com.bokecc.sdk.mobile.live.logging.ELog), which no registry
// serves: writes to logcat.
package com.bokecc.sdk.mobile.live.logging;

import android.util.Log;

public final class ELog {
    private ELog() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
