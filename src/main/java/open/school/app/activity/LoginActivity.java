/*
 * Runs the sign-in screen with three panels, only one visible at a time through showPanel: account
 * and password, phone plus SMS code, and forgotten-password reset. Each button checks its inputs
 * and then sends a request tagged with a K* request code. onNetworkResponse parses the reply by
 * that code, and onNetworkSuccess and onNetworkError branch on the same code. SMS codes are
 * requested only after a captcha dialog passes, and each accepted send starts a 60-second
 * CodeTimer on the main-thread handler. A reset must go in order: look up the bound phone, send a
 * code, check the code, then set the encrypted new password.
 */
package open.school.app.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.util.encrypt.AesCbcUtil;
import lib.self.utils.DeviceUtil;
import lib.self.utils.InputUtil;

import open.school.app.Const;
import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.base.BaseActivity;
import open.school.app.activity.mine.setting.ResetPasswordActivity;
import open.school.app.activity.user.ForceEditUserInfoActivity;
import open.school.app.bean.CaptchaInfo;
import open.school.app.bean.mine.LoginUserInfo;
import open.school.app.bean.password.PhoneInfo;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.BaseResponse;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.LoginResponse;
import open.school.app.network.response.password.PhoneInfoResponse;
import open.school.app.services.PushCIdService;
import open.school.app.sp.SpConfig;
import open.school.app.sp.SpUser;
import open.school.app.utils.NumberUtil;
import open.school.app.utils.UserInfoUtil;
import open.school.app.utils.Utils;
import open.school.app.views.CaptchaDialog;

/**
 * 登录: 账号密码登录, 手机号+短信验证码登录 (先过安全验证), 忘记密码 (按账号查绑定手机, 短信验证后设置新密码).
 * 登录成功后保存会话 {@link UserInfoUtil#saveUserInfo}, 再按保存的标志进入
 * 完善个人信息 / 强制修改密码 / 新功能引导 / 主页.
 */
public class LoginActivity extends BaseActivity {
    /**
     * Request codes passed to exeNetworkRequest and handed back to the network callbacks. Each
     * value must stay distinct, because onNetworkResponse and onNetworkSuccess both switch on
     * them.
     */
    private static final int KLogin = 0;
    private static final int KSmsLogin = 1;
    private static final int KSendLoginCode = 2;
    private static final int KGetPhone = 3;
    private static final int KSendForgetCode = 4;
    /**
     * KCheckCode and KSetPassword are chained: a successful KCheckCode reply is what sends
     * KSetPassword.
     */
    private static final int KCheckCode = 5;
    private static final int KSetPassword = 6;

    /**
     * 短信验证码用途 (发送验证码接口的type): 1 是绑定手机 (BindPhoneActivity), 2 找回密码, 3 短信登录
     */
    private static final int KCodeTypeForget = 2;
    private static final int KCodeTypeLogin = 3;

    /**
     * Number of ticks CodeTimer counts down. It ticks once per second, so the button shows 60 down
     * to 1 and then the retry text.
     */
    private static final int KCountDown = 60;

    /**
     * Only one of these panels is VISIBLE at a time; showPanel sets the other two to GONE.
     */
    private View mLayoutPassword;
    private View mLayoutSms;
    private View mLayoutForget;

    private EditText mEtName;
    private EditText mEtPassword;

    private EditText mEtPhone;
    private EditText mEtSmsCode;
    private TextView mTvGetSmsCode;

    private EditText mEtForgetName;
    private TextView mTvForgetPhone;
    private EditText mEtForgetCode;
    private TextView mTvForgetGetCode;
    private EditText mEtForgetPassword;
    private EditText mEtForgetPasswordAgain;

    /**
     * Main-looper handler shared by both CodeTimers. onDestroy clears it, so no tick touches the
     * views after the screen is gone.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * One timer per get-code button, so the login countdown and the reset countdown run
     * independently. Both are created in setViewsValue and are null before it runs.
     */
    private CodeTimer mLoginTimer;
    private CodeTimer mForgetTimer;

    /**
     * 本次密码登录用的账号和密码, 登录成功后保存, 下次自动带出
     */
    private String mLoginName;
    private String mLoginPassword;
    /**
     * 短信登录已获取验证码的手机号
     */
    private String mSmsPhone;

    /**
     * 找回密码: 账号, 绑定的手机号与用户id (按账号查询得到)
     */
    private String mForgetName;
    /**
     * Set only by a successful KGetPhone reply, and cleared again by findPhone. checkForgetPhone
     * treats an empty value as "no lookup done".
     */
    private String mForgetPhone;
    /**
     * May be empty even when a phone was found. In that case getForgetCode falls back to
     * mForgetName as the user key.
     */
    private String mForgetUserId;
    /**
     * Holds the code and the new password between the KCheckCode request and the KSetPassword
     * request chained after it.
     */
    private String mForgetCode;
    private String mForgetNewPassword;

    @Override
    public int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public void initTitleBar() {
        // 登录页是入口, 没有返回键
        getTitleBar().addTextViewMid(R.string.login_title);
    }

    @Override
    public void findViews() {
        mLayoutPassword = findViewById(R.id.login_layout_password);
        mLayoutSms = findViewById(R.id.login_layout_sms);
        mLayoutForget = findViewById(R.id.login_layout_forget);

        mEtName = findViewById(R.id.login_et_name);
        mEtPassword = findViewById(R.id.login_et_password);

        mEtPhone = findViewById(R.id.login_et_phone);
        mEtSmsCode = findViewById(R.id.login_et_sms_code);
        mTvGetSmsCode = findViewById(R.id.login_tv_get_sms_code);

        mEtForgetName = findViewById(R.id.forget_et_name);
        mTvForgetPhone = findViewById(R.id.forget_tv_phone);
        mEtForgetCode = findViewById(R.id.forget_et_code);
        mTvForgetGetCode = findViewById(R.id.forget_tv_get_code);
        mEtForgetPassword = findViewById(R.id.forget_et_password);
        mEtForgetPasswordAgain = findViewById(R.id.forget_et_password_again);
    }

    @Override
    public void setViewsValue() {
        // The timers are built here because findViews has already bound their TextViews. The saved
        // account then prefills the name field, and the password panel is shown first.
        mLoginTimer = new CodeTimer(mTvGetSmsCode);
        mForgetTimer = new CodeTimer(mTvForgetGetCode);
        setOnClickListener(
                R.id.login_tv_login,
                R.id.login_tv_to_sms,
                R.id.login_tv_forget,
                R.id.login_tv_get_sms_code,
                R.id.login_tv_sms_login,
                R.id.login_tv_to_password,
                R.id.forget_tv_find_phone,
                R.id.forget_tv_get_code,
                R.id.forget_tv_done,
                R.id.forget_tv_back);

        // 上次登录的账号 (the password is not kept on the device)
        SpUser spUser = SpUser.getInstance();
        mEtName.setText(spUser.getString("login_name"));
        showPanel(mLayoutPassword);
    }

    /**
     * A view that is none of the three panels would hide all of them. GONE is used rather than
     * INVISIBLE, so hidden panels take no space.
     */
    private void showPanel(View panel) {
        mLayoutPassword.setVisibility(panel == mLayoutPassword ? View.VISIBLE : View.GONE);
        mLayoutSms.setVisibility(panel == mLayoutSms ? View.VISIBLE : View.GONE);
        mLayoutForget.setVisibility(panel == mLayoutForget ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Every button that sends a request hides the keyboard first. Opening the reset panel
        // copies the current account into its own account field. super.onClick runs after every
        // branch, including ids that match none of them.
        int id = v.getId();
        if (id == R.id.login_tv_login) {
            hideKeyboard();
            login();
        } else if (id == R.id.login_tv_to_sms) {
            showPanel(mLayoutSms);
        } else if (id == R.id.login_tv_to_password || id == R.id.forget_tv_back) {
            showPanel(mLayoutPassword);
        } else if (id == R.id.login_tv_forget) {
            mEtForgetName.setText(mEtName.getText());
            showPanel(mLayoutForget);
        } else if (id == R.id.login_tv_get_sms_code) {
            hideKeyboard();
            getLoginCode();
        } else if (id == R.id.login_tv_sms_login) {
            hideKeyboard();
            smsLogin();
        } else if (id == R.id.forget_tv_find_phone) {
            hideKeyboard();
            findPhone();
        } else if (id == R.id.forget_tv_get_code) {
            hideKeyboard();
            getForgetCode();
        } else if (id == R.id.forget_tv_done) {
            hideKeyboard();
            resetPassword();
        }
        super.onClick(v);
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object obj) {
        // 登录页本身就是重新登录的去处, 不因其他设备登录而关闭
    }

    @Override
    public void onBackPressed() {
        // 短信登录和找回密码先回到账号密码登录
        if (mLayoutPassword.getVisibility() != View.VISIBLE) {
            showPanel(mLayoutPassword);
        } else {
            super.onBackPressed();
        }
    }

    //################################ 账号密码登录 ################################

    private void login() {
        // Both fields are trimmed, so input made only of spaces counts as empty.
        String name = mEtName.getText().toString().trim();
        String password = mEtPassword.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        // Kept for afterLogin, which saves mLoginName as the remembered account only once login
        // succeeds.
        mLoginName = name;
        mLoginPassword = password;
        showLoadingDialog();
        // 账号和本机IP由请求工厂做Base64, 密码原样交给它
        exeNetworkRequest(KLogin, NetworkRequestFactory.userLogin(name, password, this));
    }

    //################################ 短信登录 ################################

    /**
     * 手机号为空或不正确时提示, 返回 false
     */
    private boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号不能为空");
            return false;
        }
        if (!NumberUtil.isPhoneNumber(phone)) {
            showToast("手机号不正确");
            return false;
        }
        return true;
    }

    private void getLoginCode() {
        // Steps go in this order: check the phone, refuse while the countdown runs, then send only
        // after the captcha passes. The lambda uses the phone read here, so editing the field
        // while the captcha is open does not change the number that is sent.
        String phone = mEtPhone.getText().toString().trim();
        if (!checkPhone(phone)) {
            return;
        }
        // 倒计时中不能重复获取
        if (mLoginTimer.isCounting()) {
            return;
        }
        showCaptchaDialog(info -> {
            mSmsPhone = phone;
            showLoadingDialog();
            // The captcha's code and id go with the request, with type KCodeTypeLogin marking it
            // as an SMS-login code.
            exeNetworkRequest(KSendLoginCode, NetworkRequestFactory.sendPhoneCodeWithoutUserId(phone, info.getCode(), KCodeTypeLogin, info.getCaptchaId()));
        });
    }

    private void smsLogin() {
        // Login needs the typed phone to equal the one a code was last requested for. Editing the
        // phone after requesting a code therefore shows 请先获取验证码. A failed send clears mSmsPhone,
        // which has the same effect.
        String phone = mEtPhone.getText().toString().trim();
        String code = mEtSmsCode.getText().toString().trim();
        if (!checkPhone(phone)) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        if (!phone.equals(mSmsPhone)) {
            showToast("请先获取验证码");
            return;
        }
        showLoadingDialog();
        exeNetworkRequest(KSmsLogin, NetworkRequestFactory.userLoginBySmsCode(phone, code, this));
    }

    //################################ 忘记密码 ################################

    private void findPhone() {
        String name = mEtForgetName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入账号");
            return;
        }
        // The old phone, user id and shown number are cleared before the request. A failed lookup
        // then leaves checkForgetPhone failing instead of reusing a number found for another
        // account.
        mForgetName = name;
        mForgetPhone = null;
        mForgetUserId = null;
        mTvForgetPhone.setText("");
        showLoadingDialog();
        exeNetworkRequest(KGetPhone, NetworkRequestFactory.getPhoneByLoginName(name));
    }

    /**
     * Guards both getForgetCode and resetPassword. An empty phone covers two cases: no lookup has
     * been made, or the account has no bound phone.
     */
    private boolean checkForgetPhone() {
        // 账号改过后要重新查询绑定的手机号
        if (TextUtils.isEmpty(mForgetPhone) || !mEtForgetName.getText().toString().trim().equals(mForgetName)) {
            showToast("请先查询账号绑定的手机号");
            return false;
        }
        return true;
    }

    private void getForgetCode() {
        // Works like getLoginCode: a running reset countdown blocks a resend, and the code is sent
        // only after the captcha passes, with type KCodeTypeForget.
        if (!checkForgetPhone() || mForgetTimer.isCounting()) {
            return;
        }
        showCaptchaDialog(info -> {
            showLoadingDialog();
            // Example: a lookup reply with a phone but an empty userID sends the code keyed by the
            // account name instead.
            String user = TextUtils.isEmpty(mForgetUserId) ? mForgetName : mForgetUserId;
            exeNetworkRequest(KSendForgetCode, NetworkRequestFactory.sendPhoneCode(user, mForgetPhone, info.getCode(), KCodeTypeForget, info.getCaptchaId()));
        });
    }

    private void resetPassword() {
        // The checks stop at the first failure, in this order: phone lookup, code, new password
        // present, Utils.isLetterDigit format, confirmation present, then both passwords equal.
        // Only after all of them pass are the code and password stored for the chained request.
        if (!checkForgetPhone()) {
            return;
        }
        String code = mEtForgetCode.getText().toString().trim();
        String password = mEtForgetPassword.getText().toString().trim();
        String again = mEtForgetPasswordAgain.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("请输入新密码");
            return;
        }
        if (!Utils.isLetterDigit(password)) {
            showToast("新密码格式错误");
            return;
        }
        if (TextUtils.isEmpty(again)) {
            showToast("请确认新密码");
            return;
        }
        if (!password.equals(again)) {
            showToast("两次输入不一致");
            return;
        }
        mForgetCode = code;
        mForgetNewPassword = password;
        showLoadingDialog();
        // 先校验验证码, 通过后再设置新密码
        exeNetworkRequest(KCheckCode, NetworkRequestFactory.checkPhoneCode(mForgetPhone, code));
    }

    //################################ 安全验证 ################################

    private interface OnCaptchaPassed {
        /**
         * Receives the captcha result parsed as CaptchaInfo. Its code and captcha id are sent with
         * the send-code request.
         */
        void onPassed(CaptchaInfo info);
    }

    private void showCaptchaDialog(OnCaptchaPassed passed) {
        // A new dialog is made on each call. On success it closes, and only a non-empty result
        // string is parsed from JSON and passed on; an empty result closes the dialog without
        // sending anything. A single failure does nothing here, and too many failures only show a
        // toast.
        CaptchaDialog dialog = new CaptchaDialog(this, R.style.MyDialog2);
        dialog.setCaptchaDialogListener(new CaptchaDialog.CaptchaDialogListener() {
            @Override
            public void onSuccess(String result) {
                dialog.dismiss();
                if (!TextUtils.isEmpty(result)) {
                    passed.onPassed(new Gson().fromJson(result, CaptchaInfo.class));
                }
            }

            @Override
            public void onFailed() {
            }

            @Override
            public void onMaxFailed() {
                showToast("验证失败次数过多，请稍后再试");
            }
        });
        dialog.show();
    }

    //################################ 网络 ################################

    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse response) {
        // The parser is chosen by request code. Both login kinds share the login parser and the
        // phone lookup has its own. Every other code (send, check, set password) yields a
        // BaseResponse. onNetworkSuccess casts to the matching type, so the two switches must
        // agree.
        switch (requestCode) {
            case KLogin:
            case KSmsLogin:
                return JsonParser.parseLogin(response.getText());
            case KGetPhone:
                return JsonParser.parsePhoneInfo(response.getText());
            default:
                return JsonParser.parseBaseResponse(response.getText());
        }
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object data) {
        // The loading dialog is dismissed for every code. KCheckCode shows it again when it chains
        // KSetPassword.
        dismissLoadingDialog();
        switch (requestCode) {
            case KLogin:
            case KSmsLogin: {
                LoginResponse response = (LoginResponse) data;
                // A successful reply with no instance still counts as a failure. An empty error
                // message falls back to the generic text.
                if (response.isSuccess() && response.getInstance() != null) {
                    // Only password login saves the typed account. SMS login takes the account
                    // from the returned user info.
                    afterLogin(response, requestCode == KLogin);
                } else {
                    showToast(TextUtils.isEmpty(response.getErrorMsg()) ? "登录失败" : response.getErrorMsg());
                }
                break;
            }
            case KGetPhone: {
                PhoneInfoResponse response = (PhoneInfoResponse) data;
                PhoneInfo info = response.getInstance();
                // There are three outcomes. If a phone is found, it is stored and shown masked
                // through NumberUtil.hidePhoneNumberMid. If the reply succeeds without a phone,
                // the account has none bound. Otherwise the server's message is shown.
                if (response.isSuccess() && info != null && !TextUtils.isEmpty(info.getPhone())) {
                    mForgetPhone = info.getPhone();
                    mForgetUserId = info.getUserID();
                    mTvForgetPhone.setText(getString(R.string.forget_phone_des, NumberUtil.hidePhoneNumberMid(mForgetPhone)));
                } else if (response.isSuccess()) {
                    showToast("该账号未绑定手机号，请联系管理员重置密码");
                } else {
                    showToast(response.getErrorMsg());
                }
                break;
            }
            case KSendLoginCode:
            case KSendForgetCode: {
                BaseResponse response = (BaseResponse) data;
                // The matching timer starts only after the server accepts the send, so after a
                // refused send the button can be used again at once.
                if (response.isSuccess()) {
                    showToast("验证码已发送");
                    (requestCode == KSendLoginCode ? mLoginTimer : mForgetTimer).start();
                } else {
                    if (requestCode == KSendLoginCode) {
                        // The phone is dropped so smsLogin asks for a new code instead of
                        // accepting one that was never sent.
                        mSmsPhone = null;
                    }
                    showToast(response.getErrorMsg());
                }
                break;
            }
            case KCheckCode: {
                BaseResponse response = (BaseResponse) data;
                if (!response.isSuccess()) {
                    showToast(response.getErrorMsg());
                    break;
                }
                // The new password is AES-encrypted only after the code checks out. If encryption
                // throws, encrypt returns null and the reset stops here.
                String encrypted = encrypt(mForgetNewPassword);
                if (encrypted == null) {
                    showToast("修改密码失败");
                    break;
                }
                showLoadingDialog();
                exeNetworkRequest(KSetPassword, NetworkRequestFactory.setPasswordByPhoneCode(mForgetName, mForgetPhone, mForgetCode, encrypted));
                break;
            }
            case KSetPassword: {
                BaseResponse response = (BaseResponse) data;
                // On success the account is remembered and the login fields are filled with the
                // new credentials. The code and password inputs of the reset panel are emptied.
                if (response.isSuccess()) {
                    showToast("密码重置成功，请登录");
                    SpUser.getInstance().save("login_name", mForgetName);
                    mEtName.setText(mForgetName);
                    mEtPassword.setText(mForgetNewPassword);
                    mEtForgetCode.setText("");
                    mEtForgetPassword.setText("");
                    mEtForgetPasswordAgain.setText("");
                    showPanel(mLayoutPassword);
                } else {
                    showToast(response.getErrorMsg());
                }
                break;
            }
        }
    }

    @Override
    public void onNetworkError(int requestCode, NetError error) {
        // After the base handling, login failures get a network hint. A failed SMS-login send also
        // clears mSmsPhone, just as a refused send does.
        super.onNetworkError(requestCode, error);
        dismissLoadingDialog();
        if (requestCode == KLogin || requestCode == KSmsLogin) {
            showToast("登录失败，请检查网络后重试");
        } else {
            if (requestCode == KSendLoginCode) {
                mSmsPhone = null;
            }
            showToast("网络异常，请稍后再试");
        }
    }

    /**
     * 保存会话, 再按保存的标志进入下一页
     */
    private void afterLogin(LoginResponse response, boolean byPassword) {
        // The session is saved first, then the remembered account, then the push client id service
        // is started. Routing reads its flags from SpUser only after saveUserInfo has run.
        SpUser spUser = SpUser.getInstance();
        UserInfoUtil.saveUserInfo(spUser, response);
        LoginUserInfo info = response.getInstance().getUserInfo();
        if (byPassword) {
            spUser.save("login_name", mLoginName);
            // the password is not kept: a copy left by an earlier version is cleared
            spUser.save("login_password", "");
        } else if (info != null && !TextUtils.isEmpty(info.getLoginName())) {
            spUser.save("login_name", info.getLoginName());
        }

        // 新会话重新上传个推 ClientId (退出登录时已清空)
        startService(new Intent(this, PushCIdService.class));

        // A required profile that is not yet complete comes first, then a password that was never
        // changed. Only when both pass is one-click login allowed. Example: app version code 12
        // against a stored last_version of 11 opens NewTipActivity instead of MainActivity.
        // finish() runs in every branch.
        if (spUser.getBoolean("force_update_user_info") && !spUser.getBoolean("is_already_perfect_information")) {
            // 先完善个人信息, 完成前不能一键登录
            spUser.save("can_one_click_login", false);
            startActivity(ForceEditUserInfoActivity.class);
        } else if (!spUser.getBoolean("is_change_password")) {
            // 从未修改过密码, 先强制修改
            spUser.save("can_one_click_login", false);
            Intent intent = new Intent(this, ResetPasswordActivity.class);
            intent.putExtra("force", true);
            startActivity(intent);
        } else {
            spUser.save("can_one_click_login", true);
            if (DeviceUtil.getAppVersionCode() > SpConfig.getInstance().getInt("last_version")) {
                startActivity(NewTipActivity.class);
            } else {
                startActivity(MainActivity.class);
            }
        }
        finish();
    }

    /**
     * Uses AesCbcUtil with the key Const.KAesKey. Any exception is printed and turned into null,
     * which the KCheckCode branch treats as a failed reset.
     */
    private static String encrypt(String password) {
        try {
            return AesCbcUtil.getEncrypt(password, Const.KAesKey);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void hideKeyboard() {
        // Covers every editable field on all three panels, so it works whichever panel is showing.
        InputUtil.hideKeyboardIfShow(mEtName);
        InputUtil.hideKeyboardIfShow(mEtPassword);
        InputUtil.hideKeyboardIfShow(mEtPhone);
        InputUtil.hideKeyboardIfShow(mEtSmsCode);
        InputUtil.hideKeyboardIfShow(mEtForgetName);
        InputUtil.hideKeyboardIfShow(mEtForgetCode);
        InputUtil.hideKeyboardIfShow(mEtForgetPassword);
        InputUtil.hideKeyboardIfShow(mEtForgetPasswordAgain);
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message, including the ticks of both
        // timers.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 获取验证码按钮的60秒倒计时
     */
    private class CodeTimer implements Runnable {
        /**
         * mCount is the number of seconds left. isCounting is true while it is above zero.
         */
        private final TextView mTv;
        private int mCount;

        CodeTimer(TextView tv) {
            mTv = tv;
        }

        boolean isCounting() {
            return mCount > 0;
        }

        void start() {
            // Any tick already queued is removed before run. Otherwise restarting would leave two
            // chains, and the text would change twice per second.
            mCount = KCountDown;
            mHandler.removeCallbacks(this);
            run();
        }

        @Override
        public void run() {
            // Each tick shows the count, decrements it and reposts itself one second later; at
            // zero it shows the retry text and stops. Example: start shows 60 at once and 1 after
            // 59 seconds, then the retry text after 60. isCounting turns false right after the
            // tick that shows 1.
            if (mCount > 0) {
                mTv.setText(getString(R.string.login_code_count_down, mCount));
                --mCount;
                mHandler.postDelayed(this, 1000);
            } else {
                mTv.setText(R.string.login_code_again);
            }
        }
    }
}
