/*
 * Shows a photo-source popup that either opens the local media picker or the camera, with the
 * picker and crop options taken from the launching intent's extras. Each choice first checks its
 * runtime permission, and if it is missing shows a reminder dialog before the system request.
 * Grant runs the same action as the direct path, and denial always finishes the popup. Results
 * come back through onActivityResult, where a camera or picker result either starts a crop into
 * mCropPhotoPath or ends the popup with RESULT_OK. Any non-OK result closes it.
 */
package open.school.app.activity.popup;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import lib.self.ex.interfaces.IPermissionListener;
import lib.self.utils.PermissionUtil;
import lib.self.utils.ToastUtil;

import open.school.app.R;
import open.school.app.RuntimeRationale;
import open.school.app.activity.base.BasePopupActivity;
import open.school.app.dialog.BaseDialog;
import open.school.app.dialog.GlobalDialog;
import open.school.app.utils.ChooseFileUtil;
import open.school.app.utils.DialogUtil;
import open.school.app.utils.Utils;

public class ChoosePhotoPopup extends BasePopupActivity {

    /**
     * File path from the "take_photo_path" extra. The camera writes here, and the crop reads from
     * it when cropping is on. It is null if the caller omits the extra.
     */
    private String mTakePhotoPath;
    /**
     * Destination passed to every crop call, from the "crop_path" extra.
     */
    private String mCropPhotoPath;
    /**
     * Upper bound on picked items handed to the picker; it is 9 when "max_choose" is absent.
     */
    private int mMaxChoose;
    // 是否单选
    private boolean mSingleChoose;
    // 是否显示预览
    private boolean mEnablePreview;
    // 是否裁剪
    private boolean mNeedCrop;

    @Override
    public int getContentViewId() {
        return R.layout.popup_choose_photo;
    }

    @Override
    public void initData() {
        mTakePhotoPath = getIntent().getStringExtra("take_photo_path");
        mCropPhotoPath = getIntent().getStringExtra("crop_path");
        mMaxChoose = getIntent().getIntExtra("max_choose", 9);
        mSingleChoose = getIntent().getBooleanExtra("single_choose", false);
        mEnablePreview = getIntent().getBooleanExtra("enable_preview", false);
        mNeedCrop = getIntent().getBooleanExtra("need_crop", false);
    }

    @Override
    public void findViews() {

    }

    @Override
    public void setViewsValue() {
        setCanceledOnTouchOutside();
        // Only these three ids get the listener, so the final else in onClick is reached by the
        // cancel view alone.
        setOnClickListener(
                R.id.popup_tv_cancel,
                R.id.popup_tv_choose_photo,
                R.id.popup_tv_take_photo
        );
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.popup_tv_choose_photo) {
            // The picker needs read-storage permission. When it is already held the picker opens
            // at once, and the reminder dialog is skipped.
            if (PermissionUtil.isHavePermission(this, "android.permission.READ_EXTERNAL_STORAGE")) {
                ChooseFileUtil.chooseLocalMedia(this, mSingleChoose, false, mMaxChoose, mEnablePreview, mNeedCrop);
            } else {
                reminderTipsForWriteFile(this);
            }
        } else if (v.getId() == R.id.popup_tv_take_photo) {
            // The camera path mirrors the picker path, gated on the camera permission instead.
            if (PermissionUtil.isHavePermission(this, "android.permission.CAMERA")) {
                ChooseFileUtil.takePhoto(this, mTakePhotoPath);
            } else {
                reminderTipsForCamera(this);
            }
        } else {
            finish();
        }
    }

    /**
     * Runs the system camera permission request; on grant it makes the same takePhoto call as
     * onClick.
     */
    private void requestCamera() {
        PermissionUtil.requestPermission(new IPermissionListener() {
            @Override
            public void onGranted(List<String> permissions) {
                ChooseFileUtil.takePhoto(ChoosePhotoPopup.this, mTakePhotoPath);
            }

            @Override
            public void onDenied(List<String> permissions) {
                // A permanent denial shows the settings dialog and finishes only when that dialog
                // is dismissed. A plain denial toasts and finishes at once, so the popup never
                // stays open after a refusal.
                if (PermissionUtil.hasAlwaysDeniedPermission(ChoosePhotoPopup.this, "android.permission.CAMERA")) {
                    Utils.permissionSettingDialog(ChoosePhotoPopup.this,
                            "\u76f8\u673a\u6743\u9650\u672a\u5f00\u542f",
                            "\u4e3a\u4e86\u60a8\u80fd\u6b63\u5e38\u4f7f\u7528\u62cd\u7167\uff0c\u60a8\u53ef\u4ee5\u5728\u201c\u8bbe\u7f6e\u201d-\u201c\u6743\u9650\u201d\u4e2d\u624b\u52a8\u6253\u5f00\u76f8\u673a\u6743\u9650").setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    });
                } else {
                    ToastUtil.showToast(ChoosePhotoPopup.this, "\u62d2\u7edd\u6b64\u6743\u9650\u60a8\u5c06\u65e0\u6cd5\u4f7f\u7528\u6539\u529f\u80fd");
                    finish();
                }
            }
        }, new RuntimeRationale(), "android.permission.CAMERA");
    }

    /**
     * Storage counterpart of requestCamera. On grant it opens the picker with the same options
     * onClick uses.
     */
    private void requestWriteFilePermission() {
        PermissionUtil.requestPermission(new IPermissionListener() {
            @Override
            public void onGranted(List<String> permissions) {
                ChooseFileUtil.chooseLocalMedia(ChoosePhotoPopup.this, mSingleChoose, false, mMaxChoose, mEnablePreview, mNeedCrop);
            }

            @Override
            public void onDenied(List<String> permissions) {
                if (PermissionUtil.hasAlwaysDeniedPermission(ChoosePhotoPopup.this, "android.permission.READ_EXTERNAL_STORAGE")) {
                    Utils.permissionSettingDialog(ChoosePhotoPopup.this,
                            "\u5b58\u50a8\u6743\u9650\u672a\u5f00\u542f",
                            "\u4e3a\u4e86\u60a8\u80fd\u6b63\u5e38\u4f7f\u7528\u76f8\u518c\u6216\u6587\u4ef6\u5b58\u50a8\u529f\u80fd\uff0c\u60a8\u53ef\u4ee5\u5728\u201c\u8bbe\u7f6e\u201d-\u201c\u6743\u9650\u201d\u4e2d\u624b\u52a8\u6253\u5f00\u8bfb\u5199\u624b\u673a\u5b58\u50a8\u6743\u9650").setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    });
                } else {
                    ToastUtil.showToast(ChoosePhotoPopup.this, "\u62d2\u7edd\u6b64\u6743\u9650\u60a8\u5c06\u65e0\u6cd5\u4f7f\u7528\u6539\u529f\u80fd");
                    finish();
                }
            }
        }, new RuntimeRationale(), "android.permission.READ_EXTERNAL_STORAGE");
    }

    /**
     * 读写手机存储空间提示弹框
     */
    private void reminderTipsForWriteFile(Context context) {
        GlobalDialog doubleButtonDialog = DialogUtil.getDoubleButtonDialog(context,
                getString(R.string.reminder),
                "\u63a5\u4e0b\u6765\u7684\u64cd\u4f5c\u5c06\u4f1a\u83b7\u53d6\u60a8\u7167\u7247\u6216\u6587\u4ef6\u7684\u8bfb\u5199\u6743\u9650\uff0c\u4ee5\u4fbf\u60a8\u4f7f\u7528\u8be5\u529f\u80fd\uff0c\u60a8\u53ef\u4ee5\u70b9\u51fb\u201c\u53d6\u6d88\u201d\u6309\u94ae\u6765\u53d6\u6d88\u6b64\u64cd\u4f5c",
                getString(R.string.cancel),
                getString(R.string.sure));
        // A button value of 1 closes the popup without asking the system; any other value goes on
        // to the real permission request.
        doubleButtonDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onDialogClick(int pButton) {
                if (pButton == 1) {
                    finish();
                } else {
                    requestWriteFilePermission();
                }
            }
        });
        doubleButtonDialog.show();
    }

    /**
     * 相机提示弹框
     */
    private void reminderTipsForCamera(Context context) {
        GlobalDialog doubleButtonDialog = DialogUtil.getDoubleButtonDialog(context,
                getString(R.string.reminder),
                "\u63a5\u4e0b\u6765\u7684\u64cd\u4f5c\u5c06\u4f1a\u83b7\u53d6\u60a8\u7684\u62cd\u6444\u7167\u7247\u548c\u5f55\u5236\u89c6\u9891\u6743\u9650\uff0c\u4ee5\u4fbf\u60a8\u4f7f\u7528\u626b\u4e00\u626b\u3001\u66f4\u6362\u5934\u50cf\u3001\u5f55\u5236\u89c6\u9891\u3001\u97f3\u9891\u8fde\u9ea6\uff0c\u60a8\u53ef\u4ee5\u70b9\u51fb\u201c\u53d6\u6d88\u201d\u6309\u94ae\u6765\u53d6\u6d88\u6b64\u64cd\u4f5c",
                getString(R.string.cancel),
                getString(R.string.sure));
        // Same button rule as the storage reminder: 1 finishes, anything else calls requestCamera.
        doubleButtonDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onDialogClick(int pButton) {
                if (pButton == 1) {
                    finish();
                } else {
                    requestCamera();
                }
            }
        });
        doubleButtonDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For every request code, a cancelled or failed step finishes without setResult. The
        // caller then gets the default RESULT_CANCELED, even when only the crop step was backed
        // out of.
        if (resultCode != RESULT_OK) {
            finish();
            return;
        }
        switch (requestCode) {
            // 拍照返回
            case 2: {
                if (mNeedCrop) {
                    // The camera file itself is the crop source; the four numeric arguments pass
                    // through unchanged.
                    ChooseFileUtil.startCropPhoto(this, mTakePhotoPath, mCropPhotoPath, 400, 0, 1, 1);
                } else {
                    // No data intent is attached; the photo sits at the caller-supplied
                    // mTakePhotoPath.
                    setResult(RESULT_OK);
                    finish();
                }
            }
            break;

            // 选图返回
            case 1: {
                // 拿到回传数据
                ArrayList<String> path = data.getStringArrayListExtra("choose_result");
                // Only the first picked path is cropped. For example, with three items picked,
                // path.get(0) is cropped and the other two are dropped.
                if (mNeedCrop) {
                    ChooseFileUtil.startCropPhoto(this, path.get(0), mCropPhotoPath, 400, 0, 1, 1);
                } else {
                    // Without cropping, the whole picked list goes to setChooseResult, which
                    // builds the reply.
                    ChooseFileUtil.setChooseResult(this, path);
                }
            }
            break;

            // 裁剪返回
            case 4: {
                // Reached after a crop; the cropped image is at mCropPhotoPath and again no data
                // is attached.
                setResult(RESULT_OK);
                finish();
            }
            break;

            // Unmatched request codes leave the popup open.
            default:
                break;
        }

    }

}
