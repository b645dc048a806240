// Stand-in for the CC push SDK's com.bokecc.sdk.mobile.push.tools.LogUtil (vendor SDK): the SDK's log
// wrapper, here passing each line to the package's own logging.ELog.
package com.bokecc.sdk.mobile.push.tools;

import com.bokecc.sdk.mobile.push.logging.ELog;

public class LogUtil {

    public static void d(String tag, String msg) {
        ELog.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        ELog.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        ELog.e(tag, msg);
    }
}
