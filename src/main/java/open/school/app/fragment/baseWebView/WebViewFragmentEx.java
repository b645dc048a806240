/*
 * Hosts a WebView and a loading progress bar in a fixed layout and configures them from
 * overridable hooks. findViews binds the two views; setViewsValue then applies the progress
 * drawable, the WebSettings hooks, the scroll bar style, the WebViewClient and a WebChromeClient.
 * After that the page can be loaded. The chrome client shows progress until it reaches 100 and
 * forwards page titles to setH5Title. The protected helpers let subclasses drive navigation
 * without touching mWebView directly.
 */
package open.school.app.fragment.baseWebView;

import android.annotation.TargetApi;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import lib.self.ex.fragment.NewFragmentEx;

import open.school.app.R;

public abstract class WebViewFragmentEx extends NewFragmentEx {


    /**
     * Set in findViews. The methods that use it assume findViews has already run.
     */
    private WebView mWebView;
    private ProgressBar mProgressBar;
    /**
     * Stays null until setViewsValue runs, so getSettings returns null before then.
     */
    private WebSettings mSettings;


    //------------------------------------------------类的初始化, 类的顺序--------------------------------------------------------
    @Override
    public int getContentViewId() {
        return R.layout.activity_webview_ex;
    }

    @Override
    public void findViews() {
        mWebView = (WebView) findViewById(R.id.webView_ex_wv);
        mProgressBar = (ProgressBar) findViewById(R.id.webView_ex_progressBar);
    }

    /**
     * Keeps every clicked link inside this WebView by loading it directly and returning true. Each
     * overload only handles the API levels it applies to: below LOLLIPOP the String overload acts,
     * and from LOLLIPOP on the WebResourceRequest overload acts.
     */
    protected WebViewClient getWebViewClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    webView.loadUrl(url);
                    return true;
                }
                // On LOLLIPOP and later this falls back to the default handling.
                return super.shouldOverrideUrlLoading(webView, url);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    webView.loadUrl(webResourceRequest.getUrl().toString());
                    return true;
                }
                // Below LOLLIPOP this falls back to the default handling.
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }
        };
    }


    @Override
    public void setViewsValue() {
        // With no drawable supplied, the progress bar keeps its layout default.
        Drawable drawable = getProgressBarDrawable();
        if (drawable != null) {
            // ProgressBar sets the drawable level from progress, and ClipDrawable shows only that
            // fraction of the width from the left. For example, progress 40 out of a maximum of
            // 100 reveals the left 40 percent.
            drawable = new ClipDrawable(drawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
            mProgressBar.setProgressDrawable(drawable);
        }

        mSettings = mWebView.getSettings();
        // All the settings hooks are read once, here, so overriding them only has an effect if the
        // override is in place before setViewsValue runs.
        mSettings.setCacheMode(getCacheMode());//缓存模式
        mSettings.setJavaScriptEnabled(enableJs());//允许使用js
        mSettings.setUseWideViewPort(enableScale());//支持宽视口
        mSettings.setBuiltInZoomControls(enableBuiltInZoomControls());//内置缩放控件
        mSettings.setDomStorageEnabled(enableDomStorage());//DOM存储
        // Always enabled. Unlike the other settings, there is no hook for this one.
        mSettings.setAllowFileAccess(true);//开启文件访问功能

        mWebView.setScrollBarStyle(getScrollBarStyle());
        // Subclasses such as BaseWebViewFragment override getWebViewClient to change how links are
        // handled.
        mWebView.setWebViewClient(getWebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Any later progress below 100, such as 30 on the next
                // load, shows it again at that value.
                if (newProgress == 100) {
                    goneView(mProgressBar);
                } else {
                    showView(mProgressBar);
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Forwards each page title to setH5Title, which is empty unless a subclass
                // overrides it.
                setH5Title(title);
            }
        });

    }



    //==========公共方法==========================公共方法==========================公共方法==========================公共方法=========
    public void setH5Title(String title) {

    }

    /**
     * 获取WebView, 以便子类直接控制
     */
    protected WebView getWebView() {
        // Returns null if findViews has not run yet.
        return mWebView;
    }

    protected void loadUrl(String url) {
        this.mWebView.loadUrl(url);
    }

    protected boolean canGoBack() {
        return mWebView.canGoBack();
    }

    protected void goBack() {
        mWebView.goBack();// 返回前一个页面
    }

    protected boolean canGoForward() {
        return mWebView.canGoForward();
    }

    protected void goForward() {
        mWebView.goForward();
    }

    protected boolean enableDomStorage() {
        return true;
    }

    protected boolean enableJs() {
        return true;
    }

    protected boolean enableScale() {
        return true;
    }

    protected boolean enableBuiltInZoomControls() {
        return true;
    }

    //==========实现方法==========================实现方法==========================实现方法==========================实现方法=========
    protected WebSettings getSettings() {
        // Returns null until setViewsValue has run.
        return mSettings;
    }

    protected int getScrollBarStyle() {
        return View.SCROLLBARS_INSIDE_OVERLAY;
    }

    protected Drawable getProgressBarDrawable() {
        // A null default keeps the layout's own progress drawable.
        return null;
    }

    protected int getCacheMode() {
        return WebSettings.LOAD_DEFAULT;
    }


}
