/*
 * Presents the app-update prompt with the version name and description. It shows either the forced
 * layout or the optional one, chosen by UpdateState.isForceUpdate. On a tap it checks whether the
 * cached APK is already at least the expected size, records the choice in mClickType, and requests
 * storage permission. When permission is granted, the listener either installs the file directly
 * or opens ForceUpdateAppActivity or NoForceUpdateAppActivity with the state and file name as
 * extras.
 */
package open.school.app.activity.popup;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;

import java.util.List;

import lib.self.ex.interfaces.IPermissionListener;
import lib.self.utils.FileUtil;
import lib.self.utils.IntentUtil;
import lib.self.utils.PermissionUtil;

import open.school.app.R;
import open.school.app.RuntimeRationale;
import open.school.app.activity.base.BasePopupActivity;
import open.school.app.bean.UpdateState;
import open.school.app.utils.CacheUtil;
import open.school.app.utils.DataUtil;

public class UpdateAppActivity extends BasePopupActivity {

    private TextView mTvVersionName;
    private TextView mTvDescription;
    private LinearLayout mLayoutNotForce;
    private RoundTextView mTvForceUpdate;

    private String mAppUpdateUrl;
    private String mAppUpdateName;

    private UpdateState mUpdateState;

    /**
     * Values for mClickType; 0 means no action chosen, so a grant callback does nothing.
     */
    private final int KTypeUpdateNow = 1;
    private final int KTypeForceUpdate = 2;
    private final int KTypeInstall = 3;

    private int mClickType;

    //用户是否点击了更新按钮
    private boolean isClickUpdateButton = false;

    @Override
    public int getContentViewId() {
        return R.layout.activity_update_app;
    }

    @Override
    public void initData() {
        DataUtil.setIsShowingUpdateApp(true);
        mUpdateState = (UpdateState) getIntent().getSerializableExtra("app_state");
        mAppUpdateUrl = mUpdateState.getPackageUrl();
        mAppUpdateName = mAppUpdateUrl.trim().substring(mAppUpdateUrl.trim().lastIndexOf("/"));
        isClickUpdateButton = false;
    }

    @Override
    public void findViews() {
        mTvVersionName = findViewById(R.id.app_tv_version_name);
        mTvDescription = findViewById(R.id.app_tv_description);
        mLayoutNotForce = findViewById(R.id.app_layout_not_force);
        mTvForceUpdate = findViewById(R.id.app_tv_force_update);
    }

    @Override
    public void setViewsValue() {
        mTvVersionName.setText(mUpdateState.getVersionName());
        mTvDescription.setText(mUpdateState.getDescription());
        // Forced mode hides the "not now" layout and leaves outside-touch cancelling off. Optional
        // mode enables it.
        if (mUpdateState.isForceUpdate()) {
            showView(mTvForceUpdate);
            goneView(mLayoutNotForce);
        } else {
            goneView(mTvForceUpdate);
            showView(mLayoutNotForce);
            setCanceledOnTouchOutside();
        }
        // "Not now" simply finishes the popup.
        setFinishListener(R.id.app_tv_not_now);
        setOnClickListener(R.id.app_tv_update_now, R.id.app_tv_force_update);
    }

    @Override
    public void onBackPressed() {
        // In forced mode back is swallowed; otherwise the default back handling closes the popup.
        if(!mUpdateState.isForceUpdate()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Reset first so a tap on another view cannot leave an earlier choice for the permission
        // callback.
        mClickType = 0;
        if(id == R.id.app_tv_force_update) {
            // A cached file at least as large as getSize counts as complete. For example, an
            // expected size of 5,000,000 bytes with 5,000,000 on disk goes straight to install.
            if(FileUtil.getFileSize(CacheUtil.getApkPath(this) + mAppUpdateName) >= mUpdateState.getSize()) {
                mClickType = KTypeInstall;
            } else {
                mClickType = KTypeForceUpdate;
            }
            requestPermission();
        } else if(id == R.id.app_tv_update_now) {
            if(FileUtil.getFileSize(CacheUtil.getApkPath(this) + mAppUpdateName) >= mUpdateState.getSize()) {
                mClickType = KTypeInstall;
            } else {
                mClickType = KTypeUpdateNow;
            }
            requestPermission();
        }
    }

    /**
     * Built once by getSdCardPermission and then reused by every instance.
     */
    private static String[] sdCardPermission = null;//SD卡权限
    private void requestPermission() {
        // Permission results arrive asynchronously in mIPermissionListener, which reads mClickType
        // as set by onClick.
        PermissionUtil.requestPermission(mIPermissionListener, new RuntimeRationale(), getSdCardPermission());
    }

    private IPermissionListener mIPermissionListener = new IPermissionListener() {
        @Override
        public void onGranted(List<String> grantedPermissions) {
            if(mClickType == KTypeUpdateNow) {
                startUpdateAppActivity(NoForceUpdateAppActivity.class);
            } else if(mClickType == KTypeForceUpdate) {
                startUpdateAppActivity(ForceUpdateAppActivity.class);
            } else if(mClickType == KTypeInstall) {
                IntentUtil.installApk(UpdateAppActivity.this, CacheUtil.getApkPath(getBaseContext()) + mAppUpdateName);
            }
        }

        @Override
        public void onDenied(List<String> deniedPermissions) {
            // On denial only a toast is shown and the popup stays open, so the user can tap again.
            showToast("请打开SD卡读取权限");
        }
    };

    public void startUpdateAppActivity(Class<?> activity) {
        Intent intent = new Intent(this, activity);
        intent.putExtra("app_state", mUpdateState);
        intent.putExtra("app_update_name", mAppUpdateName);
        // Hands the state and name to the download popup, then closes this prompt.
        startActivity(intent);
        isClickUpdateButton = true;
        finish();
    }

    @Override
    protected void onDestroy() {
        DataUtil.setIsShowingUpdateApp(false);
        super.onDestroy();
    }

    public static String[] getSdCardPermission() {
        if (sdCardPermission == null) {
            // From Android R onward only read access is requested; on earlier versions both read
            // and write are requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                sdCardPermission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
            } else {
                sdCardPermission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            }
        }
        return sdCardPermission;
    }
}
