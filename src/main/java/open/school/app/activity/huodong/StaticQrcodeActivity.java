/*
 * Shows a static sign-in QR code for one step of an activity and lets the user save it as an
 * image. The ids, date and activity name come from the intent. setViewsValue fills the text views
 * and calls getDataFromNet, which asks the server for a value for that activity and step. On
 * success, UrlUtil combines that value with both ids into a URL, which is drawn as a square QR
 * bitmap; on failure the error state is shown and retry repeats the request. The save button
 * renders the whole QR layout to a file named after the step id.
 */
package open.school.app.activity.huodong;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;

import lib.self.fresco.FrescoUtil;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.util.autoFit.FitDpUtil;

import open.school.app.R;
import open.school.app.activity.base.BaseActivity;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.UrlUtil;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.StringResponse;
import open.school.app.utils.CacheUtil;
import open.school.app.zxing.ZxingUtil;

/**
 * 静态二维码
 */
public class StaticQrcodeActivity extends BaseActivity {

    private TextView mTvDateTime, mTvActivityName;
    private LinearLayout mLayoutQrcode;
    private ImageView mIvQrcode;
    /**
     * Both default to 0 when the intent lacks them, and both are sent in the request and used in
     * the code URL.
     */
    private int mActivityId, mStepId;
    private String mDateTime, mActivityName;

    @Override
    public void initData() {
        mDateTime = getIntent().getStringExtra("date");
        mActivityName = getIntent().getStringExtra("activity_name");
        mActivityId = getIntent().getIntExtra("activity_id", 0);
        mStepId = getIntent().getIntExtra("step_id", 0);
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("静态签到码");
    }

    @Override
    public void findViews() {
        mTvDateTime = (TextView) findViewById(R.id.static_qrcode_tv_date);
        mTvActivityName = (TextView) findViewById(R.id.static_qrcode_tv_activity_name);
        mLayoutQrcode = (LinearLayout) findViewById(R.id.static_qrcode_layout_qrcode);
        mIvQrcode = (ImageView) findViewById(R.id.static_qrcode_iv_qrcode);
    }

    @Override
    public void setViewsValue() {
        mTvDateTime.setText(mDateTime);
        mTvActivityName.setText(mActivityName);
        // Loading starts as soon as the views are filled; the save listener is set up right after.
        getDataFromNet();
        setOnClickListener(R.id.static_qrcode_iv_save);
    }

    @Override
    public void getDataFromNet() {
        // Shows the loading state; success sets 0, and any failure or network error sets 2.
        setViewState(1);
        exeNetworkRequest(0, NetworkRequestFactory.getSignQrCodeSummary(mActivityId, mStepId,1));
    }

    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse response) {
        // Only request code 0 is used, so every reply is parsed as a string response.
        return JsonParser.parseStringResponse(response.getText());
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object result) {
        StringResponse response = (StringResponse) result;
        if (response.isSuccess()) {
            setViewState(0);
            // The server's string is the one value combined with both ids to build the encoded
            // URL.
            String url = UrlUtil.getStaticQrCode(mActivityId,mStepId,response.getInstance());
            int staticQrcodeSize = FitDpUtil.dp2px(175, this);
            // The same converted size is used for width and height, so the code is square.
            Bitmap bitmap = ZxingUtil.getQrcode(url, staticQrcodeSize, staticQrcodeSize);
            mIvQrcode.setImageBitmap(bitmap);
        } else {
            showToast(response.getErrorMsg());
            setViewState(2);
        }
    }

    @Override
    public void onNetworkError(int requestCode, NetError error) {
        super.onNetworkError(requestCode, error);
        setViewState(2);
    }

    @Override
    public void onClick(View v) {
        // Built from the cache save directory and the step id, so saving twice for the same step
        // targets the same path.
        String filePath = CacheUtil.getSavePath(getBaseContext()) + mStepId + ".jpg";
        // Renders the whole layout, so the saved image holds whatever that layout shows, not just
        // the QR bitmap.
        FrescoUtil.saveBitmap(FrescoUtil.createBitmap(mLayoutQrcode), filePath);
        File file = new File(filePath);
        // The toast and media scan happen only if the file exists after saving; scanFile adds it
        // to the media store so gallery apps can find it.
        if (file.exists()) {
            showToast("图片已保存至 " + CacheUtil.getSavePath(getBaseContext()) + "内");
            MediaScannerConnection.scanFile(StaticQrcodeActivity.this, new String[]{file.getAbsolutePath()}, null, null);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onRetryClick() {
        // Retry repeats the same request, which first switches back to the loading state.
        getDataFromNet();
        return true;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_static_qrcode;
    }

}
