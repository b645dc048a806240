/*
 * Runs the mandatory-update download screen. It binds to UpdateAppService and starts the download
 * when needed, then mirrors the progress that the service reports through its listener. A single
 * button cycles through pause, resume and install, with the current mode held in mButtonState. The
 * update state and file name arrive as intent extras put by UpdateAppActivity. The DataUtil
 * showing-update flag is set in initData and cleared in onDestroy, where the binding is also
 * released.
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

public class ForceUpdateAppActivity extends BasePopupActivity  {

    private ProgressBar mProgressBar;
    private TextView mTvProgress;
    private TextView mTvButton;

    private String mAppUpdateName;
    private UpdateState mUpdateState;

    /**
     * Button modes. mButtonState starts at KPause, so the first tap pauses the download; after
     * that each tap toggles between pause and resume until progress switches the mode to KInstall.
     */
    private final int KPause = 0;
    private final int KStart = 1;
    private final int KInstall = 2;
    private final String KPauseString = "暂停";
    private final String KStartString = "继续";
    private final String KInstallString = "安装";
    private int mButtonState = 0;


    @Override
    public int getContentViewId() {
        return R.layout.activity_force_update_app;
    }

    @Override
    public void initData() {
        Intent intent = new Intent(this, UpdateAppService.class);
        // BIND_AUTO_CREATE creates the service if it is not running, so onServiceConnected can
        // attach the progress listener whether or not a download has been requested yet.
        bindService(intent, mServiceConnection, Service.BIND_AUTO_CREATE);
        DataUtil.setIsShowingUpdateApp(true);
        // Both extras are put by UpdateAppActivity.startUpdateAppActivity; mAppUpdateName is
        // appended directly to the APK directory path wherever a file path is needed.
        mUpdateState = (UpdateState) getIntent().getSerializableExtra("app_state");
        mAppUpdateName = getIntent().getExtras().getString("app_update_name");
    }

    @Override
    public void findViews() {
        mProgressBar = findViewById(R.id.force_update_app_progressBar);
        mTvProgress = findViewById(R.id.force_update_app_tv_progress);
        mTvButton = findViewById(R.id.force_update_app_tv_button);
    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.force_update_app_tv_button);
        // A start request is sent when the DataUtil init flag for this file name is set, or when
        // the cached file at APK path plus name has size 0; otherwise no start request is sent
        // from here.
        if(DataUtil.getUpdateAppInit(mAppUpdateName) || FileUtil.getFileSize(CacheUtil.getApkPath(getBaseContext()) + mAppUpdateName) == 0) {
            ActivityUtil.startUpdateAppService(this, mUpdateState, mAppUpdateName);
        }
    }

    @Override
    public void onBackPressed() {}

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.force_update_app_tv_button) {
            // In install mode the tap only relaunches installation of the cached file. In pause
            // mode it switches to resume mode and sends a pause request. In resume mode it
            // switches back and sends a fresh start request with the same state and name.
            if (mButtonState == KInstall) {
                //当点击安装的时候直接安装
                IntentUtil.installApk(this, CacheUtil.getApkPath(getBaseContext()) + mAppUpdateName);

            } else if (mButtonState == KPause) {
                //变成等待
                mButtonState = KStart;
                mTvButton.setText(KStartString);
                ActivityUtil.pauseUpdateAppService(this, true, mAppUpdateName);
            } else if (mButtonState == KStart) {
                mButtonState = KPause;
                mTvButton.setText(KPauseString);
                ActivityUtil.startUpdateAppService(this, mUpdateState, mAppUpdateName);
            }
        }
    }

    ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            UpdateAppService service = ((UpdateAppService.MsgBinder) iBinder).getService();
            service.setUpdateDownloadProgressListener(new UpdateAppService.UpdateDownloadProgressListener() {
                @Override
                public void updateDownloadProgress(float percentDone, float totalSize, long done) {
                    // Progress is truncated, not rounded; for example, 57.8 percent shows as 57.
                    int progress = (int) percentDone;
                    mProgressBar.setProgress(progress);
                    mTvProgress.setText(String.valueOf(progress));
                    // Completion is judged by totalSize reaching 100, not by percentDone. At that
                    // point the button turns into install and the installer is launched
                    // immediately from the callback.
                    if(totalSize >= 100) {
                        mButtonState = KInstall;
                        mTvButton.setText(KInstallString);
                        IntentUtil.installApk(ForceUpdateAppActivity.this, CacheUtil.getApkPath(getBaseContext()) + mAppUpdateName);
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
        // Releases the binding made in initData.
        unbindService(mServiceConnection);
        super.onDestroy();
    }
}
