/*
 * Base for web page screens. findViews looks up the WebView and a progress bar. setViewsValue
 * configures the settings through overridable switches, exposes the activity to page JavaScript,
 * and installs a client that keeps link navigation in the same view. A chrome client drives the
 * progress bar and passes the page title to setH5Title. The activity lifecycle is forwarded to the
 * WebView, and onDestroy releases it.
 */
package lib.self.ex.activity;

import android.annotation.TargetApi;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import lib.self.R;

/**
 * WebViewActivity基类
 */
public abstract class WebViewActivityEx extends ActivityEx {

    private WebView mWebView;

    private WebSettings mSettings;

    private ProgressBar mProgressBar;

    @Override
    public int getContentViewId() {
        return R.layout.activity_webview_ex;
    }

    @Override
    public void findViews() {
        mWebView = findViewById(R.id.webView_ex_wv);
        mProgressBar = findViewById(R.id.webView_ex_progressBar);
    }

    @Override
    public void setViewsValue() {

        Drawable progressBarDrawable = getProgressBarDrawable();
        if (progressBarDrawable != null) {
            // The drawable is wrapped so it is clipped horizontally from the left. As the progress
            // level rises, more of it shows from left to right.
            ClipDrawable d = new ClipDrawable(progressBarDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
            mProgressBar.setProgressDrawable(d);
        }

        //---------------------支持js
        mSettings = mWebView.getSettings();
        /*
         * 缓存设置
         */
        mSettings.setCacheMode(getCacheMode());

        mSettings.setJavaScriptEnabled(enableJs());
        //是否启用DOM存储API，默认值false。
        mSettings.setDomStorageEnabled(enableDomStorage());
        // 是否允许访问文件，默认允许
        mSettings.setAllowFileAccess(false);

        //当页面宽度大于WebView宽度时,缩小使页面宽度等于WebView宽度
        mSettings.setUseWideViewPort(enableScale());
        //设置支持变焦
        mSettings.setSupportZoom(true);
        //设置版本支持使用内建的变焦控制内置变焦。
        mSettings.setBuiltInZoomControls(enableBuiltInZoomControls());//当mSettings.setSupportZoom(true)时才有作用

        //设置版本不显示变焦控制
        mSettings.setDisplayZoomControls(false);

        // Single-column layout reflows the page into one column to fit the view width.
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        //页面缩放
        mSettings.setLoadWithOverviewMode(true);

        // Exposes this activity to page scripts under the name Android. On current platforms only
        // its public methods marked @JavascriptInterface can be called.
        mWebView.addJavascriptInterface(this, "Android");

        mWebView.setScrollBarStyle(getScrollBarStyle());

        mWebView.setWebViewClient(getWebViewClient());
        
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden and finishLoadingWeb is called. Any lower value shows
                // the bar and sets its progress directly, since it shares the 0–100 scale.
                if (newProgress == 100) {
                    goneView(mProgressBar);
                    finishLoadingWeb();
                } else {
                    showView(mProgressBar);
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView webview, String s) {
                super.onReceivedTitle(webview, s);
                // The page title goes to setH5Title, which does nothing by default.
                setH5Title(s);
            }
        });
    }

    protected WebViewClient getWebViewClient() {
        return new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Below Lollipop, this string overload loads the URL in the same view and returns
                // true so the link stays here. From Lollipop on, the request overload below
                // handles it instead, so a URL is never loaded twice.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    view.loadUrl(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    view.loadUrl(request.getUrl().toString());
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        };
    }

    protected void loadUrl(String url) {
        // Null or empty URLs are ignored.
        if(!TextUtils.isEmpty(url)) {
            Log.d("webView_url", url);
            mWebView.loadUrl(url);
        }
    }

    protected boolean canGoForward() {
    	return mWebView.canGoForward();
    }

    protected boolean canGoBack() {
        return mWebView.canGoBack();
    }

    protected void goForward() {
        mWebView.goForward();
    }
    
    protected void goBack() {
        mWebView.goBack();
    }

    protected WebView getWebView() {
        return mWebView;
    }

    protected WebSettings getSettings() {
        return mSettings;
    }

    protected boolean enableBuiltInZoomControls(){
        return true;
    }
    
    protected int getCacheMode(){
        return WebSettings.LOAD_DEFAULT;
    }

    protected boolean enableDomStorage(){
        return true;
    }

    protected boolean enableJs(){
        return true;
    }
    
    protected boolean enableScale(){
        return true;
    }

    protected int getScrollBarStyle(){
        return View.SCROLLBARS_INSIDE_OVERLAY;
    }

    protected Drawable getProgressBarDrawable(){
        return null;
    }


    protected void finishLoadingWeb() {

    }

    public void setH5Title(String title) {

    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed after the base cleanup. Then every child is removed from the
        // window's decor view.
        super.onDestroy();
        if(getWebView() != null) {
            getWebView().destroy();
        }
        ViewGroup view = (ViewGroup) getWindow().getDecorView();
        view.removeAllViews();
    }

    @Override
    protected void onResume() {
        // Resume and pause are forwarded so the WebView can resume and pause its own processing
        // along with the activity.
        super.onResume();
        if(getWebView() != null) {
            getWebView().onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(getWebView() != null) {
            getWebView().onPause();
        }
    }
}
