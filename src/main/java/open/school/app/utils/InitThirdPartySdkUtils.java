/*
 * Starts the analytics and push SDKs at most once per process. initSdk checks and sets a static
 * flag while holding the class lock, so a repeated or concurrent call returns without touching
 * either SDK. Analytics is configured and started first. Push is then initialized and given
 * GetuiIntentService as the class that receives its callbacks.
 */
package open.school.app.utils;

import android.app.Application;

import com.igexin.sdk.PushManager;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsAutoTrackEventType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import open.school.app.services.GetuiIntentService;

/**
 * 三方SDK初始化
 *
 * Called only once the user has agreed to the privacy policy: by SplashActivity right after
 * the consent, and by App.onCreate on later starts of the same version. Before that no SDK
 * collects anything.
 */
public class InitThirdPartySdkUtils {

    /**
     * Report address of the analytics; empty means no server: events are kept on the device and
     * not sent.
     */
    private static final String KSensorsServerUrl = "";

    /**
     * This flag is set before either SDK starts. If a start throws, later calls still return early
     * and do not retry. The flag is static, so it lasts for the life of the process.
     */
    private static boolean mInited;

    private InitThirdPartySdkUtils() {
    }

    public static synchronized void initSdk(Application application) {
        if (mInited) {
            return;
        }
        mInited = true;

        // 神策统计
        SAConfigOptions options = new SAConfigOptions(KSensorsServerUrl);
        // The event types are bit flags joined with |, so all four kinds are tracked automatically
        // by the one setting.
        options.setAutoTrackEventType(SensorsAnalyticsAutoTrackEventType.APP_START
                | SensorsAnalyticsAutoTrackEventType.APP_END
                | SensorsAnalyticsAutoTrackEventType.APP_CLICK
                | SensorsAnalyticsAutoTrackEventType.APP_VIEW_SCREEN);
        SensorsDataAPI.startWithConfigOptions(application, options);

        // 个推
        PushManager.getInstance().initialize(application);
        PushManager.getInstance().registerPushIntentService(application, GetuiIntentService.class);
    }
}
