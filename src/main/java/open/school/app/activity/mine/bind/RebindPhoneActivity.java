/*
 * Lets a signed-in user replace their bound phone number in two steps: request an SMS code for the
 * new number, then submit the number together with the code. Tapping the code button validates the
 * number and opens a CaptchaDialog. A passed captcha triggers the code request, and a successful
 * reply starts a 60-step countdown driven by mHandler. Tapping done checks the inputs and sends
 * the rebind request. Both replies arrive in onNetworkSuccess, which tells them apart by request
 * id; a successful rebind stores the new number in SpUser and publishes a user-phone update.
 */
package open.school.app.activity.mine.bind;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.tools.TextChangedWatcher;
import lib.self.util.res.ResLoader;
import lib.self.utils.InputUtil;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.base.BaseActivity;
import open.school.app.bean.CaptchaInfo;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.BaseResponse;
import open.school.app.network.response.JsonParser;
import open.school.app.sp.SpUser;
import open.school.app.utils.NumberUtil;
import open.school.app.views.CaptchaDialog;

public class RebindPhoneActivity extends BaseActivity {
    private ImageView mIvPhone;
    private TextView mBindPhone;
    private EditText mEtPhone;
    private View mViewPhone;
    private ImageView mIvCode;
    private EditText mEtCode;
    private TextView mTvGetCode;
    private View mViewCode;
    private String userId;

    /**
     * Request ids for exeNetworkRequest; onNetworkSuccess compares only against KGetCode, so every
     * other id is treated as the rebind reply. KMsgCount shares the value 1 with KBindPhone, but
     * it is only ever used as a Handler message code, so the two do not meet.
     */
    private final int KGetCode = 0;
    private final int KBindPhone = 1;
    private final int KMsgCount = 1;


    private Handler mHandler;

    @Override
    public void initData() {
        // Countdown: each message decrements mTimeCount, queues the next message one second later
        // and shows the remaining seconds. Starting from 60, the label reads 59 after 1 s and 0
        // after 60 s; the message at 61 s finds 0, shows the retry text in the accent colour and
        // queues nothing more.
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                if (mTimeCount > 0) {
                    mTimeCount--;
                    mHandler.sendEmptyMessageDelayed(KMsgCount, 1000);
                    mTvGetCode.setText(mTimeCount + "秒后重新获取");
                    mTvGetCode.setTextColor(ResLoader.getColor(R.color.c_d6));

                } else {
                    mTvGetCode.setText("重新获取");
                    mTvGetCode.setTextColor(ResLoader.getColor(R.color.c_00bb72));
                }
            }
        };
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("修改手机号");
    }

    @Override
    public void findViews() {
        mIvPhone = (ImageView) findViewById(R.id.bind_iv_phone);
        mBindPhone = (TextView) findViewById(R.id.tv_bind_phone);
        mEtPhone = (EditText) findViewById(R.id.bind_et_phone);
        mViewPhone = findViewById(R.id.bind_view_phone);

        mIvCode = (ImageView) findViewById(R.id.bind_iv_code);
        mEtCode = (EditText) findViewById(R.id.bind_et_code);
        mTvGetCode = (TextView) findViewById(R.id.bind_tv_code);
        mViewCode = findViewById(R.id.bind_view_code);
    }

    @Override
    public void setViewsValue() {
        // The stored user id is sent with every code request in sendCode.
        userId = SpUser.getInstance().getString("user_id");
        setOnClickListener(R.id.bind_tv_code, R.id.bind_tv_done);

        // Shows the currently bound number with its middle digits hidden by NumberUtil.
        mBindPhone.setText(NumberUtil.hidePhoneNumberMid(SpUser.getInstance().getString("phone")));
        // Both watchers switch the field's icon and underline between the idle grey and the accent
        // green depending on whether the field is empty.
        mEtPhone.addTextChangedListener(new TextChangedWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    mIvPhone.setImageResource(R.mipmap.bind_icon_account_n);
                    mViewPhone.setBackgroundColor(ResLoader.getColor(R.color.c_d6));
                } else {

                    mIvPhone.setImageResource(R.mipmap.bind_icon_account_s);
                    mViewPhone.setBackgroundColor(ResLoader.getColor(R.color.c_00bb72));
                }
            }
        });
        mEtCode.addTextChangedListener(new TextChangedWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    mIvCode.setImageResource(R.mipmap.bind_icon_code_n);
                    mViewCode.setBackgroundColor(ResLoader.getColor(R.color.c_d6));
                } else {

                    mIvCode.setImageResource(R.mipmap.bind_icon_code_s);
                    mViewCode.setBackgroundColor(ResLoader.getColor(R.color.c_00bb72));
                }

            }
        });
    }

    /**
     * Checks run in this order and stop at the first failure with a toast: phone empty, phone
     * format, no code requested yet, code empty, code shorter than 4 characters. The phone is read
     * again here, so the rebind uses whatever the field holds at the moment done is tapped.
     */
    private void rebindPhone() {
        mPhone = mEtPhone.getText().toString();
        String code = mEtCode.getText().toString();
        if (TextUtils.isEmpty(mPhone)) {
            showToast("手机号不能为空");
            return;
        }
        if (!NumberUtil.isPhoneNumber(mPhone)) {
            showToast("手机号不正确");
            return;
        }
        // mGetCode becomes true only after a successful code-send reply and is never reset during
        // this screen.
        if (!mGetCode) {
            showToast("请先获取验证码");
            return;
        }
        if (TextUtils.isEmpty(code)) {

            showToast("验证码错误");
            return;
        }
        if (code.length() < 4) {
            showToast("验证码错误");
            return;
        }
        showLoadingDialog();
        exeNetworkRequest(KBindPhone, NetworkRequestFactory.rebindUserPhone(mPhone, code));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bind_tv_code:
                hideKeyboard();
                // mPhone is stored here because sendCode reads it later, once the captcha has
                // passed.
                mPhone = mEtPhone.getText().toString();
                if (TextUtils.isEmpty(mPhone)) {
                    showToast("手机号不能为空");
                    return;
                }
                if (!NumberUtil.isPhoneNumber(mPhone)) {
                    showToast("手机号不正确");
                    return;
                }
                // While the countdown is running, taps are ignored without a toast.
                if (mTimeCount > 0) {
                    return;
                }

                showCaptchaDialog();
                break;
            case R.id.bind_tv_done:
                hideKeyboard();
                rebindPhone();
                break;
        }
    }

    private boolean mGetCode;
    /**
     * Receives the captcha code as sessionId and the captcha id as nonStr, in that order, and
     * forwards both with the user id, the new phone and the fixed value 1.
     */
    private void sendCode(String sessionId,String nonStr) {
        showLoadingDialog();
        exeNetworkRequest(KGetCode, NetworkRequestFactory.sendPhoneCode(userId, mPhone, sessionId, 1, nonStr));
    }
    private void showCaptchaDialog() {
        CaptchaDialog dialog = new CaptchaDialog(this, R.style.MyDialog2);
        dialog.setCaptchaDialogListener(new CaptchaDialog.CaptchaDialogListener() {
            @Override
            public void onSuccess(String json) {
                // The dialog is closed before parsing. An empty json string sends no code request,
                // and the button stays available.
                dialog.dismiss();
                if (!TextUtils.isEmpty(json)) {
                    Gson mGson = new Gson();
                    CaptchaInfo captchaInfo = mGson.fromJson(json,CaptchaInfo.class);
                    sendCode(captchaInfo.getCode(),captchaInfo.getCaptchaId());
                }
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onMaxFailed() {

            }
        });
        dialog.show();
    }

    @Override
    public Object onNetworkResponse(int requestId, NetworkResponse response) {
        // Every reply body, for either request, is parsed into a BaseResponse; onNetworkSuccess
        // casts it back.
        return JsonParser.parseBaseResponse(response.getText());
    }

    private int mTimeCount = 0;
    private String mPhone;
    @Override
    public void onNetworkSuccess(int requestId, Object result) {
        dismissLoadingDialog();
        BaseResponse baseResponse = (BaseResponse) result;
        if (requestId == KGetCode) {
            if (!baseResponse.isSuccess()) {

                showToast(baseResponse.getErrorMsg());
            }else {
                // A successful send unlocks the done step and starts the countdown at 60; the
                // first tick comes one second later.
                mGetCode = true;
                mTimeCount = 60;
                mHandler.sendEmptyMessageDelayed(KMsgCount, 1000);
            }
        }else {

            if (!baseResponse.isSuccess()) {
                showToast(baseResponse.getErrorMsg());
            } else {
                showToast("绑定成功");
                SpUser spUser = SpUser.getInstance();
                // Marks the phone as validated and stores the new number so other screens read it
                // from SpUser, then notifies listeners of the change.
                spUser.save("phone_validate", true);
                spUser.save("phone", mPhone);
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.update_user_phone);
                // The screen closes after a 1000 ms delay rather than at once.
                new Handler().postDelayed(() -> {finish();}, 1000);
            }

        }
    }
    @Override
    public void finish() {
        // Hides the keyboard for both fields before the activity closes, whatever path leads to
        // finish.
        hideKeyboard();
        super.finish();
    }

    private void hideKeyboard() {
        InputUtil.hideKeyboardIfShow(mEtPhone);
        InputUtil.hideKeyboardIfShow(mEtCode);
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // Drops pending countdown messages so the handler stops touching views after destroy.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onNetworkError(int requestId, NetError error) {
        super.onNetworkError(requestId, error);
        // Closes the loading dialog that both request paths opened.
        dismissLoadingDialog();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_rebind_phone;
    }
}
