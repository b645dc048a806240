/*
 * Binds a phone number to the current user with an SMS code. Tapping get-code checks the phone and
 * shows a captcha dialog. A captcha result triggers the KGetCode request, and its success starts a
 * 60-second countdown driven by a Handler and sets mGetCode. Binding (the done button or the code
 * field's editor action) checks the phone, mGetCode and the code length, then sends KBindPhone. On
 * success the phone is stored and the screen either opens the main screen (when arriving from
 * "reset_password") or publishes update_user_phone. The skip button appears only for
 * "reset_password".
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
import open.school.app.activity.MainActivity;
import open.school.app.activity.base.BaseActivity;
import open.school.app.bean.CaptchaInfo;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.BaseResponse;
import open.school.app.network.response.JsonParser;
import open.school.app.sp.SpUser;
import open.school.app.utils.NumberUtil;
import open.school.app.views.CaptchaDialog;

public class BindPhoneActivity extends BaseActivity {
    /**
     * 手机号
     */
    private EditText mEtPhone;
    /**
     * 验证码
     */
    private EditText mEtCode;
    /**
     * 获取验证码 / 重新获取
     */
    private TextView mTvGetCode;
    /**
     * 跳过
     */
    private TextView mTvJump;
    /**
     * Request codes that pick the branch in onNetworkSuccess.
     */
    private final int KGetCode = 0;
    private final int KBindPhone = 1;
    /**
     * The what value of the countdown tick message.
     */
    private final int KMsgCount = 1;
    /**
     * Overwritten with the field text on every get-code tap and every bind attempt, and then saved
     * as "phone" after a successful bind.
     */
    private String mPhone;
    /**
     * 标识是否已获取验证码
     */
    private boolean mGetCode;
    private Handler mHandler;

    private String userId;
    /**
     * Seconds left before another code may be requested; 0 means no countdown is running.
     */
    private int mTimeCount = 0;
    private ImageView mIvPhone;
    private ImageView mIvCode;
    private View mViewPhone;
    private View mViewCode;
    /**
     * 从哪个页面来的
     */
    private String from = "";

    @Override
    public void initData() {
        // Each tick with a count above 0 decrements, schedules the next tick and shows the
        // remaining seconds. Starting at 60, the first tick shows "59秒后重新获取". At 1 it drops to 0,
        // shows "0秒后重新获取" and schedules one last tick, which restores "重新获取" and stops. That is
        // about 61 seconds in all.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (mTimeCount > 0) {
                    --mTimeCount;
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
        getTitleBar().addTextViewMid("绑定手机号");
    }

    @Override
    public void findViews() {

        if (getIntent() != null) {
            // This can be null when no "from" extra was sent; later checks use TextUtils.isEmpty,
            // which accepts null.
            from = getIntent().getStringExtra("from");
        }

        mIvPhone = findViewById(R.id.bind_iv_phone);
        mTvJump = findViewById(R.id.tv_jump);
        mEtPhone = findViewById(R.id.bind_et_phone);
        mViewPhone = findViewById(R.id.bind_view_phone);
        mIvCode = findViewById(R.id.bind_iv_code);
        mEtCode = findViewById(R.id.bind_et_code);
        mTvGetCode = findViewById(R.id.bind_tv_code);
        mViewCode = findViewById(R.id.bind_view_code);
    }

    @Override
    public void setViewsValue() {
        userId = SpUser.getInstance().getString("user_id");
        setOnClickListener(R.id.bind_tv_code, R.id.bind_tv_done, R.id.tv_jump);

        //判断从哪个页面过来的 如果过来的该页面的key值是reset_password则可显示跳过布局 否则不显示跳过布局
        if (!TextUtils.isEmpty(from) && from.equals("reset_password")) {
            showView(mTvJump);
        } else {
            goneView(mTvJump);
        }

        // The phone and code watchers only switch icon and underline colour between the empty and
        // non-empty styles.
        mEtPhone.addTextChangedListener(new TextChangedWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)) {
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
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)) {
                    mIvCode.setImageResource(R.mipmap.bind_icon_code_n);
                    mViewCode.setBackgroundColor(ResLoader.getColor(R.color.c_d6));
                } else {
                    mIvCode.setImageResource(R.mipmap.bind_icon_code_s);
                    mViewCode.setBackgroundColor(ResLoader.getColor(R.color.c_00bb72));
                }
            }
        });
        // Any editor action on the code field tries to bind; returning false leaves the default
        // action handling in place.
        mEtCode.setOnEditorActionListener((v, actionId, event) -> {
            bindPhone();
            return false;
        });
    }

    private void bindPhone() {
        mPhone = mEtPhone.getText().toString();
        if (TextUtils.isEmpty(mPhone)) {
            showToast("手机号不能为空");
            return;
        }
        if (!NumberUtil.isPhoneNumber(mPhone)) {
            showToast("手机号不正确");
            return;
        }
        // mGetCode becomes true only after a successful KGetCode response.
        if (!mGetCode) {
            showToast("请先获取验证码");
            return;
        }
        String code = mEtCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast("验证码错误");
            return;
        }
        // Codes shorter than 4 characters get the same message as an empty code.
        if (code.length() < 4) {
            showToast("验证码错误");
            return;
        }
        showLoadingDialog();
        exeNetworkRequest(KBindPhone, NetworkRequestFactory.bindUserPhone(mPhone, code));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bind_tv_code: {
                hideKeyboard();
                mPhone = mEtPhone.getText().toString();
                if (TextUtils.isEmpty(mPhone)) {
                    showToast("手机号不能为空");
                    return;
                }
                if (!NumberUtil.isPhoneNumber(mPhone)) {
                    showToast("手机号不正确");
                    return;
                }
                // While the countdown runs, the tap is ignored after the phone checks pass, with
                // no message.
                if (mTimeCount > 0) {
                    return;
                }
                showCaptchaDialog();
                break;
            }
            case R.id.tv_jump: {
                startActivity(MainActivity.class);
                finish();
                break;
            }
            case R.id.bind_tv_done: {
                hideKeyboard();
                bindPhone();
                break;
            }
        }
    }

    private void sendCode(String code, String captchaId) {
        showLoadingDialog();
        // The 1 is passed to sendPhoneCode as is, along with the stored user id and the captcha
        // values.
        exeNetworkRequest(KGetCode,
                NetworkRequestFactory.sendPhoneCode(userId, mPhone, code, 1, captchaId));
    }

    private void showCaptchaDialog() {
        CaptchaDialog dialog = new CaptchaDialog(this, R.style.MyDialog2);
        dialog.setCaptchaDialogListener(new CaptchaDialog.CaptchaDialogListener() {
            @Override
            public void onSuccess(String result) {
                dialog.dismiss();
                // An empty captcha result closes the dialog without sending a code, and onFailed
                // and onMaxFailed do nothing.
                if (!TextUtils.isEmpty(result)) {
                    CaptchaInfo info = new Gson().fromJson(result, CaptchaInfo.class);
                    sendCode(info.getCode(), info.getCaptchaId());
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
    public Object onNetworkResponse(int requestCode, NetworkResponse response) {
        // Both requests are parsed as a plain BaseResponse.
        return JsonParser.parseBaseResponse(response.getText());
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object data) {
        dismissLoadingDialog();
        BaseResponse response = (BaseResponse) data;
        if (requestCode == KGetCode) {
            if (!response.isSuccess()) {
                showToast(response.getErrorMsg());
                return;
            }
            // The countdown starts only on success; the first tick comes one second later.
            mTimeCount = 60;
            mHandler.sendEmptyMessageDelayed(KMsgCount, 1000);
            mGetCode = true;
        } else {
            if (!response.isSuccess()) {
                showToast(response.getErrorMsg());
                return;
            }
            showToast("绑定成功");
            SpUser instance = SpUser.getInstance();
            // Both values are saved before update_user_phone is published, so PhoneActivity reads
            // the new number when it refreshes.
            instance.save("phone_validate", true);
            instance.save("phone", mPhone);

            //从reset_password页面过来则进入主页，否则通知手机号已更新
            if (!TextUtils.isEmpty(from) && from.equals("reset_password")) {
                startActivity(MainActivity.class);
            } else {
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.update_user_phone);
            }

            finish();
        }
    }

    @Override
    public void finish() {
        // Every way of closing the screen hides the keyboard first.
        hideKeyboard();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // Clears pending ticks so the countdown stops touching views once the activity is
            // destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    private void hideKeyboard() {
        InputUtil.hideKeyboardIfShow(mEtPhone);
        InputUtil.hideKeyboardIfShow(mEtCode);
    }

    @Override
    public void onNetworkError(int requestCode, NetError e) {
        super.onNetworkError(requestCode, e);
        // On error no countdown starts and mGetCode is unchanged, so the user can request a code
        // again at once.
        dismissLoadingDialog();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_bind_phone;
    }

}
