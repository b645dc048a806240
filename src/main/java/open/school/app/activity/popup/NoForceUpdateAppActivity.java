/*
 * Runs the optional-update download popup. It uses the same binding, start condition and progress
 * listener as the forced screen, but the user may leave. Cancel sends a pause request and closes
 * the popup, while the backstage button only closes it. When progress reports completion, the
 * installer is launched and the popup finishes, which triggers onDestroy to clear the DataUtil
 * showing flag and unbind from the service.
 */
package open.school.app.activity.popup;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import lib.self.utils.FileUtil;
import lib.self.utils.IntentUtil;

import open.school.app.R;
import open.school.app.activity.base.BasePopupActivity;
import open.school.app.bean.UpdateState;
import open.school.app.services.UpdateAppService;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.CacheUtil;
import open.school.app.utils.DataUtil;

public class NoForceUpdateAppActivity extends BasePopupActivity {

    private ProgressBar mProgressBar;
    private TextView mTvProgress;

    private String mAppUpdateName;
    private UpdateState mUpdateState;

    @Override
    public int getContentViewId() {
        return R.layout.activity_no_force_update_app;
    }

    @Override
    public void initData() {
        Intent intent = new Intent(this, UpdateAppService.class);
        // Binding before any start request lets the listener be attached even if the download was
        // requested earlier from elsewhere.
        bindService(intent, mServiceConnection, Service.BIND_AUTO_CREATE);
        DataUtil.setIsShowingUpdateApp(true);
        mUpdateState = (UpdateState) getIntent().getSerializableExtra("app_state");
        // Both extras are supplied by UpdateAppActivity.startUpdateAppActivity.
        mAppUpdateName = getIntent().getExtras().getString("app_update_name");
    }

    @Override
    public void findViews() {
        mProgressBar = findViewById(R.id.no_force_update_app_progressBar);
        mTvProgress = findViewById(R.id.no_force_update_app_tv_progress);
    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.no_force_update_app_tv_cancel);
        setOnClickListener(R.id.no_force_update_app_tv_backstage);
        // Same rule as the forced screen: start when the init flag for this name is set or the
        // cached file is empty; otherwise no start request is sent.
        if(DataUtil.getUpdateAppInit(mAppUpdateName) || FileUtil.getFileSize(CacheUtil.getApkPath(getBaseContext()) + mAppUpdateName) == 0) {
            ActivityUtil.startUpdateAppService(this, mUpdateState, mAppUpdateName);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no_force_update_app_tv_cancel:
                // Only cancel sends a pause request before closing. The backstage case closes the
                // popup without telling the service anything.
                ActivityUtil.pauseUpdateAppService(this, true, mAppUpdateName);
                finish();
                break;
            case R.id.no_force_update_app_tv_backstage:
                finish();
                break;
        }
    }

    ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            UpdateAppService service = ((UpdateAppService.MsgBinder) iBinder).getService();
            service.setUpdateDownloadProgressListener(new UpdateAppService.UpdateDownloadProgressListener() {
                @Override
                public void updateDownloadProgress(float percentDone, float totalSize, long done) {
                    // The float percentage is truncated to an int; for example, 99.9 displays as
                    // 99.
                    int progress = (int) percentDone;
                    mProgressBar.setProgress(progress);
                    mTvProgress.setText(String.valueOf(progress));
                    // Once totalSize reaches 100, the installer is launched and the popup closes,
                    // so the progress views are not updated again from here.
                    if(totalSize >= 100) {
                        IntentUtil.installApk(NoForceUpdateAppActivity.this, CacheUtil.getApkPath(getBaseContext()) + mAppUpdateName);
                        finish();
                    }
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    @Override
    protected void onDestroy() {
        DataUtil.setIsShowingUpdateApp(false);
        // Matches the bindService call in initData.
        unbindService(mServiceConnection);
        super.onDestroy();
    }
}
