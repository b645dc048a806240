/*
 * Web page screen that sends the saved user token as a Token header with requests and hands Word
 * document links to the download flow. It always reports RESULT_OK when closing. When opened with
 * is_time set, it publishes a timing notice of false on pause and true on resume.
 */
package open.school.app.activity.common;

import android.app.Activity;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

import open.school.app.GlobalNotifier;
import open.school.app.activity.base.BaseWebViewActivity;
import open.school.app.sp.SpUser;
import open.school.app.utils.ActivityUtil;

public class WebViewActivity extends BaseWebViewActivity {
    /**
     * Read from the is_time extra in initData and false when the extra is missing. It gates the
     * timing notices in onPause and onResume.
     */
    private boolean isTime = false;

    @Override
    protected Map<String, String> getHeaderMap() {
        Map<String, String> map = new HashMap<>();
        map.put("Token", SpUser.getInstance().getString("user_token"));
        return map;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isTime) {
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.handler_timing, false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isTime) {
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.handler_timing, true);
        }
    }

    @Override
    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The contains check also catches links with docx anywhere in them, such as in a query
        // parameter. Such links are not loaded in the page.
        if (url.endsWith("doc") || url.endsWith("docx") || url.contains("docx")) {
            ActivityUtil.startDownloadByUrl(this, url);
            return true;       // Word 文档交给下载处理
        } else {                                                                //  其它链接
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    @Override
    public void finish() {
        // Set before the parent finish, so every close, including the back key, reports OK.
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent() != null) {
            isTime = getIntent().getBooleanExtra("is_time", false);
        }
    }
}
