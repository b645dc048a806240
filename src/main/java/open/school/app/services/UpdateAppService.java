/*
 * Downloads an app update package into the APK cache directory and reports progress to one
 * listener. Starting the service runs upload with the start intent. Binding it returns MsgBinder,
 * whose getService gives this instance so the caller can set the progress listener. A start with
 * cancel_app_update_request true cancels request KWhatUpdate instead of starting one.
 */
package open.school.app.services;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import lib.self.network.error.NetError;
import lib.self.utils.FileUtil;

import open.school.app.bean.UpdateState;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.utils.CacheUtil;

public class UpdateAppService extends BaseService {

    private final int KWhatUpdate = 0;

    private String mUpdateUrl;                  // 更新地址
    private UpdateState mUpdateState;           // 更新发送的 "state"
    private String mAppUpdateName;              // 安装包名字
    private long mTotalSize;                    // 文件总大小
    private boolean mCancelAppUpdateRequest = false;

    public interface UpdateDownloadProgressListener {
        void updateDownloadProgress(float progress, float speed, long fileSize);
    }

    private UpdateDownloadProgressListener mUpdateDownloadProgressListener;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        upload(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 开始执行下载功能
     */
    public void upload(Intent intent) {
        if (null != intent) {
            mCancelAppUpdateRequest = intent.getBooleanExtra("cancel_app_update_request", false);
            // When not cancelling, the intent must carry the extras app_state and app_update_name.
            if (!mCancelAppUpdateRequest) {
                mUpdateState = (UpdateState) intent.getSerializableExtra("app_state");
                // 获取文件名
                mAppUpdateName = intent.getExtras().getString("app_update_name");
                mUpdateUrl = mUpdateState.getPackageUrl();
                // Reset so that the first progress callback of this download recomputes the total.
                mTotalSize = 0;
                getDataFromNet();
            } else {
                cancelNetworkRequest(KWhatUpdate);
            }
        }
    }

    private void getDataFromNet() {
        if (!TextUtils.isEmpty(mUpdateUrl)) {
            // The size of any file already at the target path is passed to the download request
            // together with the directory and file name.
            long fileSize = FileUtil.getFileSize(CacheUtil.getApkPath(getBaseContext()) + mAppUpdateName);
            exeNetworkRequest(KWhatUpdate, NetworkRequestFactory.newFileDownload(mUpdateUrl,
                    CacheUtil.getApkPath(getBaseContext()), mAppUpdateName, fileSize, 0));
        }
    }

    @Override
    public void onNetworkProgress(int what, float rate, long fileSize) {
        // The total is fixed on the first callback as the bytes already on disk plus fileSize; for
        // example, 400 bytes on disk and fileSize 600 give 1000.
        if (mTotalSize == 0) {
            mTotalSize = FileUtil.getFileSize(CacheUtil.getApkPath(getBaseContext()) + mAppUpdateName) + fileSize;
        }

        long newLength = FileUtil.getFileSize(CacheUtil.getApkPath(getBaseContext()) + mAppUpdateName);
        // Percentage of the total now on disk, plus 0.5: 700 of 1000 bytes gives 70.5.
        float progress = newLength * 1.0f / mTotalSize * 100 + 0.5f;
        if (null != mUpdateDownloadProgressListener) {
            mUpdateDownloadProgressListener.updateDownloadProgress(progress, rate, fileSize);
        }
    }


    @Override
    public void onNetworkError(int what, NetError error) {
        super.onNetworkError(what, error);

        // 如果出现416的异常，说明已经下载完毕了
        if (!TextUtils.isEmpty(error.message())) {
            if (error.message().contains("416")) {
                if (null != mUpdateDownloadProgressListener) {
                    mUpdateDownloadProgressListener.updateDownloadProgress(100, 100,
                            FileUtil.getFileSize(CacheUtil.getApkPath(getBaseContext()) + mAppUpdateName));
                }
            }
        }
    }

    public void setUpdateDownloadProgressListener(UpdateDownloadProgressListener updateDownloadProgressListener) {
        this.mUpdateDownloadProgressListener = updateDownloadProgressListener;
    }

    public class MsgBinder extends Binder {
        public UpdateAppService getService() {
            return UpdateAppService.this;
        }
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return new MsgBinder();
    }
}
