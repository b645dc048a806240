/*
 * Popup offering three sources, gallery media, camera or a file, each gated by a permission check.
 * When the permission is held, it opens the matching picker through ChooseFileUtil. Otherwise an
 * explanation dialog comes first, followed by a runtime permission request. For files on Android
 * 11 and later, the all-files-access settings page is opened through an ActivityResultLauncher
 * instead. Picker results come back in onActivityResult and are published through GlobalNotifier,
 * or set as this activity's result, before the popup closes. A denial or a non-OK result ends the
 * popup.
 */
package open.school.app.activity.popup;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.List;

import lib.self.ex.interfaces.IPermissionListener;
import lib.self.utils.PermissionUtil;
import lib.self.utils.ToastUtil;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.RuntimeRationale;
import open.school.app.activity.base.BasePopupActivity;
import open.school.app.dialog.BaseDialog;
import open.school.app.dialog.GlobalDialog;
import open.school.app.utils.ChooseFileUtil;
import open.school.app.utils.DialogUtil;
import open.school.app.utils.Utils;

public class ChooseFilePopup extends BasePopupActivity {

    /**
     * Path passed to the camera helper, read from the "take_photo_path" extra.
     */
    private String mTakePhotoPath;
    /**
     * Picker limits from the intent: at most 9 items by default, with single choice and preview
     * both off by default.
     */
    private int mMaxChoose;
    private boolean mSingleChoose;
    private boolean mEnablePreview;

    private final int mAllFileManageCode = 101;
    /**
     * Registered in findViews and unregistered in onDestroy; it is launched only to open the
     * all-files-access settings page.
     */
    ActivityResultLauncher<Intent> launcher;

    @Override
    public void findViews() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // The settings page's result code is ignored. Only whether all-files access is now
                // granted decides between opening the file picker with request code 5 and closing.
                if (Environment.isExternalStorageManager()) {
                    ChooseFileUtil.chooseFile(ChooseFilePopup.this, 5);
                } else {
                    ToastUtil.showToast(ChooseFilePopup.this, "拒绝此权限您将无法使用改功能");
                    finish();
                }
            }
        });
    }

    @Override
    public void initData() {
        mTakePhotoPath = getIntent().getStringExtra("take_photo_path");
        mMaxChoose = getIntent().getIntExtra("max_choose", 9);
        mSingleChoose = getIntent().getBooleanExtra("single_choose", false);
        mEnablePreview = getIntent().getBooleanExtra("enable_preview", false);
    }

    @Override
    public void setViewsValue() {
        setCanceledOnTouchOutside();
        setOnClickListener(R.id.popup_tv_cancel, R.id.popup_tv_choose_photo, R.id.popup_tv_take_photo, R.id.popup_tv_choose_file);
    }

    @Override
    public int getContentViewId() {
        return R.layout.popup_choose_file;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.popup_tv_choose_photo) {
            if (PermissionUtil.isHavePermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                // Media picking needs storage read permission; without it, the reminder dialog
                // with type 1 leads to a request whose grant opens this same picker.
                ChooseFileUtil.chooseLocalMedia(this, mSingleChoose, false, mMaxChoose, mEnablePreview, false);
            } else {
                reminderTipsForWriteFile(ChooseFilePopup.this, 1);
            }
        } else if (v.getId() == R.id.popup_tv_take_photo) {
            if (PermissionUtil.isHavePermission(this, Manifest.permission.CAMERA)) {
                ChooseFileUtil.takePhoto(this, mTakePhotoPath);
            } else {
                reminderTipsForCamera(ChooseFilePopup.this);
            }
        } else if (v.getId() == R.id.popup_tv_choose_file) {
            // 判断系统
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // From Android 11 the file picker is gated on all-files access, which is requested
                // through settings (type 3). Older versions request storage read permission at
                // runtime (type 2).
                if (Environment.isExternalStorageManager()) {
                    ChooseFileUtil.chooseFile(ChooseFilePopup.this, 5);
                } else { // 没有权限，申请权限。
                    reminderTipsForWriteFile(ChooseFilePopup.this, 3);
                }
            } else {
                if (PermissionUtil.isHavePermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    ChooseFileUtil.chooseFile(ChooseFilePopup.this, 5);
                } else {
                    reminderTipsForWriteFile(ChooseFilePopup.this, 2);
                }
            }

        } else {
            // The only other registered view is cancel, so this closes the popup.
            finish();
        }
    }


    /**
     * Requests CAMERA at runtime with RuntimeRationale; a grant opens the camera right away, and a
     * denial ends the popup.
     */
    private void requestCamera(final Context context) {
        PermissionUtil.requestPermission(new IPermissionListener() {
            @Override
            public void onGranted(List<String> permissions) {
                ChooseFileUtil.takePhoto(ChooseFilePopup.this, mTakePhotoPath);
            }

            @Override
            public void onDenied(List<String> permissions) {
                // A permanently denied permission can no longer be requested, so a dialog points
                // the user to settings and the popup closes when that dialog is dismissed. Any
                // other denial shows a toast and closes at once.
                if (PermissionUtil.hasAlwaysDeniedPermission(context, Manifest.permission.CAMERA)) {
                    Utils.permissionSettingDialog(context, "相机权限未开启", "为了您能正常使用拍照，您可以在“设置”-“权限”中手动打开相机权限").setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    });
                } else {
                    ToastUtil.showToast(context, "拒绝此权限您将无法使用改功能");
                    finish();
                }
            }
        }, new RuntimeRationale(), Manifest.permission.CAMERA);
    }

    /**
     * The type decides what a grant opens: 1 opens the media picker, and any other value opens the
     * file picker. After a denial only READ_EXTERNAL_STORAGE is checked, because it is the one
     * permission requested.
     */
    private void requestWriteFilePermission(final Context context, final int type) {
        PermissionUtil.requestPermission(new IPermissionListener() {
            @Override
            public void onGranted(List<String> permissions) {
                if (type == 1) {
                    ChooseFileUtil.chooseLocalMedia(ChooseFilePopup.this, mSingleChoose, false, mMaxChoose, mEnablePreview, false);
                } else {
                    ChooseFileUtil.chooseFile(ChooseFilePopup.this, 5);
                }
            }

            @Override
            public void onDenied(List<String> permissions) {
                if (PermissionUtil.hasAlwaysDeniedPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    Utils.permissionSettingDialog(context, "存储权限未开启", "为了您能正常使用相册或文件存储功能，您可以在“设置”-“权限”中手动打开读写手机存储权限").setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    });
                } else {
                    ToastUtil.showToast(context, "拒绝此权限您将无法使用改功能");
                    finish();
                }
            }
        }, new RuntimeRationale(), Manifest.permission.READ_EXTERNAL_STORAGE);

    }

    /**
     * Shows an explanation before any storage request. Index 1 closes the popup. Any other index
     * continues by type: 3 opens this app's all-files-access settings page through launcher, and
     * other types go to the runtime request.
     */
    private void reminderTipsForWriteFile(final Context context, int type) {
        final GlobalDialog dialog = DialogUtil.getDoubleButtonDialog(context, getString(R.string.reminder), "接下来的操作将会获取您照片或文件的读写权限，以便您使用该功能，您可以点击“取消”按钮来取消此操作", getString(R.string.cancel), getString(R.string.sure));
        dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onDialogClick(int index) {
                if (index == 1) {
                    ChooseFilePopup.this.finish();
                } else {
                    if (type == 3) {
                        dialog.dismiss();
                        // 申请所有文件权限
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        // The package: URI points the settings page at this app's own entry.
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        launcher.launch(intent);
                    } else {
                        requestWriteFilePermission(context, type);
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * Same confirm-first pattern for the camera: index 1 closes the popup, and any other index
     * requests CAMERA.
     */
    private void reminderTipsForCamera(final Context context) {
        final GlobalDialog dialog = DialogUtil.getDoubleButtonDialog(context, getString(R.string.reminder), "接下来的操作将会获取您的拍摄照片和录制视频权限，以便您使用扫一扫、更换头像、录制视频、音频连麦，您可以点击“取消”按钮来取消此操作", getString(R.string.cancel), getString(R.string.sure));
        dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onDialogClick(int index) {
                if (index == 1) {
                    ChooseFilePopup.this.finish();
                } else {
                    requestCamera(context);
                }
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK closes the popup without publishing anything.
        if (resultCode != RESULT_OK) {
            finish();
            return;
        }
        // Each handled code publishes its payload and closes. Code 1 publishes a path list from
        // "choose_result", 2 a camera event with no payload, and 5 (the code chooseFile is called
        // with) one path from "result_file_path". Code 4 only sets RESULT_OK. Unlisted codes leave
        // the popup open.
        switch (requestCode) {
            case 1: {//选择图片
                ArrayList<String> result = data.getStringArrayListExtra("choose_result");
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.choose_photo_success, result);
                finish();
                break;
            }
            case 2: {
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.choose_camera_success);
                finish();
                break;
            }
            case 4://文本文件
                setResult(RESULT_OK);
                finish();
                break;
            case 5:
                String choosePath = data.getStringExtra("result_file_path");
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.choose_file_success, choosePath);
                finish();
                break;
        }
    }

    /**
     * 解除注册请求对象
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (launcher != null) {
            launcher.unregister();
        }
    }
}
