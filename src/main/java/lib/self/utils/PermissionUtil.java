package lib.self.utils;

import android.app.Activity;
import android.content.Context;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.checker.StandardChecker;

import java.util.List;

import lib.self.AppEx;
import lib.self.ex.interfaces.IPermissionListener;

/**
 * Runtime permissions on top of AndPermission.
 */
public class PermissionUtil {

    /**
     * Requests the permissions through the application context (AndPermission asks from its own
     * transparent activity). The rationale is shown when the user denied them before; the result
     * goes to the listener on the main thread.
     */
    public static void requestPermission(final IPermissionListener listener, Rationale rationale, String... permissions) {
        AndPermission.with(AppEx.getCt())
                .permission(permissions)
                .rationale(rationale)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if (listener != null) {
                            listener.onGranted(permissions);
                        }
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if (listener != null) {
                            listener.onDenied(permissions);
                        }
                    }
                })
                .start();
    }

    public static boolean isHavePermission(Context context, String... permissions) {
        return new StandardChecker().hasPermission(context, permissions);
    }

    /**
     * Whether some of the permissions were denied with "don't ask again", so that only the
     * system settings can grant them.
     */
    public static boolean hasAlwaysDeniedPermission(Context context, String... permissions) {
        if (context instanceof Activity) {
            return AndPermission.hasAlwaysDeniedPermission((Activity) context, permissions);
        }
        return AndPermission.hasAlwaysDeniedPermission(context, permissions);
    }

    /**
     * Opens this app's page in the system settings.
     */
    public static void goToPermissionSetting(Context context) {
        AndPermission.permissionSetting(context).execute();
    }
}
