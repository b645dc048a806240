/*
 * Reads device facts from Build, the app's version from the PackageManager entry for its own
 * package, and running state from ActivityManager. Version lookups go through AppEx.getCt() and
 * return a fallback value instead of throwing when the context or package entry is missing.
 */
package lib.self.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.List;

import lib.self.AppEx;

/**
 * Device and app information; the methods without a Context use the application context.
 */
public class DeviceUtil {

    public static int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 0 when the package information cannot be read.
     */
    @SuppressWarnings("deprecation")
    public static int getAppVersionCode() {
        PackageInfo info = getPackageInfo(AppEx.getCt());
        // versionCode is the int field; it is deprecated in favour of the long version code on
        // newer platforms.
        return info == null ? 0 : info.versionCode;
    }

    /**
     * "" when the package information cannot be read.
     */
    public static String getAppVersionName() {
        PackageInfo info = getPackageInfo(AppEx.getCt());
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getAppPackageName(Context context) {
        // The context must not be null here, unlike in the version helpers, which check for it.
        return context.getPackageName();
    }

    /**
     * For this app: whether it has a task with activities. For another package: whether one of
     * its processes runs.
     */
    public static boolean isAppRunning(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || packageName == null) {
            return false;
        }
        if (packageName.equals(context.getPackageName())) {
            // getAppTasks lists only the calling app's own tasks, so this branch answers for this
            // package; a task counts only while it holds at least one activity.
            List<ActivityManager.AppTask> tasks = am.getAppTasks();
            if (tasks != null) {
                for (ActivityManager.AppTask task : tasks) {
                    try {
                        // getTaskInfo throws IllegalArgumentException for a task that no longer
                        // exists; that task is skipped and the loop goes on.
                        ActivityManager.RecentTaskInfo info = task.getTaskInfo();
                        if (info != null && info.numActivities > 0) {
                            return true;
                        }
                    } catch (IllegalArgumentException e) {
                        // the task was removed meanwhile
                    }
                }
            }
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo p : processes) {
                // The process name must match exactly, so a package running only in a named
                // process such as "pkg:remote" is not found.
                if (packageName.equals(p.processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static PackageInfo getPackageInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            // Flag 0 asks for the basic package entry, which already holds versionCode and
            // versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
