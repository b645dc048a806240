/*
 * Builds, posts and cancels status-bar notifications. Every posted notification takes its id from
 * the shared static counter mId, which starts at 0 and is incremented after each post, so ids run
 * 0, 1, 2 in posting order and are the values cleanNotification expects. The push-message overload
 * creates its own high-importance channel and attaches a PendingIntent that starts
 * OpenIntentService with the message. It then uses either the standard title/text layout or a
 * custom RemoteViews layout.
 */
package open.school.app.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import lib.self.utils.TimeUtil;

import open.school.app.R;
import open.school.app.bean.message.GetuiMessage;
import open.school.app.services.OpenIntentService;

/**
 * 通知栏 Mgr
 */

public class NotificationMgr {
    private static final String TAG = "NotificationMgr";

    /**
     * Both showNotification overloads use this as the next notification id; the push overload also
     * uses its current value as the PendingIntent request code before incrementing it.
     */
    private static int mId = 0;

    private static final int KRequestCode = 0;

    /**
     * Creates no channel, so on Android 8 and later channelId must already be registered. iconID
     * must resolve to a bitmap drawable, because the result is cast to BitmapDrawable.
     */
    public static void showNotification(Context ct, String channelId, int iconID, String title, String text,
                                        String subText, String info, int number, String ticker) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(ct, channelId);
        Bitmap bitmap = ((BitmapDrawable) ContextCompat.getDrawable(ct, iconID)).getBitmap();
        builder.setLargeIcon(bitmap);
        builder.setSmallIcon(R.mipmap.push_icon_small);
        builder.setContentTitle(title);
        builder.setContentText(text);
        builder.setSubText(subText);
        builder.setAutoCancel(true);
        builder.setContentInfo(info);
        builder.setNumber(number);
        builder.setTicker(ticker);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setWhen(System.currentTimeMillis());
        builder.setOngoing(true);
        builder.setDefaults(Notification.DEFAULT_SOUND);
        // Off and on durations in milliseconds: no delay, vibrate 1 s, pause 1 s, vibrate 1 s.
        long[] vibrates = {0, 1000, 1000, 1000};
        builder.setVibrate(vibrates);
        NotificationManager notificationManager = (NotificationManager) ct.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(mId++, builder.build());
    }

    public static void showNotification(Context ct, GetuiMessage message, boolean isNeedClick) {
        NotificationManager notificationManager = (NotificationManager) ct.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; creating the same channel id again on later calls does
        // not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel("open", "open_channel",
                    NotificationManager.IMPORTANCE_HIGH);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(ct, "open");
        Bitmap bitmap = ((BitmapDrawable) ContextCompat.getDrawable(ct, R.mipmap.ic_launcher)).getBitmap();
        builder.setLargeIcon(bitmap);
        builder.setSmallIcon(R.mipmap.push_icon_small);
        builder.setAutoCancel(true);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setDefaults(Notification.DEFAULT_ALL);
        long[] vibrates = {0, 1000, 1000, 1000};
        builder.setVibrate(vibrates);
        Intent clickIntent = new Intent(ct, OpenIntentService.class);
        clickIntent.putExtra("getui_message", message);
        // Using mId as the request code gives each notification its own PendingIntent. With one
        // shared code, FLAG_UPDATE_CURRENT would replace the extras of earlier notifications, and
        // all of them would open the newest message.
        PendingIntent clickPendIntent = PendingIntent.getService(ct, mId, clickIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(clickPendIntent);

        Notification notification = null;
        // true keeps the builder's standard title, text and timestamp. false builds first and then
        // swaps in the custom layout, whose time field is filled by TimeUtil with the current hour
        // and minutes.
        if (isNeedClick) {
            builder.setContentTitle(message.getTitle());
            builder.setContentText(message.getContent());
            builder.setWhen(System.currentTimeMillis());
        } else {
            notification = builder.build();
            RemoteViews views = new RemoteViews(ct.getPackageName(), R.layout.layout_notification);
            views.setTextViewText(R.id.notification_tv_title, message.getTitle());
            views.setTextViewText(R.id.notification_tv_subtitle, message.getContent());
            views.setTextViewText(R.id.notification_tv_when, TimeUtil.getHourAndMinutes(System.currentTimeMillis()));
            notification.contentView = views;
        }

        // Null here only on the standard-layout branch, so the builder is built exactly once
        // either way.
        if (notification == null) {
            notification = builder.build();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notification.contentIntent = clickPendIntent;
        }

        notificationManager.notify(mId++, notification);
    }


    public static void cleanAllNotification(Context ct) {
        NotificationManager notificationManager = (NotificationManager) ct.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    public static void cleanNotification(Context ct, int id) {
        NotificationManager notificationManager = (NotificationManager) ct.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(id);
    }
}
