/*
 * Loads an image file named by an intent path into a crop view, applies an aspect ratio and an
 * output size limit, and writes the crop to a second intent path when the title-bar done button is
 * tapped. initData turns the extras into Uris and builds the three callbacks; setViewsValue starts
 * loading; the done button shows the loading dialog and hands the save Uri and callbacks to the
 * crop view. Only a successful save returns RESULT_OK and closes the screen; crop or save errors
 * just dismiss the dialog and keep the screen open.
 */
package open.school.app.image.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.LoadCallback;
import com.isseiaoki.simplecropview.callback.SaveCallback;

import java.io.File;

import lib.self.ex.dialog.DialogEx;
import lib.self.ex.instance.LoadingDialog;

import open.school.app.R;
import open.school.app.activity.base.BaseActivity;

public class CropImageActivity extends BaseActivity {

    private Uri mSourceUri;     //需要裁剪的文件
    private Uri mSaveUri;       //裁剪完成后保存的路径

    private CropImageView mIvCrop;

    private int mMaxWidth;
    private int mMaxHeight;
    private int mRatioX;
    private int mRatioY;

    private CropCallback mCropCallback;
    private SaveCallback mSaveCallback;
    private LoadCallback mLoadCallback;

    @Override
    public void initData() {
        this.mMaxWidth = getIntent().getIntExtra("crop_max_width", 400);
        // A height of 0, the default when the extra is absent, later switches setViewsValue to a
        // width-only limit.
        this.mMaxHeight = getIntent().getIntExtra("crop_max_height", 0);
        this.mRatioX = getIntent().getIntExtra("crop_max_height", 1);
        this.mRatioY = getIntent().getIntExtra("crop_max_height", 1);

        String mNeedPath = getIntent().getStringExtra("need_crop_path");
        String mSaveCropPath = getIntent().getStringExtra("crop_path");
        // new File throws a NullPointerException if either path extra is missing, so callers must
        // always pass both.
        this.mSourceUri = Uri.fromFile(new File(mNeedPath));
        this.mSaveUri = Uri.fromFile(new File(mSaveCropPath));

        // Crop success needs no action because the save callback ends the screen; crop errors only
        // close the dialog so the user can tap done again.
        this.mCropCallback = new CropCallback() {
            @Override
            public void onSuccess(Bitmap cropped) {
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
            }
        };
        this.mSaveCallback = new SaveCallback() {
            // No result intent is attached, so the caller reads the cropped image from the
            // crop_path it passed in.
            @Override
            public void onSuccess(Uri outputUri) {
                dismissLoadingDialog();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
            }
        };
        this.mLoadCallback = new LoadCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Throwable e) {
            }
        };
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_crop_image;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("裁剪图片");

        // Tapping done shows a loading dialog that cannot be cancelled, so it stays up until
        // saving succeeds or cropping or saving fails.
        View view = View.inflate(this, R.layout.titlebar_commit_green, null);
        TextView tvDes = (TextView) view.findViewById(R.id.tv_des);
        tvDes.setText("完成");
        getTitleBar().addViewRight(view, v -> {
            showLoadingDialog();
            // Passing the save Uri together with both callbacks makes the crop view crop and then
            // save in one step.
            mIvCrop.startCrop(mSaveUri, mCropCallback, mSaveCallback);
        });
    }

    @Override
    protected DialogEx initLoadingDialog() {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.setOnCancelListener(dialog -> {
        });
        return loadingDialog;
    }

    @Override
    public void findViews() {
        mIvCrop = (CropImageView) findViewById(R.id.cropImageView);
    }

    @Override
    public void setViewsValue() {
        mIvCrop.startLoad(mSourceUri, mLoadCallback);
        mIvCrop.setCustomRatio(mRatioX, mRatioY);
        // Example: max width 400 with max height 300 caps output at 400x300; with height 0 only
        // the output width is fixed at 400.
        if (mMaxHeight > 0) {
            mIvCrop.setOutputMaxSize(mMaxWidth, mMaxHeight);
        } else {
            mIvCrop.setOutputWidth(mMaxWidth);
        }
    }
}
