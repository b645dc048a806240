/*
 * Base for screens that show a web page. initData reads the title, URL and two flags from the
 * launch intent, initTitleBar shows the title, and setViewsValue loads the page, optionally with
 * headers from getHeaderMap(). The title-bar back button and the hardware back key both step back
 * through the page history before closing the screen. Caching is off, link handling goes to an
 * overridable shouldOverrideUrlLoading, and lifecycle and event calls go to Stats, while global
 * notifications are ignored.
 */
package open.school.app.activity.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import lib.self.ex.activity.WebViewActivityEx;
import lib.self.stats.Stats;

import open.school.app.GlobalNotifier;
import open.school.app.R;

public abstract class BaseWebViewActivity extends WebViewActivityEx implements GlobalNotifier.OnGlobalNotifier {
    public static final int KCodeDownload	    =1;

    private boolean mAutoLoadUrl;//自动加载地址
    private boolean mUrlHasHeader;//加载的地址是否有请求头
    public String mTitle;
    public String mUrl;

    @Override
    public void initData() {
        // web_title and web_url read null when absent. web_url_has_header defaults to false and
        // auto_load_url defaults to true, so a caller that sets only web_url gets the page loaded
        // without headers.
        mTitle      = getIntent().getStringExtra("web_title");
        mUrl        = getIntent().getStringExtra("web_url");
        mUrlHasHeader   = getIntent().getBooleanExtra("web_url_has_header", false);
        mAutoLoadUrl = getIntent().getBooleanExtra("auto_load_url", true);
    }
    @Override
    public void initTitleBar() {
        //返回键
        View btnBack = getLayoutInflater().inflate(R.layout.titlebar_back, null);
        // The back button walks the history: with page A then page B loaded, the first tap returns
        // to A and the next tap finishes the screen.
        getTitleBar().addViewLeft(btnBack, view -> {
            if (getWebView().canGoBack()) {
                getWebView().goBack();
            } else {
                finish();
            }
        });
        // Relies on mTitle having been read by initData; a missing extra leaves it null.
        getTitleBar().addTextViewMid(mTitle);
    }
    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // With auto_load_url set to false, nothing is loaded here and the load is left to a
        // subclass.
        if (mAutoLoadUrl) {
            if (mUrlHasHeader) {
                if (!TextUtils.isEmpty(mUrl)) {
                    // The URL is logged only when it is non-empty, but the load below runs in
                    // either case.
                    Log.d("webView_url", mUrl);
                }
                // The header path calls the WebView directly with getHeaderMap(), which returns
                // null unless a subclass overrides it. The other path goes through the superclass
                // loadUrl helper.
                getWebView().loadUrl(mUrl, getHeaderMap());
            } else {
                loadUrl(mUrl);
            }
        }
    }
    @Override
    protected WebViewClient getWebViewClient() {
        // The client forwards every override check to the activity method, so subclasses change
        // link handling by overriding shouldOverrideUrlLoading rather than the client. The default
        // false lets the WebView load the URL itself.
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
               return BaseWebViewActivity.this.shouldOverrideUrlLoading(view, url);
            }
        };
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalNotifier.getInstance().subscribe(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        GlobalNotifier.getInstance().unSubscribe(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        Stats.onActivityResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        Stats.onActivityPause(this);
    }
    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object obj) {}
    @Override
    protected int getCacheMode() {
        // LOAD_NO_CACHE sends every load to the network instead of using cached responses.
        return WebSettings.LOAD_NO_CACHE;
    }
    public void getDataFromNet() {}
    @Override
    protected Drawable getProgressBarDrawable() {
        return getResources().getDrawable(R.drawable.layer_web_progress);
    }
    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
    protected Map<String, String>getHeaderMap(){
        return null;
    }
    @Override
    protected void handleKeyBackEvent() {
        // Uses the same history-first rule as the title-bar back button, applied to the hardware
        // back key.
        if (getWebView().canGoBack()) {
            getWebView().goBack();
        } else {
            finish();
        }
    }
    @Override
    protected boolean needHandleKeyBackEvent() {
        return true;
    }
    protected void onEvent(String eventName) {
        // Both overloads forward the event to Stats with this activity.
        Stats.onEvent(this, eventName);
    }
    protected void onEvent(String eventName, HashMap<String, String> params) {
        Stats.onEvent(this, eventName, params);
    }
}
