/*
 * Shows the assessment web page after clearing every stored cookie, so the page starts without any
 * earlier web session. Both the title bar back arrow and the system back key simply close the
 * screen.
 */
package open.school.app.activity.common;

import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import open.school.app.R;

public class AssessmentActivity extends WebViewActivity {

    @Override
    public void initData() {
        super.initData();

        // The session and persistent cookies are cleared after the parent setup has run. The flush
        // then writes the emptied cookie store to storage.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookies(null);
        cookieManager.removeAllCookies(new ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean value) {
            }
        });
        cookieManager.flush();
    }

    @Override
    public void initTitleBar() {
        View leftView = getLayoutInflater().inflate(R.layout.titlebar_back, null);
        getTitleBar().addViewLeft(leftView, v -> {
            AssessmentActivity.this.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        getTitleBar().addTextViewMid(mTitle);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
