/*
 * Base for screens built on FragMgrActivityEx. Unlike the plain base, it reports resume, pause and
 * onEvent calls to Stats, and it tracks the back-button click through the Sensors Data helper. It
 * subscribes to GlobalNotifier between onCreate and onDestroy. Its onGlobalNotify is empty, so no
 * notification closes it, not even other_device_login.
 */
package open.school.app.activity.base;

import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;

import lib.self.ex.activity.FragMgrActivityEx;
import lib.self.stats.Stats;

import open.school.app.GlobalNotifier;
import open.school.app.R;

public abstract class BaseFragMgrActivity extends FragMgrActivityEx implements GlobalNotifier.OnGlobalNotifier {

    @Override
    public void initTitleBar() {
        //返回键
        View btnBack = getLayoutInflater().inflate(R.layout.titlebar_back, null);
        // finish() only requests the close, so the tracking call after it still runs for the same
        // click.
        getTitleBar().addViewLeft(btnBack, v-> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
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
        // Each resume report is paired with the pause report below, which brackets the time the
        // screen is in front.
        Stats.onActivityResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        Stats.onActivityPause(this);
    }
    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object obj) {}

    protected void onEvent(String eventName) {
        // Both overloads forward the event to Stats together with this activity, the second one
        // with its key-value parameters.
        Stats.onEvent(this, eventName);
    }
    protected void onEvent(String eventName, HashMap<String, String> params) {
        Stats.onEvent(this, eventName, params);
    }
}
