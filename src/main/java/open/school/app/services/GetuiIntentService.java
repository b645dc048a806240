/*
 * Receives push SDK callbacks: transparent message data, the client id, online state, command
 * results and notification events. Message payloads are acknowledged to the SDK, decoded as JSON
 * into a GetuiMessage and shown through NotificationMgr with the standard layout; most other
 * callbacks only log. Receiving a client id starts PushCIdService, which reads the id from
 * PushManager itself, so the intent carries nothing.
 */
package open.school.app.services;

import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import lib.self.LogMgr;

import open.school.app.GlobalNotifier;
import open.school.app.bean.message.GetuiMessage;
import open.school.app.network.response.JsonParser;
import open.school.app.push.NotificationMgr;
import open.school.app.sp.SpConfig;

/**
 * 继承 GTIntentService 接收来自个推的消息
 * onReceiveMessageData -> 处理透传消息
 * onReceiveClientId -> 接收 cid
 * onReceiveOnlineState -> cid 离线上线通知
 * onReceiveCommandResult -> 各种事件处理回执
 */

public class GetuiIntentService extends GTIntentService {

    private static final String TAG = "GetuiIntentService";

    public GetuiIntentService() {

    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        LogMgr.d(TAG, "onReceiveServicePid -> " + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        // 第三方回执调用接口
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        LogMgr.d(TAG, "call sendFeedbackMessage = " + (result ? "success" : "failed"));

        LogMgr.d(TAG, "onReceiveMessageData -> appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = "
                + messageid + "\npkg = " + pkg + "\ncid = " + cid);

        if (payload == null) {
            LogMgr.e(TAG, "receiver payload = null");
        } else {
            // Decoded with the platform default charset, which is UTF-8 on Android.
            String data = new String(payload);
            LogMgr.d(TAG, "receiver payload = " + data);
            GetuiMessage getuiMessage = JsonParser.parseGetuiMessage(data);
            // Any type other than 1 raises show_huodong_dot both as a live event for current
            // subscribers and as a value saved in SpConfig for later reads.
            if (getuiMessage.getType() != 1) {
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.show_huodong_dot);
                SpConfig.getInstance().save("show_huodong_dot", true);
            }
            // Passing true gives the builder's title/text layout, and tapping the notification
            // starts OpenIntentService with this message.
            NotificationMgr.showNotification(this, getuiMessage, true);
        }
        LogMgr.d(TAG, "----------------------------------------------------------------------------------------------");
    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        LogMgr.e(TAG, "onReceiveClientId -> clientid = " + clientId);
        // clientId is not put in the intent; PushCIdService fetches it from PushManager and
        // uploads it only when a user token is stored.
        Intent intent = new Intent(this, PushCIdService.class);
        this.startService(intent);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        LogMgr.d(TAG, "onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        LogMgr.d(TAG, "onReceiveCommandResult -> " + cmdMessage);

        cmdMessage.getAction();
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        LogMgr.d(TAG, "onNotificationMessageArrived -> appid = " + msg.getAppid() + "\ntaskid = " + msg.getTaskId()
                + "\nmessageid = " + msg.getMessageId() + "\npkg = " + msg.getPkgName() + "\ncid = " + msg.getClientId()
                + "\ntitle = " + msg.getTitle() + "\ncontent = " + msg.getContent());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        LogMgr.d(TAG, "onNotificationMessageClicked -> appid = " + msg.getAppid() + "\ntaskid = " + msg.getTaskId()
                + "\nmessageid = " + msg.getMessageId() + "\npkg = " + msg.getPkgName() + "\ncid = " + msg.getClientId()
                + "\ntitle = " + msg.getTitle() + "\ncontent = " + msg.getContent());
    }
}
