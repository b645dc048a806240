// Stand-in for the Getui push SDK (com.igexin.sdk.PushManager), which no registry serves. There is
// no Getui server: the client id is generated once per installation and kept in the app's
// preferences, and feedback (receipt) messages are checked and not sent anywhere. initialize and
// registerPushIntentService are the SDK's start-up calls (for the app's start-up code). In place of
// Getui's server, pushMessage hands a message to the service that the app registered.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

public class PushManager {
    private static final String PREFS = "getui_stand_in";
    private static final String KEY_CLIENT_ID = "client_id";
    private static PushManager sInstance;
    private Class<? extends GTIntentService> mService;

    private PushManager() {
    }

    public static synchronized PushManager getInstance() {
        if (sInstance == null) {
            sInstance = new PushManager();
        }
        return sInstance;
    }

    /** Starts the SDK; with no Getui server there is no connection to open. */
    public void initialize(Context context) {
    }

    /**
     * Names the app's GTIntentService. As the SDK does once it is registered with Getui, the client
     * id is then delivered to it (onReceiveClientId).
     */
    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        mService = service;
        // The id is delivered on every call, straight from preferences and with no network; Getui
        // sends it once its server has registered the device.
        context.startService(GTIntentService.newClientIdIntent(context, service, getClientid(context)));
    }

    /** Getui's server side: the message reaches the registered service; with none registered, nothing does. */
    public void pushMessage(Context context, GTTransmitMessage msg) {
        if (mService != null) {
            context.startService(GTIntentService.newMessageIntent(context, mService, msg));
        }
    }

    public String getClientid(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String cid = sp.getString(KEY_CLIENT_ID, null);
        if (cid == null) {
            // A random UUID without dashes gives 32 hex characters, so the id has no link to one
            // Getui's server would issue.
            cid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_CLIENT_ID, cid).apply();
        }
        return cid;
    }

    /** Receipt for a pass-through message: false unless both ids are given and actionId is 90001..90999. */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return !TextUtils.isEmpty(taskId) && !TextUtils.isEmpty(messageId) && actionId >= 90001 && actionId <= 90999;
    }
}
