/*
 * Shows a four-page full-screen guide for a new version; only the last page is built with the flag
 * true in NewTipFragment.getFragment.
 */
package open.school.app.activity;

import lib.self.utils.DeviceUtil;

import open.school.app.R;
import open.school.app.activity.base.BaseViewpagerActivity;
import open.school.app.fragment.NewTipFragment;
import open.school.app.sp.SpConfig;

/**
 * 新版本功能引导: 四页引导图, 最后一页的按钮进入主页 (见 {@link NewTipFragment}).
 * 打开即记下当前版本号, 同一版本只引导一次.
 */
public class NewTipActivity extends BaseViewpagerActivity {

    @Override
    public void initData() {
        // The version code is saved before any page is shown, so leaving the guide early still
        // counts as having seen it.
        SpConfig.getInstance().save("last_version", DeviceUtil.getAppVersionCode());
        add(NewTipFragment.getFragment(R.mipmap.new_tips_one, false));
        add(NewTipFragment.getFragment(R.mipmap.new_tips_two, false));
        add(NewTipFragment.getFragment(R.mipmap.new_tips_three, false));
        add(NewTipFragment.getFragment(R.mipmap.new_tips_four, true));
    }

    @Override
    public void initTitleBar() {
        // 引导页全屏显示, 不要标题栏
    }
}
