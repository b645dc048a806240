/*
 * Forwards page timing and custom events to the shared Sensors Data SDK instance, logging and
 * swallowing any exception so analytics failures never reach the caller. A page is named by the
 * simple class name of the Context passed in, so onActivityResume and onActivityPause must get the
 * same kind of object for the timer names to match.
 */
package lib.self.stats;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import lib.self.LogMgr;

/**
 * 统计: 页面时长与自定义事件, 交给神策 SDK
 */
public class Stats {

    private static final String TAG = "Stats";

    private Stats() {
    }

    /**
     * 页面开始计时, 与 onActivityPause 成对调用
     */
    public static void onActivityResume(Context context) {
        try {
            SensorsDataAPI.sharedInstance().trackTimerStart(getPageName(context));
        } catch (Exception e) {
            LogMgr.e(TAG, e.getMessage());
        }
    }

    public static void onActivityPause(Context context) {
        try {
            SensorsDataAPI.sharedInstance().trackTimerEnd(getPageName(context));
        } catch (Exception e) {
            LogMgr.e(TAG, e.getMessage());
        }
    }

    public static void onEvent(Context context, String eventName) {
        onEvent(context, eventName, null);
    }

    public static void onEvent(Context context, String eventName, HashMap<String, String> params) {
        try {
            // Each map entry becomes a string property; a null map sends the event with an empty
            // property object.
            JSONObject properties = new JSONObject();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    properties.put(entry.getKey(), entry.getValue());
                }
            }
            SensorsDataAPI.sharedInstance().track(eventName, properties);
        } catch (Exception e) {
            LogMgr.e(TAG, e.getMessage());
        }
    }

    private static String getPageName(Context context) {
        // A null context gives an empty page name.
        return context == null ? "" : context.getClass().getSimpleName();
    }
}
