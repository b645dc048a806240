// Stand-in for the CC push SDK's entry point com.bokecc.sdk.mobile.push.DWPushEngine (vendor SDK, not
// served by any registry): the singleton that holds the application Context for the SDK's classes.
package com.bokecc.sdk.mobile.push;

import android.content.Context;

public class DWPushEngine {

    private static final DWPushEngine instance = new DWPushEngine();

    private Context context;

    private DWPushEngine() {
    }

    public static DWPushEngine getInstance() {
        return instance;
    }

    /**
     * Hands the engine its Context; the application Context is kept.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Null until init.
     */
    public Context getContext() {
        return context;
    }
}
