/*
 * Shows one legal page in a WebView, picked by the type intent extra: 0 and 1 show the privacy
 * policy, 2 the personal information collection list, 3 the third-party SDK list, and 4 and 5 the
 * user agreement. Each page lives at a path on the host from UrlUtil. initTitleBar sets both the
 * title and url, and setViewsValue later loads whatever url holds, so the title bar must be set up
 * first. Types 1 and 5 add a withdraw button that opens a confirm dialog. Confirming clears the
 * stored agreement and login data, publishes logout and withdrawal notices, and closes the page.
 */
package open.school.app.activity.user;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import lib.self.util.res.ResLoader;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.base.BaseActivity;
import open.school.app.dialog.BaseDialog;
import open.school.app.dialog.GlobalDialog;
import open.school.app.network.UrlUtil;
import open.school.app.sp.SpUser;
import open.school.app.utils.DialogUtil;

/**
 * @描述 隐私协议
 */
public class PrivacyPolicyActivity extends BaseActivity {

    /**
     * Filled by initTitleBar. A type outside 0 to 5 leaves it unchanged.
     */
    private String  url  = "";


    private ProgressBar mProgressBar;
    private WebView     mWebView;
    private WebSettings mSettings;
    /**
     * Defaults to 0, the plain privacy policy page, when the extra is missing.
     */
    private int type;


    @Override
    public void initData() {
        super.initData();
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void findViews() {
        mWebView = (WebView) findViewById(R.id.webView_ex_wv);
        mProgressBar = (ProgressBar) findViewById(R.id.webView_ex_progressBar);
    }

    private void showDialog(Context context) {
        GlobalDialog globalDialog = DialogUtil.getDoubleButtonDialog(context, getString(R.string.reminder),
                "撤回同意协议，将自动退出校本App，是否确定执行退出操作？",
                getString(R.string.cancel),
                getString(R.string.sure));
        globalDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onDialogClick(int index) {
                // Only index 2 acts, and any other index changes nothing.
                if (index == 2) {
                    // Resetting the stored agreement version code to 0 and blanking the token,
                    // login name and password removes the saved consent and sign-in data.
                    SpUser.getInstance().save("is_agree_private_policy_version_code", 0);
                    SpUser.getInstance().save("user_token", "");
                    SpUser.getInstance().save("login_name", "");
                    SpUser.getInstance().save("login_password", "");
                    // Logout is published before the withdrawal notice, so listeners receive them
                    // in that order, and then this page closes.
                    GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.login_out);
                    GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.withdraw_agree);
                    finish();
                }

            }
        });
        globalDialog.show();
    }

    @Override
    public void setViewsValue() {
        mSettings = mWebView.getSettings();
        mSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Turns on JavaScript and DOM storage so the loaded page can run scripts and use web
        // storage.
        mSettings.setJavaScriptEnabled(true);// 支持js
        mSettings.setDomStorageEnabled(true);
        mSettings.setAllowFileAccess(true);
        mSettings.setUseWideViewPort(true);// 将图片调整到适合webView的大小
        mSettings.setSupportZoom(true);// 支持缩放
        mSettings.setBuiltInZoomControls(true);
        mSettings.setDisplayZoomControls(false);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 将图片调整到适合webView的大小
        mSettings.setLoadWithOverviewMode(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);// 滚动条风格，为0就是不给滚动条留空间，滚动条覆盖在网页上
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {

                // The bar is hidden once progress reaches 100 and is shown with the current value
                // for anything lower, so it reappears when a later load starts.
                if (progress == 100) {
                    goneView(mProgressBar);
                } else {
                    showView(mProgressBar);
                    mProgressBar.setProgress(progress);
                }

                super.onProgressChanged(view, progress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        Log.d("web_url", url);
        // Loads url as initTitleBar left it at the moment this runs.
        mWebView.loadUrl(url);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // Types 0 and 1 load the same page and title, and 1 only adds the withdraw button. Types 4
        // and 5 pair up the same way.
        if (type == 0) {
            url = UrlUtil.getMHostName() + "privacy";
            getTitleBar().addTextViewMid(R.string.privacy_policyActivity);
        } else if (type == 1) {
            url = UrlUtil.getMHostName() + "privacy";
            getTitleBar().addTextViewMid(R.string.privacy_policyActivity);
            getTitleBar().addTextViewRight("撤回", ResLoader.getColor(R.color.c_00bb72), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog(PrivacyPolicyActivity.this);
                }
            });
        } else if (type == 2) {
            url = UrlUtil.getMHostName() + "personalList";
            getTitleBar().addTextViewMid(R.string.personal_information_collection_list);
        } else if (type == 3) {
            url = UrlUtil.getMHostName() + "thirdPartyList";
            getTitleBar().addTextViewMid(R.string.third_sdk_collection_list);
        } else if (type == 4) {
            url = UrlUtil.getMHostName() + "userAgreement";
            getTitleBar().addTextViewMid(R.string.user_agreement);
        } else if (type == 5) {
            url = UrlUtil.getMHostName() + "userAgreement";
            getTitleBar().addTextViewMid(R.string.user_agreement);
            getTitleBar().addTextViewRight("撤回", ResLoader.getColor(R.color.c_00bb72), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog(PrivacyPolicyActivity.this);
                }
            });
        }

    }


}
