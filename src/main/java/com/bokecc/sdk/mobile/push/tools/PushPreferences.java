/*
 * Provides one shared PushPreferences instance, created lazily under a class-wide lock on the
 * first request. The context passed on that first call is the only one the instance is built with;
 * contexts passed on later calls are ignored.
 */
package com.bokecc.sdk.mobile.push.tools;

import android.content.Context;

import java.util.Objects;

public class PushPreferences {
    // Share Preferences name
    private static final String SP_NAME = "cc_push_share_preferences_name";
    private static PushPreferences instance;
    
    private PushPreferences(Context context) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
    
    /**
     * 单例
     * @param context context
     * @return PushPreferences
     */
    public static PushPreferences getInstance(Context context) {
        // A null context fails here with NullPointerException on every call, even after the
        // instance already exists.
        Objects.requireNonNull(context, "参数context为空");
        if (null == instance) {
            synchronized (PushPreferences.class) {
                if (null == instance) {
                    instance = new PushPreferences(context);
                }
            }
        }
        return instance;
    }
}
