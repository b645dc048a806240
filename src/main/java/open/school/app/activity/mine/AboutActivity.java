/*
 * Shows the about screen, with the app's version name filled into the about_version string. The
 * version view is looked up in setViewsValue, and findViews stays empty because nothing else is
 * needed.
 */
package open.school.app.activity.mine;

import android.widget.TextView;

import lib.self.utils.DeviceUtil;

import open.school.app.R;
import open.school.app.activity.base.BaseActivity;

/**
 * 关于我们: 应用名称与当前版本
 */
public class AboutActivity extends BaseActivity {

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(R.string.about_title);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_about;
    }

    @Override
    public void findViews() {
    }

    @Override
    public void setViewsValue() {
        TextView tvVersion = findViewById(R.id.about_tv_version);
        tvVersion.setText(getString(R.string.about_version, DeviceUtil.getAppVersionName()));
    }
}
