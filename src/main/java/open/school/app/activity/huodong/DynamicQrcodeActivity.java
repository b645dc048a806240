/*
 * Web page that closes itself once it navigates to a URL ending in "finish", first opening the
 * sign tool screen unless finish_activity was true.
 */
package open.school.app.activity.huodong;

import android.content.Intent;
import android.webkit.WebView;

import open.school.app.activity.base.BaseWebViewActivity;

public class DynamicQrcodeActivity extends BaseWebViewActivity {

    private int mActivityId; //活动id
    private boolean mFinishActivity; //为false时，关闭此页面前打开签到工具页面
    private final String KFinish = "finish"; //此处的针对URL拦截，到达某个页面时，关闭此页面
    private String mActivityName;
    private int mStepId;


    @Override
    public void initData() {
        super.initData();
        mFinishActivity = getIntent().getBooleanExtra("finish_activity", false);
        mActivityName = getIntent().getStringExtra("activity_name");
        mActivityId = getIntent().getIntExtra("activity_id", 0);
        mStepId = getIntent().getIntExtra("step_id", 0);
    }

    @Override
    protected boolean shouldOverrideUrlLoading(WebView webView, String url) {
        //关闭页面
        if (url.endsWith(KFinish)) {
            if (!mFinishActivity) {
                Intent intent = new Intent(this, ManagerSignToolActivity.class);
                intent.putExtra("step_id", mStepId);
                intent.putExtra("activity_name", mActivityName);
                intent.putExtra("activity_id", mActivityId);
                startActivity(intent);
            }
            finish();
        }

        return true;

    }
}
