/*
 * Gender picker popup that either returns the choice directly or saves it to the server first.
 * Picking the current gender just closes the popup. In force mode the new value is returned at
 * once under "gender". Otherwise updateGender sends an update-user request, and the success
 * callback returns the value. The values used are 1 (男) and 2 (女).
 */
package open.school.app.activity.popup;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;

import open.school.app.R;
import open.school.app.activity.base.BasePopupActivity;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.BaseResponse;
import open.school.app.network.response.JsonParser;
import open.school.app.post.user.UpdateUser;

public class ChooseGenderActivity extends BasePopupActivity {

    /**
     * Current gender from the caller, defaulting to 1; it is compared with the tapped option so
     * that an unchanged pick closes the popup without a request.
     */
    private int mOldGender = 1;
    /**
     * When true, no request is made and the caller receives the chosen value to handle itself.
     */
    private boolean mForce;
    /**
     * Set by updateGender and read in onNetworkSuccess to fill the result intent.
     */
    private int mChooseGender = 1;
    private String mUserId;


    @Override
    public void findViews() {

    }

    @Override
    public void initData() {
        mOldGender = getIntent().getIntExtra("gender", 1);
        mForce = getIntent().getBooleanExtra("force", false);
        mUserId = getIntent().getStringExtra("user_id");

    }

    @Override
    public void setViewsValue() {
        setCanceledOnTouchOutside();
        setOnClickListener(R.id.popup_tv_male, R.id.popup_tv_female, R.id.popup_tv_cancel);
    }

    @Override
    public int getContentViewId() {
        return R.layout.popup_choose_gender;
    }

    @Override
    public Object onNetworkResponse(int requestId, NetworkResponse response) {
        return JsonParser.parseBaseResponse(response.getText());
    }

    @Override
    public void onNetworkSuccess(int requestId, Object data) {
        BaseResponse response = (BaseResponse) data;
        // The server's message is shown whether or not the update succeeded. Only success sets
        // RESULT_OK, and the popup closes in both cases.
        showToast(response.getErrorMsg());
        dismissLoadingDialog();

        if (response.isSuccess()) {
            Intent intent = new Intent();
            intent.putExtra("gender", mChooseGender);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void onNetworkError(int requestId, NetError error) {
        // A network error closes the popup without setting a result, so the caller keeps the old
        // gender.
        super.onNetworkError(requestId, error);
        showToast("修改失败，请稍后再试！");
        finish();
    }

    private void updateGender(int gender) {
        UpdateUser request = new UpdateUser.Builder()
                .gender("" + gender)
                .userId(mUserId)
                .build();

        showLoadingDialog();
        // Without a user id the plain update endpoint is used, otherwise the by-id variant.
        if (TextUtils.isEmpty(mUserId)) {
            exeNetworkRequest(0, NetworkRequestFactory.updateUser(request));
        } else {
            exeNetworkRequest(0, NetworkRequestFactory.updateUserByUserId(request));
        }
        // Remembered for onNetworkSuccess, which puts it in the result intent.
        mChooseGender = gender;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.popup_tv_cancel:
                finish();
                break;
            case R.id.popup_tv_female://女
                if (mOldGender == 2) {
                    finish();
                } else {
                    if (mForce) {
                        Intent intent = new Intent();
                        intent.putExtra("gender", 2);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        updateGender(2);
                    }
                }
                break;
            case R.id.popup_tv_male://男
                if (mOldGender == 1) {
                    finish();
                } else {
                    if (mForce) {
                        Intent intent = new Intent();
                        intent.putExtra("gender", 1);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        updateGender(1);
                    }
                }
                break;

        }
        // Reports the click to the analytics helper after it is handled, for every branch
        // including cancel.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
