/*
 * Previews an attachment in the base web view screen, with a custom back button that closes it.
 * For images, it overlays a watermark built from the user's name and phone. initData reads the
 * "is_image" flag before setViewsValue checks it, so the base class must call those hooks in that
 * order.
 */
package open.school.app.activity.huodong;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import open.school.app.R;
import open.school.app.activity.base.BaseWebViewActivity;
import open.school.app.sp.SpUser;
import open.school.app.utils.ActivityUtil;
import open.school.app.views.Watermark;

/**
 * 预览附件
 */
public class PreviewAttachmentActivity extends BaseWebViewActivity {
    /**
     * Defaults to false when the intent has no "is_image" extra, and then no watermark is drawn.
     */
    private boolean isImage;

    @Override
    public void initTitleBar() {
        View back = this.getLayoutInflater().inflate(R.layout.titlebar_back, null);
        // Back closes the screen, and the tracking helper then records the click.
        this.getTitleBar().addViewLeft(back, v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        getTitleBar().addTextViewMid("预览附件");
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // Replaces the web view's user agent with the fixed string "android".
        getSettings().setUserAgentString("android");
        if (isImage)
            addWaterMark();// 水印
    }

    public void addWaterMark() {
        String name = SpUser.getInstance().getString("real_name");
        String phone = SpUser.getInstance().getString("phone");
        // ActivityUtil formats the name and phone into the overlay text.
        String waterMarkText = ActivityUtil.getWaterMarkText(name, phone);

        Watermark.getInstance().showForCustomize(this, waterMarkText, 0, 0, true);
    }

    @Override
    public void initData() {
        super.initData();
        isImage = getIntent().getBooleanExtra("is_image",false);
    }

    private final String KAndroid = "android";

    @Override
    protected boolean needHandleKeyBackEvent() {
        return false;
    }

}
