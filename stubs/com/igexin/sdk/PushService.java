// Stand-in for the Getui push SDK (com.igexin.sdk.PushService), which no registry serves: the SDK's
// long-running service that keeps the connection to Getui's servers. The stand-in has no server to
// connect to; messages reach the app's GTIntentService through intents (see GTIntentService).
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
