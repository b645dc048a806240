/*
 * Settings screen that shows the image disk cache size and routes each settings row to another
 * screen or action. setViewsValue registers ten rows with the shared onClick switch and fills the
 * cache label. Logging out goes through a confirm dialog and then a network request with code 0.
 * Both the success and the error callback end in loginOut, which blanks the stored token,
 * publishes login_out, opens the login screen and finishes. A withdraw_agree global notification
 * also closes the screen.
 */
package open.school.app.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.igexin.sdk.PushManager;

import lib.self.fresco.NetworkImageView;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.utils.FileUtil;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.LoginActivity;
import open.school.app.activity.base.BaseActivity;
import open.school.app.activity.mine.setting.HelpActivity;
import open.school.app.activity.mine.setting.ResetPasswordActivity;
import open.school.app.activity.user.EditUserInfoActivity;
import open.school.app.activity.user.PrivacyPolicyActivity;
import open.school.app.dialog.GlobalDialog;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.sp.SpUser;
import open.school.app.utils.DialogUtil;

public class SettingsActivity extends BaseActivity {
    /**
     * 我的缓存
     */
    private TextView mTvCacheSize;

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(R.string.setting);
    }

    @Override
    public void findViews() {
        mTvCacheSize = findViewById(R.id.settings_tv_cache_size);
    }

    @Override
    public void setViewsValue() {
        setOnClickListener(
                R.id.settings_layout_user_info,
                R.id.settings_layout_clear,
                R.id.settings_layout_change_password,
                R.id.settings_layout_help,
                R.id.settings_layout_about,
                R.id.settings_layout_login_out,
                R.id.settings_layout_privacy,
                R.id.settings_layout_info_collection,
                R.id.settings_layout_third_sdk_info_collection,
                R.id.settings_layout_useAgreement);
        // Fresco's main disk cache is trimmed to its minimum first, so the size read next is the
        // size after that trim.
        Fresco.getImagePipelineFactory().getMainFileCache().trimToMinimum();
        long size = Fresco.getImagePipelineFactory().getMainFileCache().getSize();

        // A negative size is shown as a fixed "0MB" label instead of being passed to the
        // formatter.
        if (size >= 0) {
            mTvCacheSize.setText(FileUtil.formatFileSize(size));
        } else {
            mTvCacheSize.setText("0MB");
        }
    }

    /**
     * An error on the logout request still calls loginOut, so the local session is cleared whether
     * or not the server call succeeds.
     */
    @Override
    public void onNetworkError(int requestCode, NetError e) {
        super.onNetworkError(requestCode, e);
        dismissLoadingDialog();
        loginOut();
    }

    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse response) {
        // The parsed result is handed to onNetworkSuccess, which does not check it.
        return JsonParser.parseBaseResponse(response.getText());
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object data) {
        // Any delivered response logs out, whatever isSuccess reports; request code 0 is the only
        // request this screen sends.
        super.onNetworkSuccess(requestCode, data);
        dismissLoadingDialog();
        loginOut();
    }

    /**
     * The token is blanked and login_out is published before the login screen starts and this one
     * finishes, so listeners see the logout while the stack still holds this activity.
     */
    private void loginOut() {
        showToast("退出成功");
        SpUser.getInstance().save("user_token", "");
        GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.login_out);
        startActivity(LoginActivity.class);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Views not registered in setViewsValue never reach here, and unmatched ids fall through
        // and do nothing.
        switch (v.getId()) {
            case R.id.settings_layout_user_info: {
                startActivity(EditUserInfoActivity.class);
                break;
            }
            case R.id.settings_layout_third_sdk_info_collection: {
                // Several rows open the same policy screen and differ only in the integer "type"
                // extra (3, 2, 1 and 5 here).
                Intent intent = new Intent(this, PrivacyPolicyActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
            }
            //个人信息收集说明
            case R.id.settings_layout_info_collection: {
                Intent intent = new Intent(this, PrivacyPolicyActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            }
            //隐私政策
            case R.id.settings_layout_privacy: {
                String user_id = SpUser.getInstance().getString("user_id");
                Intent intent = new Intent(this, PrivacyPolicyActivity.class);
                // Only this row also passes the stored user_id, read from SpUser at click time.
                intent.putExtra("userID", user_id);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            }
            //用户协议
            case R.id.settings_layout_useAgreement: {
                Intent intent = new Intent(this, PrivacyPolicyActivity.class);
                intent.putExtra("type", 5);
                startActivity(intent);
                break;
            }
            case R.id.settings_layout_clear: {
                // The label is set to a fixed "0.0MB" after clearing rather than being measured
                // again.
                NetworkImageView.clearCaches();
                mTvCacheSize.setText("0.0MB");
                showToast("清理成功");
                break;
            }
            case R.id.settings_layout_change_password: {
                startActivity(ResetPasswordActivity.class);
                break;
            }
            //   帮助与反馈
            case R.id.settings_layout_help: {
                startActivity(HelpActivity.class);
                break;
            }
            case R.id.settings_layout_about: {
                startActivity(AboutActivity.class);
                break;
            }
            case R.id.settings_layout_login_out: {
                // Logout is not started here; it waits for the dialog callback.
                GlobalDialog dialogDemo = DialogUtil.getDoubleButtonDialog(this, "注意",
                        "您确定退出吗？", "取消", "确定");
                dialogDemo.setOnDialogClickListener(which -> {
                    // Only which == 2 starts logout; any other value leaves the session untouched.
                    if (which == 2) {
                        showLoadingDialog();
                        PushManager.getInstance().getClientid(this);
                        // Request code 0 is the one onNetworkSuccess and onNetworkError treat as
                        // logout; "0" is passed to clearMyClientID as is.
                        exeNetworkRequest(0, NetworkRequestFactory.clearMyClientID("0"));
                    }
                });
                dialogDemo.show();
                break;
            }
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_settings;
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object notifyInfo) {
        // Every other notification type is ignored.
        switch (type) {
            case withdraw_agree:
                finish();
                break;
        }
    }
}
