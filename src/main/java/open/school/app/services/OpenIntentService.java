/*
 * Handles taps on push notifications by opening the screen for the GetuiMessage that
 * NotificationMgr stored under "getui_message". If the app's process is running, ActivityUtil
 * builds the target intent; otherwise MainActivity is launched in a new task, carrying the
 * message.
 */
package open.school.app.services;

import android.content.Intent;

import lib.self.utils.DeviceUtil;

import open.school.app.activity.MainActivity;
import open.school.app.bean.message.GetuiMessage;
import open.school.app.utils.ActivityUtil;

/**
 * 继承 {@link BaseService} 处理各种点击事件的服务
 */

public class OpenIntentService extends BaseService {

    private GetuiMessage mGetuiMessage;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (null != intent) {
            // An intent without the message, or a null intent, opens nothing.
            mGetuiMessage = (GetuiMessage) intent.getSerializableExtra("getui_message");
            if (mGetuiMessage != null) {
                String packageName = DeviceUtil.getAppPackageName(this);
                boolean isAppRunning = DeviceUtil.isAppRunning(this, packageName);
                if (isAppRunning) {
                    Intent clickIntent = ActivityUtil.getGetuiIntent(this, mGetuiMessage);
                    startActivity(clickIntent);
                } else {
                    Intent clickIntent = new Intent(this, MainActivity.class);
                    clickIntent.putExtra("getui_message", mGetuiMessage);
                    clickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(clickIntent);
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
