/*
 * Shows a web page whose title, URL and header flag come from the hosting Intent's extras.
 * initData reads those extras, and setViewsValue then loads the URL, adding a Token header taken
 * from SpUser when the flag is set. The back button in the title bar walks back through the
 * WebView history before it closes the screen. The fragment is subscribed to GlobalNotifier from
 * onCreate until onDestroy. It reports resume and pause to Stats as activity events.
 */
package open.school.app.fragment.baseWebView;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import lib.self.stats.Stats;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.sp.SpUser;

public class BaseWebViewFragment extends WebViewFragmentEx implements GlobalNotifier.OnGlobalNotifier {

    public static final int KCodeDownload = 1;


    protected String mTitle;//h5的标题
    protected String mUrl;//h5的url
    protected boolean mUrlHasHeader;//是否有头信息



    //------------------------------------------------类的初始化, 类的顺序-------------------------------------------
    @Override
    protected WebViewClient getWebViewClient() {
        // Replaces the parent's client, which reloads every link itself. Link handling goes
        // through the overridable shouldOverrideUrlLoading below, which returns false by default.
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return BaseWebViewFragment.this.shouldOverrideUrlLoading(view, url);
            }
        };
    }

    @Override
    public void initData() {
        // If an extra is missing, the title and URL are null and mUrlHasHeader falls back to
        // false.
        mTitle = getIntent().getStringExtra("web_title");
        mUrl = getIntent().getStringExtra("web_url");
        mUrlHasHeader = getIntent().getBooleanExtra("web_url_has_header", false);
    }

    @Override
    public void setViewsValue() {
        // The superclass must run first because it applies the WebSettings and clients before any
        // page is loaded.
        super.setViewsValue();
        if (mUrlHasHeader) {
            // Loads the URL with the header map, so the page request carries the user token.
            getWebView().loadUrl(mUrl, getHeaderMap());
        } else {
            loadUrl(mUrl);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the other bases, this one ties the subscription to onCreate and onDestroy, not to
        // the view lifecycle.
        GlobalNotifier.getInstance().subscribe(this);
    }


    //------------------------------------------------生命周期---------------------------------------------------------------------
    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalNotifier.getInstance().unSubscribe(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the resume to Stats as an activity event through getActivity(), paired with the
        // pause call below.
        Stats.onActivityResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        Stats.onActivityPause(getActivity());
    }


    //==========公共方法==========================公共方法==========================公共方法==========================公共方法=========
    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load the navigation itself. Subclasses return true to
        // take over a URL.
        return false;
    }

    @Override
    protected boolean enableBuiltInZoomControls() {
        // Turns off the zoom controls that WebViewFragmentEx enables by default.
        return false;
    }



    //==========实现方法==========================实现方法==========================实现方法==========================实现方法=========
    protected Map<String, String> getHeaderMap() {
        // Builds a new map on every call, holding only the Token header read from the "user_token"
        // entry in SpUser.
        Map<String, String> map = new HashMap<>();
        map.put("Token", SpUser.getInstance().getString("user_token"));
        return map;
    }

    @Override
    protected Drawable getProgressBarDrawable() {
        // The parent wraps this drawable in a ClipDrawable before it applies it to the progress
        // bar.
        return getResources().getDrawable(R.drawable.layer_web_progress);
    }

    @Override
    protected int getCacheMode() {
        // Always loads from the network and skips the cache.
        return WebSettings.LOAD_NO_CACHE;
    }

    @Override
    public void initTitleBar() {
        View imgBack = getLayoutInflater().inflate(R.layout.titlebar_back, null);
        getTitleBar().addViewLeft(imgBack, view -> {
            // Back first steps through the page history and finishes only when there is no earlier
            // page.
            if (getWebView().canGoBack()) {
                getWebView().goBack();
            } else {
                finish();
            }
        });

        // Uses the title read in initData. setH5Title is not overridden here, so page titles never
        // replace it.
        getTitleBar().addTextViewMid(mTitle);
    }

    public void getDataFromNet() {

    }


    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType nt, Object object) {

    }


    //------------------------------------------------统计---------------------------------------------------------------------
    /**
     * 普通的统计事件
     */
    protected void onEvent(String nameEvent) {
        // Passes getActivity() rather than getContext() to Stats.
        Stats.onEvent(getActivity(), nameEvent);
    }

    /**
     * 统计事件,带参数
     */
    protected void onEvent(String nameEvent, HashMap<String, String> hashMap) {
        Stats.onEvent(getActivity(), nameEvent, hashMap);
    }


}
