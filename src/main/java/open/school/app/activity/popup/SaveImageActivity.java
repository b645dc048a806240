/*
 * Offers to save an image given by URL into the CacheUtil save directory. The file name is taken
 * from the URL's last path segment. Saving is skipped when a file with that name already exists.
 * After a save request, the media scanner is asked to index the path so the image appears in the
 * gallery. Any tap closes the popup.
 */
package open.school.app.activity.popup;

import android.media.MediaScannerConnection;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;

import lib.self.fresco.FrescoUtil;

import open.school.app.R;
import open.school.app.activity.base.BasePopupActivity;
import open.school.app.utils.CacheUtil;

/**
 * 图片保存页面
 */
public class SaveImageActivity extends BasePopupActivity {

    private String mImageUrl;

    @Override
    public int getContentViewId() {
        return R.layout.popup_save_image;
    }

    @Override
    public void initData() {
        mImageUrl = getIntent().getStringExtra("image_url");
    }

    @Override
    public void setViewsValue() {
        setCanceledOnTouchOutside();
        setOnClickListener(R.id.popup_tv_save);
        setOnClickListener(R.id.popup_tv_cancel);
    }

    private void saveImage() {
        int start = mImageUrl.lastIndexOf("/") + 1;
        //获取图片名字
        String imgName = mImageUrl.substring(start);
        //拼接图片存储地址
        String savePath = CacheUtil.getSavePath(getBaseContext()) + imgName;
        File file = new File(savePath);
        // Existence is checked by name only, so two URLs ending in the same file name map to one
        // saved file and the second is reported as already present.
        if(file.exists()) {
            showToast("图片已存在");
        } else {
            // The toast and the media scan follow this call directly, using the same savePath.
            FrescoUtil.SaveImageFromDataSource(this, mImageUrl, savePath);
            showToast("图片已保存至 " + CacheUtil.getSavePath(getBaseContext()) + "内");
            //照片导入相册
            MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, null);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.popup_tv_save) {
            saveImage();
        }
        // Both save and cancel close the popup; cancel only reaches this line.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void findViews() {

    }
}
