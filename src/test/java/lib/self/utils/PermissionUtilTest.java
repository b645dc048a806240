/*
 * Under Robolectric with AppEx as the application, checks that PermissionUtil.isHavePermission
 * follows the shadow application's granted set. It also checks that requestPermission for an
 * already granted camera permission calls onGranted with exactly that permission. The main looper
 * is idled before the listener's list is read, so any callback posted there has run.
 */
package lib.self.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Context;

import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import lib.self.AppEx;
import lib.self.ex.interfaces.IPermissionListener;

import static org.robolectric.Shadows.shadowOf;

/**
 * Camera, storage and phone features ask through PermissionUtil; a granted permission goes
 * straight to onGranted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppEx.class)
public class PermissionUtilTest {

    @Test
    public void grantedPermissionReachesOnGranted() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric grants nothing by default, so the camera check starts as false.
        assertFalse(PermissionUtil.isHavePermission(app, Manifest.permission.CAMERA));

        // Granting on the shadow application changes what permission checks see, with no dialog
        // involved.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(PermissionUtil.isHavePermission(app, Manifest.permission.CAMERA));

        final List<String> granted = new ArrayList<>();
        // onDenied stays empty; a denial would leave the list empty and fail the size check.
        PermissionUtil.requestPermission(new IPermissionListener() {
            @Override
            public void onGranted(List<String> permissions) {
                granted.addAll(permissions);
            }

            @Override
            public void onDenied(List<String> permissions) {
            }
        }, new Rationale() {
            // The rationale goes ahead at once with execute, so no user step is needed.
            @Override
            public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
                executor.execute();
            }
        }, Manifest.permission.CAMERA);
        // Runs pending main-looper tasks so the grant callback has happened before the assertions.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, granted.size());
        assertEquals(Manifest.permission.CAMERA, granted.get(0));
    }
}
