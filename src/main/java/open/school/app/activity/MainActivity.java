/*
 * Hosts four bottom tabs and swaps one fragment at a time into the content area. setViewsValue
 * wires the tab clicks, shows or hides the study tab, selects home, opens any pushed message
 * carried by the launch intent and sends the update check; onNewIntent repeats the message step
 * for later intents. Tab fragments are created on first use and kept in fields, so each tab reuses
 * its instance. Network replies are routed by request code and only the update check is acted on;
 * global notices close the page on logout, or clear the token and ask for login when another
 * device logs in.
 */
package open.school.app.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.utils.DeviceUtil;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.base.BaseFragMgrActivity;
import open.school.app.bean.UpdateState;
import open.school.app.bean.message.GetuiMessage;
import open.school.app.fragment.main.CircleFragment;
import open.school.app.fragment.main.HomeFragment;
import open.school.app.fragment.main.MineFragment;
import open.school.app.fragment.main.index.PlusStudyFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.UpdateStateResponse;
import open.school.app.sp.SpUser;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.UserInfoUtil;

/**
 * 主页: 底部标签 首页 / 校本圈 / 学习 (仅园长且分类为1) / 我的.
 * 推送点击 (应用未运行时) 带 "getui_message" 进入这里再转到对应页面; 首页轮播图点击统计也由这里发出.
 */
public class MainActivity extends BaseFragMgrActivity {
    /**
     * 版本更新检查. (101 已被首页轮播图点击统计占用, 由 HomePageBannerAdapter 通过本页发出)
     */
    private final int KUpdateState = 102;

    private View mTabHome;
    private View mTabCircle;
    private View mTabStudy;
    private View mTabMine;

    /**
     * Each is created on first selection in getTabFragment and then kept, so switching back to a
     * tab shows the same instance with its state.
     */
    private Fragment mHomeFragment;
    private Fragment mCircleFragment;
    private Fragment mStudyFragment;
    private Fragment mMineFragment;

    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initTitleBar() {
        // 各标签页自带标题栏
    }

    @Override
    public void findViews() {
        mTabHome = findViewById(R.id.main_tab_home);
        mTabCircle = findViewById(R.id.main_tab_circle);
        mTabStudy = findViewById(R.id.main_tab_study);
        mTabMine = findViewById(R.id.main_tab_mine);
    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.main_tab_home, R.id.main_tab_circle, R.id.main_tab_study, R.id.main_tab_mine);
        // The study tab is only hidden, not removed, so selectTab and getTabFragment still handle
        // it; its button simply cannot be tapped.
        if (UserInfoUtil.showStudyFragment()) {
            showView(mTabStudy);
        } else {
            goneView(mTabStudy);
        }
        // Home is selected before any push intent is handled, so a page opened from a message sits
        // over the home tab.
        selectTab(mTabHome);
        openGetuiMessage(getIntent());
        // The reply comes back through onNetworkResponse with code KUpdateState, which chooses the
        // update parser.
        exeNetworkRequest(KUpdateState, NetworkRequestFactory.getUpdateState());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent current; the message is then opened the same way
        // as at launch.
        setIntent(intent);
        openGetuiMessage(intent);
    }

    /**
     * 由推送通知进入时, 打开消息对应的页面
     */
    private void openGetuiMessage(Intent intent) {
        if (intent == null) {
            return;
        }
        GetuiMessage message = (GetuiMessage) intent.getSerializableExtra("getui_message");
        if (message != null) {
            // The extra is removed before the page starts, so handling this same intent again does
            // not open the message twice.
            intent.removeExtra("getui_message");
            startActivity(ActivityUtil.getGetuiIntent(this, message));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A second tap on the already selected circle tab does not reselect it; it becomes a
        // scroll-to-top notice instead.
        if (id == R.id.main_tab_circle && mTabCircle.isSelected()) {
            // 再次点击校本圈标签回到列表顶部
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.circle_scroll_to_top);
        } else if (id == R.id.main_tab_home || id == R.id.main_tab_circle
                || id == R.id.main_tab_study || id == R.id.main_tab_mine) {
            selectTab(v);
        }
        // Runs for every click, tab taps included, so the base class still receives them.
        super.onClick(v);
    }

    private void selectTab(View tab) {
        // Exactly one tab ends up selected, the one passed in; onClick reads this selected state
        // to detect a repeated tap.
        mTabHome.setSelected(tab == mTabHome);
        mTabCircle.setSelected(tab == mTabCircle);
        mTabStudy.setSelected(tab == mTabStudy);
        mTabMine.setSelected(tab == mTabMine);
        showFragment(R.id.main_layout_content, getTabFragment(tab));
    }

    private Fragment getTabFragment(View tab) {
        if (tab == mTabCircle) {
            if (mCircleFragment == null) {
                mCircleFragment = new CircleFragment();
            }
            return mCircleFragment;
        } else if (tab == mTabStudy) {
            if (mStudyFragment == null) {
                mStudyFragment = new PlusStudyFragment();
            }
            return mStudyFragment;
        } else if (tab == mTabMine) {
            if (mMineFragment == null) {
                mMineFragment = new MineFragment();
            }
            return mMineFragment;
        }
        // Any view that is not one of the other three tabs falls through to home, which is also
        // the tab chosen at start.
        if (mHomeFragment == null) {
            mHomeFragment = new HomeFragment();
        }
        return mHomeFragment;
    }

    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse response) {
        if (requestCode == KUpdateState) {
            return JsonParser.parseUpdateState(response.getText());
        }
        // Every other request code, such as the banner click report, is parsed as a plain base
        // response.
        return JsonParser.parseBaseResponse(response.getText());
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object data) {
        if (requestCode == KUpdateState) {
            UpdateStateResponse response = (UpdateStateResponse) data;
            UpdateState state = response.getInstance();
            // 服务器给出的版本与当前不同且有安装包时提示更新
            if (response.isSuccess() && state != null && !TextUtils.isEmpty(state.getPackageUrl())
                    && !TextUtils.isEmpty(state.getVersionName())
                    && !state.getVersionName().equals(DeviceUtil.getAppVersionName())) {
                // Example: installed 2.1, server 2.2 with a package url opens the new-version
                // page; an equal name, a blank url or a failed response does nothing. Names are
                // compared as plain strings, not as ordered versions.
                ActivityUtil.startNewVersion(this, state);
            }
        }
        // 轮播图点击统计不需要处理结果
    }

    @Override
    public void onNetworkError(int requestCode, NetError error) {
        super.onNetworkError(requestCode, error);
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data) {
        switch (type) {
            case login_out:
                // 退出登录 / 切换项目 / 撤回隐私同意: 旧的主页关闭
                finish();
                break;
            case other_device_login:
                // The stored token is blanked before the login dialog, so the old token is not
                // kept once another device has logged in.
                SpUser.getInstance().save("user_token", "");
                UserInfoUtil.showLoginDialog(this);
                break;
            default:
                break;
        }
    }
}
