// Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live.util.report.Versions), which no registry
// serves: the app's version name, for the reports.
package com.bokecc.sdk.mobile.live.util.report;

import android.app.Application;
import android.content.pm.PackageManager;

public final class Versions {
    private static String sName = "";

    private Versions() {
    }

    /** Reads (and keeps) the app's version name; "" if it has none. */
    public static String name(Application application) {
        try {
            String name = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
            sName = name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            sName = "";
        }
        return sName;
    }
}
