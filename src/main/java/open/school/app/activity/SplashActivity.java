/*
 * Decides where the app goes after the splash screen. It first finishes a duplicate launcher entry
 * when the task already has activities. It then shows the privacy-policy dialog unless consent was
 * saved for the current version code. Finally it routes to login, the new-version tip screen or
 * the main screen. That choice depends on the stored token, the one-click-login flag and the last
 * recorded version code.
 */
package open.school.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import lib.self.ex.activity.SplashActivityEx;
import lib.self.utils.DeviceUtil;

import open.school.app.App;
import open.school.app.R;
import open.school.app.dialog.BaseDialog;
import open.school.app.dialog.PrivacyPolicyDialog;
import open.school.app.sp.SpConfig;
import open.school.app.sp.SpUser;
import open.school.app.utils.InitThirdPartySdkUtils;

public class SplashActivity extends SplashActivityEx {
    @Override
    public int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    public void findViews() {
        super.findViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status flag is reset before super.onCreate runs, so base-class startup already sees
        // the value 0.
        App.mAppStatus = 0;
        super.onCreate(savedInstanceState);
        // app登录之后点击回退按钮才进入该Splash页面处理
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                // 点击手机回退按钮，由launch带入Main，finish掉
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        // The stored value is the version code at the time of consent, with -1 meaning none. Any
        // version change therefore shows the dialog again: consent saved at 300 does not match a
        // current code of 301.
        int mIsAgreePrivatePolicyVersionCode = SpUser.getInstance().getInt("is_agree_private_policy_version_code", -1);
        if (mIsAgreePrivatePolicyVersionCode == DeviceUtil.getAppVersionCode()) {
            // 已经同意过
            goNext();
        } else {
            privacyPolicyDialog();
        }
    }

    @Override
    protected void goPast() {
        afterAgreePrivacyPolicyDialog();
    }

    private void afterAgreePrivacyPolicyDialog() {
        // user_token不为空并且未退出登录则为登录状态，否则跳转登录页
        String mUserToken = SpUser.getInstance().getString("user_token");
        // A missing flag counts as true, so a stored token alone is enough to be treated as logged
        // in.
        boolean mIsCanOneClickLogin = SpUser.getInstance().getBoolean("can_one_click_login", true);
        if (TextUtils.isEmpty(mUserToken)) {
            // 未登录或三方登录未绑定手机号
            startActivity(LoginActivity.class);
        } else if (mIsCanOneClickLogin) {
            // 旧版本升级的老用户特殊处理，需重新登录
            if (DeviceUtil.getAppVersionCode() > SpConfig.getInstance().getInt("last_version") && DeviceUtil.getAppVersionCode() <= 409) {
                // Example: if last_version is 405 and the current code is 408, the token is
                // cleared and the user must log in again. A current code above 409 skips this, as
                // does a version that has not changed.
                SpUser.getInstance().save("user_token", "");
                startActivity(LoginActivity.class);
            } else {
                // 已登录
                SpConfig.getInstance().save("temp_term_id", SpUser.getInstance().getInt("term_id"));
                SpUser.getInstance().save("is_has_plan_category", SpUser.getInstance().getBoolean("is_has_plan_category_current_Term"));
                SpUser.getInstance().save("is_current_type", SpUser.getInstance().getBoolean("is_current_type_temp"));
                if (DeviceUtil.getAppVersionCode() > SpConfig.getInstance().getInt("last_version")) {
                    // 版本更新，提示版本更新内容
                    startActivity(NewTipActivity.class);
                } else {
                    startActivity(MainActivity.class);
                }
            }
        } else {
            // 登录后绑定的手机号可能会与后台不一致，需要完善手机号
            startActivity(LoginActivity.class);
        }
    }

    // 隐私政策弹框：1 拒绝并退出，2 同意后初始化三方SDK并继续
    private void privacyPolicyDialog() {
        PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(this);
        dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onDialogClick(int which) {
                // Button 1 closes the dialog and the splash without saving anything, so the next
                // launch asks again.
                if (1 == which) {
                    dialog.dismiss();
                    finish();
                } else if (2 == which) {
                    // Third-party SDKs are started only after consent, and the consent version is
                    // saved before routing so the next launch skips the dialog.
                    InitThirdPartySdkUtils.initSdk(getApplication());
                    SpUser.getInstance().save("is_agree_private_policy_version_code", DeviceUtil.getAppVersionCode());
                    afterAgreePrivacyPolicyDialog();
                    dialog.dismiss();
                    finish();
                }
            }
        });
        dialog.show();
    }
}
