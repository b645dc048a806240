// Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live.util.SPUtil), which no registry serves:
// the SDK's SharedPreferences helper, on the Application that com.bokecc.common holds.
package com.bokecc.sdk.mobile.live.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.bokecc.common.application.ApplicationData;

public class SPUtil {
    private static final String NAME = "cc_live_sdk";
    private static SPUtil sInstance;

    public static synchronized SPUtil getInstance() {
        if (sInstance == null) {
            sInstance = new SPUtil();
        }
        return sInstance;
    }

    private SharedPreferences prefs() {
        return ApplicationData.getInstance().getApplication().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
