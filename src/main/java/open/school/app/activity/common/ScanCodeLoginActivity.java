/*
 * Confirms a web login whose code came from a scanned QR code. The code arrives as the
 * validate_Code extra in initData and is sent unchanged when the confirm button is tapped. The
 * server's reply decides whether the screen closes.
 */
package open.school.app.activity.common;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;

import open.school.app.R;
import open.school.app.activity.base.BaseActivity;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.StringResponse;

/**
 * 扫码登录
 */
public class ScanCodeLoginActivity extends BaseActivity {

    private String mValidateCode;

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("扫码登录");
    }

    @Override
    public void initData() {
        mValidateCode = getIntent().getStringExtra("validate_Code");
    }

    @Override
    public void findViews() {

    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.scan_code_login_tv_sure);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_scan_code_login;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.scan_code_login_tv_sure) {
            showLoadingDialog();
            // Request code 0 is the only one sent here, so the response callbacks never check it.
            exeNetworkRequest(0, NetworkRequestFactory.loginQRCodeConfirm(mValidateCode));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse response) {
        return JsonParser.parseLoginQRCodeConfirm(response.getText());
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object result) {
        dismissLoadingDialog();
        StringResponse stringResponse = (StringResponse) result;
        // On success the server's text is shown and the screen closes. On failure the screen stays
        // open so the user can tap confirm again.
        if (stringResponse.isSuccess()) {
            showToast(stringResponse.getInstance());
            finish();
        } else {
            showToast(stringResponse.getErrorMsg());
        }
    }

    @Override
    public void onNetworkError(int requestCode, NetError error) {
        super.onNetworkError(requestCode, error);
        dismissLoadingDialog();
        // A network error also leaves the screen open for another try.
        showToast("登录失败，请稍后重试");
    }
}
