// Stand-in for the CC (bokecc) common library (com.bokecc.common.application.ApplicationData), which
// no registry serves: holds the Application for the CC libraries.
package com.bokecc.common.application;

import android.app.Application;

public class ApplicationData {
    private static ApplicationData sInstance;
    private Application mApplication;

    public static synchronized ApplicationData getInstance() {
        if (sInstance == null) {
            sInstance = new ApplicationData();
        }
        return sInstance;
    }

    public void init(Application application) {
        mApplication = application;
    }

    /** The Application given to init, else the running one. */
    public Application getApplication() {
        if (mApplication == null) {
            try {
                mApplication = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return mApplication;
    }
}
