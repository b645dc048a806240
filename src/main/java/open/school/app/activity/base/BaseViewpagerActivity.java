/*
 * Base for paged screens built on ViewPagerActivityEx. It adds a back button that finishes the
 * screen, and it subscribes to GlobalNotifier from onCreate to onDestroy, finishing on
 * other_device_login. It reports resume, pause and both onEvent overloads to Stats.
 */
package open.school.app.activity.base;

import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

import lib.self.ex.activity.ViewPagerActivityEx;
import lib.self.stats.Stats;

import open.school.app.GlobalNotifier;
import open.school.app.R;

public abstract class BaseViewpagerActivity extends ViewPagerActivityEx implements GlobalNotifier.OnGlobalNotifier {

    @Override
    public void initTitleBar() {
        //返回键
        View btnBack = getLayoutInflater().inflate(R.layout.titlebar_back, null);
        getTitleBar().addViewLeft(btnBack, v-> finish());
    }
    @Override
    public void initData() {}
    public void getDataFromNet() {}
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
        // Resume and pause reports to Stats come in pairs around each time the screen is visible.
        Stats.onActivityResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        Stats.onActivityPause(this);
    }
    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object obj) {
        // Other notify types have no effect.
        switch (type) {
            case other_device_login:
                finish();
                break;
        }
    }

    protected void onEvent(String eventName) {
        // Both overloads forward to Stats with this activity, the second one adding the parameter
        // map.
        Stats.onEvent(this, eventName);
    }
    protected void onEvent(String eventName, HashMap<String, String> params) {
        Stats.onEvent(this, eventName, params);
    }
}
