/*
 * Acts as a transparent dialog-style entry point with no background dimming. If App reports that
 * it is not running, it launches SplashActivity. In every case it finishes immediately after that
 * check.
 */
package open.school.app.activity.popup;

import open.school.app.App;
import open.school.app.R;
import open.school.app.activity.SplashActivity;
import open.school.app.activity.base.BaseDialogActivity;

public class WatcherActivity extends BaseDialogActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_watcher;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setViewsValue() {
        setDimAmount(0);
        if(!App.isRunning()) {
            startActivity(SplashActivity.class);
        }
        finish();
    }

    @Override
    public void findViews() {

    }
}
