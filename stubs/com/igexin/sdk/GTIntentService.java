// Stand-in for the Getui push SDK (com.igexin.sdk.GTIntentService), which no registry serves: the
// service the app extends to receive what the SDK delivers. The SDK (or a test) starts the subclass
// with an intent from newMessageIntent or newClientIdIntent; onStartCommand calls the matching callback
// on the main thread, then stops the service. The other callbacks have no sender in the stand-in.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {
    private static final String EXTRA_KIND = "gt_kind";
    private static final String EXTRA_VALUE = "gt_value";
    private static final int KIND_CLIENT_ID = 1;
    private static final int KIND_MESSAGE = 2;

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);

    public static Intent newMessageIntent(Context context, Class<? extends GTIntentService> service, GTTransmitMessage msg) {
        return intent(context, service, KIND_MESSAGE).putExtra(EXTRA_VALUE, msg);
    }

    public static Intent newClientIdIntent(Context context, Class<? extends GTIntentService> service, String clientId) {
        return intent(context, service, KIND_CLIENT_ID).putExtra(EXTRA_VALUE, clientId);
    }

    private static Intent intent(Context context, Class<? extends GTIntentService> service, int kind) {
        return new Intent(context, service).putExtra(EXTRA_KIND, kind);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            dispatch(intent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    private void dispatch(Intent intent) {
        // Only client-id and pass-through message intents reach a callback here; an intent without
        // gt_kind reads as 0 and is ignored. Getui's SDK also delivers the service pid, online
        // state, command results and notification events.
        switch (intent.getIntExtra(EXTRA_KIND, 0)) {
            case KIND_CLIENT_ID:
                onReceiveClientId(this, intent.getStringExtra(EXTRA_VALUE));
                break;
            case KIND_MESSAGE:
                onReceiveMessageData(this, (GTTransmitMessage) intent.getSerializableExtra(EXTRA_VALUE));
                break;
            default:
                break;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
