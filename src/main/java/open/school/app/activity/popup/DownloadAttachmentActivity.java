/*
 * Downloads one file whose source depends on the "type" extra, and shows progress in a circular
 * bar. initData reads the matching extra into one of several fields. setViewsValue starts the
 * download straight away, or first goes through a storage-permission reminder and request.
 * startDownLoadFile picks the URL, folder and file name for that type under request id 0. At 100
 * progress a URL-type file is opened in an outside app, while the other types return its size.
 * Network errors, permission refusal and back all finish the popup.
 */
package open.school.app.activity.popup;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import com.dinuscxj.progressbar.CircleProgressBar;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import lib.self.ex.interfaces.IPermissionListener;
import lib.self.network.bean.NetworkRequest;
import lib.self.network.error.NetError;
import lib.self.utils.IntentUtil;
import lib.self.utils.PermissionUtil;
import lib.self.utils.ToastUtil;

import open.school.app.R;
import open.school.app.RuntimeRationale;
import open.school.app.activity.base.BasePopupActivity;
import open.school.app.bean.huodong.Attachment;
import open.school.app.bean.huodong.WebAttachment;
import open.school.app.bean.index.StudentTaskFile;
import open.school.app.bean.resources.ResourcesData;
import open.school.app.dialog.BaseDialog;
import open.school.app.dialog.GlobalDialog;
import open.school.app.utils.CacheUtil;
import open.school.app.utils.DialogUtil;
import open.school.app.utils.Utils;

public class DownloadAttachmentActivity extends BasePopupActivity {
    private CircleProgressBar mBarLoading;
    private Attachment mAttachment;
    private WebAttachment mWebAttachment;
    private ResourcesData mResourcesData;
    private StudentTaskFile mStudentTaskFile;
    private String mDownloadUrl;

    /**
     * Values compared with the "type" extra. 5 has no branch of its own, so it falls into the
     * student-task-file branches along with 0 and any unknown value.
     */
    private int KTypeNormal = 1;
    private int KTypeWeb = 2;
    private int KTypeResource = 3;
    private int KTypeUrl = 4;
    private int KTypeEvaluation = 5;
    private int KTypeSchoolPlan = 6;
    private int KTypeMonthReport = 7;
    /**
     * Public and static, unlike the others. It reads the same Attachment extra as the normal type
     * but saves under createAbilityPath.
     */
    public static int KAbilityDownloadFile = 8;
    private int mType;

    @Override
    public int getContentViewId() {
        return R.layout.activity_download_attachment;
    }

    @Override
    public void initData() {
        mType = getIntent().getIntExtra("type", 0);
        // These four types read the "attachment" key as Attachment. Web and resource types cast
        // that same key to their own classes, so the caller must put the class matching the type.
        if (mType == KTypeNormal || mType == KTypeSchoolPlan || mType == KTypeMonthReport || mType == KAbilityDownloadFile) {
            mAttachment = (Attachment) getIntent().getSerializableExtra("attachment");
        } else if (mType == KTypeWeb) {
            mWebAttachment = (WebAttachment) getIntent().getSerializableExtra("attachment");
        } else if (mType == KTypeResource) {
            mResourcesData = (ResourcesData) getIntent().getSerializableExtra("attachment");
        } else if (mType == KTypeUrl) {
            mDownloadUrl = getIntent().getStringExtra("download_url");
        } else {
            // Taken by type 0 (the default), 5 and any unlisted value; these read a different
            // extra key.
            mStudentTaskFile = (StudentTaskFile) getIntent().getSerializableExtra("student_task_file");
        }
    }

    @Override
    public void findViews() {
        mBarLoading = findViewById(R.id.download_bar_loading);
    }

    @Override
    public void setViewsValue() {
        // From API 30 on, the storage permission check is skipped and the download starts
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            startDownLoadFile();
        } else {
            // 检查系统是否已开启权限
            if (PermissionUtil.isHavePermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                startDownLoadFile();
            } else {
                reminderTips(this);
            }
        }
    }

    private void startDownLoadFile() {
        if (mType == KTypeNormal || mType == KTypeSchoolPlan || mType == KTypeMonthReport) {
            exeNetworkRequest(0,
                    NetworkRequest.newFileDownload(mAttachment.getUrl(),
                            CacheUtil.createAnnouncementPath(getBaseContext(), mAttachment.getAttachmentId()),
                            mAttachment.getName()));
        } else if (mType == KTypeWeb) {
            try {
                // The regex turns each % not followed by two hex digits into %25 so URLDecoder
                // does not reject it. For example, "a%b%20c" becomes "a%25b%20c" and decodes to
                // "a%b c".
                mDownloadUrl = URLDecoder.decode(mWebAttachment.getUrl().replaceAll("%(?![0-9a-fA-F]{2})", "%25"), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            exeNetworkRequest(0,
                    NetworkRequest.newFileDownload(mDownloadUrl,
                            CacheUtil.createAnnouncementPath(getBaseContext(), mWebAttachment.getAttachmentId()),
                            mWebAttachment.getName()));
        } else if (mType == KTypeResource) {
            exeNetworkRequest(0,
                    NetworkRequest.newFileDownload(mResourcesData.getUrl(),
                            CacheUtil.createAnnouncementPath(getBaseContext(), mResourcesData.getAttachmentId()),
                            mResourcesData.getAttachmentName()));
        } else if (mType == KTypeUrl) {
            try {
                mDownloadUrl = URLDecoder.decode(mDownloadUrl.replaceAll("%(?![0-9a-fA-F]{2})", "%25"), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            int index = mDownloadUrl.lastIndexOf("/");
            String saveName = mDownloadUrl.substring(index);
            exeNetworkRequest(0,
                    NetworkRequest.newFileDownload(mDownloadUrl,
                            CacheUtil.getAttachmentPath(getBaseContext()), saveName));
        } else if (mType == KAbilityDownloadFile) {
            // Same fields as the normal type, but the file goes to the ability folder instead of
            // the announcement folder.
            exeNetworkRequest(0,
                    NetworkRequest.newFileDownload(mAttachment.getUrl(),
                            CacheUtil.createAbilityPath(getBaseContext(), mAttachment.getAttachmentId()), mAttachment.getName()));
        } else {
            exeNetworkRequest(0,
                    NetworkRequest.newFileDownload(mStudentTaskFile.getUrl(),
                            CacheUtil.createAnnouncementPath(getBaseContext(), mStudentTaskFile.getFileId()),
                            mStudentTaskFile.getName()));
        }
    }

    @Override
    public void onNetworkProgress(int pRequestId, float pProgress, long pSize) {
        // A value of exactly 100 counts as done. Below that the float is cast, so 42.9 shows as 42
        // on the bar.
        if (pProgress == 100) {
            if (mType == KTypeUrl) {
                // Recomputes the name the same way as startDownLoadFile, so the opened path
                // matches the saved file, e.g. folder + "/a.pdf".
                int index = mDownloadUrl.lastIndexOf("/");
                String saveName = mDownloadUrl.substring(index);
                showToast("文件已保存至" + CacheUtil.getAttachmentPath(getBaseContext()) + "文件夹内");
                IntentUtil.openFileByThird(this, CacheUtil.getAttachmentPath(getBaseContext()) + saveName);
            } else {
                // Every non-URL type returns only the size under "attachment_size"; the caller
                // rebuilds the local path itself.
                Intent intent = new Intent();
                intent.putExtra("attachment_size", pSize);
                setResult(RESULT_OK, intent);
            }
            finish();
        } else {
            mBarLoading.setProgress(((int) (pProgress)));
        }
    }

    /**
     * 读写手机存储空间提示弹框
     */
    private void reminderTips(Context context) {
        GlobalDialog doubleButtonDialog = DialogUtil.getDoubleButtonDialog(context,
                getString(R.string.reminder),
                "\u63a5\u4e0b\u6765\u7684\u64cd\u4f5c\u5c06\u4f1a\u83b7\u53d6\u60a8\u7167\u7247\u6216\u6587\u4ef6\u7684\u8bfb\u5199\u6743\u9650\uff0c\u4ee5\u4fbf\u60a8\u4f7f\u7528\u8be5\u529f\u80fd\uff0c\u60a8\u53ef\u4ee5\u70b9\u51fb\u201c\u53d6\u6d88\u201d\u6309\u94ae\u6765\u53d6\u6d88\u6b64\u64cd\u4f5c",
                getString(R.string.cancel),
                getString(R.string.sure));
        doubleButtonDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onDialogClick(int pButton) {
                // Button value 1 closes the popup without downloading; any other value starts the
                // system permission request.
                if (pButton == 1) {
                    finish();
                } else {
                    requestPermission(context);
                }
            }
        });
        doubleButtonDialog.show();
    }

    private void requestPermission(Context context) {
        PermissionUtil.requestPermission(new IPermissionListener() {
            @Override
            public void onGranted(List<String> permissions) {
                startDownLoadFile();
            }

            @Override
            public void onDenied(List<String> permissions) {
                // A permanent denial sends the user to the settings dialog, which finishes the
                // popup on dismiss; a plain denial toasts and finishes at once.
                if (PermissionUtil.hasAlwaysDeniedPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    showPermissionSettingDialog(context);
                } else {
                    ToastUtil.showToast(context, "\u62d2\u7edd\u6b64\u6743\u9650\u60a8\u5c06\u65e0\u6cd5\u4f7f\u7528\u4e0b\u8f7d\u6587\u4ef6\u529f\u80fd");
                    finish();
                }
            }
        }, new RuntimeRationale(), "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    private void showPermissionSettingDialog(Context context) {
        Utils.permissionSettingDialog(context,
                "\u5b58\u50a8\u6743\u9650\u672a\u5f00\u542f",
                "\u4e3a\u4e86\u60a8\u80fd\u6b63\u5e38\u4f7f\u7528\u76f8\u518c\u6216\u6587\u4ef6\u5b58\u50a8\u529f\u80fd\uff0c\u60a8\u53ef\u4ee5\u5728\u201c\u8bbe\u7f6e\u201d-\u201c\u6743\u9650\u201d\u4e2d\u624b\u52a8\u6253\u5f00\u8bfb\u5199\u624b\u673a\u5b58\u50a8\u6743\u9650").setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
    }

    @Override
    public void onNetworkError(int pRequestId, NetError pNetError) {
        super.onNetworkError(pRequestId, pNetError);
        // Any download error closes the popup without setResult, so the caller gets
        // RESULT_CANCELED.
        showToast("下载失败，请稍后重试！");
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back finishes with no result, even during a download.
        finish();
    }
}
