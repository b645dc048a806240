/*
 * Shows one area's summary in a collapsing header, with five tabbed lists underneath; the first
 * tab depends on whether the area is at the last level. The area code comes from the "area_code"
 * extra. setViewsValue starts the request, and only a successful parse fills the header and builds
 * the tabs, so the pager stays empty until then. The title and top bar fade in as the app bar
 * collapses. A failed load switches to view state 2, and retry sends the same request again.
 */
package open.school.app.activity.info.area;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.util.autoFit.FitDpUtil;
import lib.self.util.res.ResLoader;
import lib.self.utils.DeviceUtil;
import lib.self.utils.UiUtil;
import lib.self.view.tablayout.SlidingTabLayout;

import open.school.app.R;
import open.school.app.activity.base.BaseViewpagerActivity;
import open.school.app.bean.info.area.AreaInfo;
import open.school.app.bean.info.area.AreaManagerInfo;
import open.school.app.fragment.info.area.AreaAchievementListFragment;
import open.school.app.fragment.info.area.AreaListFragment;
import open.school.app.fragment.info.area.AreaManagerHuodongListFragment;
import open.school.app.fragment.info.area.AreaPlanSchemeListFragment;
import open.school.app.fragment.info.area.AreaResourcesListFragment;
import open.school.app.fragment.info.area.AreaSchoolListFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.info.area.AreaInfoResponse;

/**
 * 区域详情
 */
public class AreaInfoActivity extends BaseViewpagerActivity {

    private AppBarLayout mLayoutAppBar;
    private TextView mTvTitle;
    private TextView mTvAreaName;
    private TextView mTvAreaHeader;
    private TextView mTvTerm;
    private TextView mTvJurisdictions;
    private TextView mTvJurisdictionsTitle;
    private SlidingTabLayout mLayoutTab;
    private CollapsingToolbarLayout mLayoutCollapsing;
    private TextView mTvTeacherCount;
    private TextView mTvGroupCount;
    private TextView mTvActivityCount;
    private TextView mTvAchievementCount;
    private TextView mTvDiscussCount;
    private String mAreaCode;
    /**
     * Tab labels set in addFragment, in the same order the fragments are added.
     */
    private String[] mTabTitles;

    @Override
    protected int getStatusBarBackgroundColor() {
        return ResLoader.getColor(R.color.white);
    }

    @Override
    public void initData() {
        mAreaCode = getIntent().getStringExtra("area_code");
    }

    /**
     * Does not call the base implementation; the visible title is the info_tv_title view from the
     * layout.
     */
    @Override
    public void initTitleBar() {
    }

    @Override
    public void findViews() {
        super.findViews();
        mTvTitle = (TextView) findViewById(R.id.info_tv_title);
        mTvAreaName = (TextView) findViewById(R.id.area_info_tv_name);
        mTvAreaHeader = (TextView) findViewById(R.id.area_info_tv_area_header);
        mTvTerm = (TextView) findViewById(R.id.area_info_tv_term);
        mTvJurisdictions = (TextView) findViewById(R.id.area_info_tv_jurisdictions);
        mTvJurisdictionsTitle = (TextView) findViewById(R.id.area_info_tv_jurisdictions_title);
        mTvTeacherCount = (TextView) findViewById(R.id.area_info_tv_teacher_count);
        mTvGroupCount = (TextView) findViewById(R.id.area_info_tv_group_count);
        mTvActivityCount = (TextView) findViewById(R.id.area_info_tv_activity_count);
        mTvAchievementCount = (TextView) findViewById(R.id.area_info_tv_achievement_count);
        mTvDiscussCount = (TextView) findViewById(R.id.area_info_tv_discuss_count);
        mLayoutAppBar = (AppBarLayout) findViewById(R.id.area_info_layout_appbar);
        mLayoutCollapsing = (CollapsingToolbarLayout) findViewById(R.id.area_info_layout_collapsing);
        mLayoutTab = (SlidingTabLayout) findViewById(R.id.area_info_layout_tab);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        mTvTitle.setText("区域详情");
        // With five tabs, a limit of 5 keeps every tab page alive while the user switches between
        // them.
        setOffscreenPageLimit(5);
        // The title starts fully transparent, which matches the fully expanded app bar.
        setTitleAlpha(0);
        // The collapsed header is 80dp tall, and on SDK levels above 18 the status bar height is
        // added to that.
        int minHeight = FitDpUtil.dp2px(80, this);
        if (DeviceUtil.getSDKVersion() > 18) {
            minHeight += UiUtil.getStatusBarHeight(this);
        }
        mLayoutCollapsing.setMinimumHeight(minHeight);
        mLayoutAppBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener)(appBarLayout, verticalOffset) -> {
            // verticalOffset goes negative as the bar collapses, and its absolute value maps
            // linearly onto alpha over the first 120dp. Example: if 120dp is 360px, an offset of
            // -90 gives 90/360 = 0.25, and 360px or more gives 1.
            int offset = Math.abs(verticalOffset);
            float maxHeight = FitDpUtil.dp2px(120, this);
            if ( offset == 0) {
                setTitleAlpha(0);
            } else if (offset < maxHeight) {
                setTitleAlpha((float) offset / maxHeight);
            } else {
                setTitleAlpha(1f);
            }
        });
        setOnClickListener(R.id.info_iv_back);
        getDataFromNet();
    }

    /**
     * Fades the title text and the base class's mTopView together so they always share the same
     * alpha.
     */
    private void setTitleAlpha(float alpha) {
        mTvTitle.setAlpha(alpha);
        mTopView.setAlpha(alpha);
    }

    @Override
    public void getDataFromNet() {
        // State 1 is set before every request, retries included. Success sets state 0, while a
        // failed response or a network error sets state 2.
        setViewState(1);
        exeNetworkRequest(0, NetworkRequestFactory.getAreaIndexPageInfo(mAreaCode));
    }

    @Override
    public Object onNetworkResponse(int id, NetworkResponse ret) {
        // Parses the raw text here; onNetworkSuccess casts the returned object to
        // AreaInfoResponse.
        return JsonParser.parseAreaInfo(ret.getText());
    }

    @Override
    public void onNetworkSuccess(int requestId, Object result) {
        AreaInfoResponse response = (AreaInfoResponse) result;
        if (response.isSuccess()) {
            setViewState(0);
            AreaInfo data = response.getInstance();
            setAreaInfo(data);
            addFragment(data);
        } else {
            setViewState(2);
        }
    }

    @Override
    public void onNetworkError(int requestId, NetError error) {
        super.onNetworkError(requestId, error);
        setViewState(2);
    }

    private void setAreaInfo(AreaInfo data) {
        mTvAreaName.setText(data.getAreaName());
        String managerNames;
        // Names are joined with spaces and then trimmed, so managers "A" and "B" show as "A B",
        // and an empty list shows 无. The list itself must not be null.
        List<AreaManagerInfo> manageList = data.getManageList();
        if (!manageList.isEmpty()) {
            managerNames = "";
            for (int i = 0; i < manageList.size(); i++) {
                managerNames += manageList.get(i).getRealName() + " ";
            }
        } else {
            managerNames = "无";
        }
        mTvAreaHeader.setText("区域管理员：" + managerNames.trim());
        mTvTerm.setText(data.getYearName() + " " + data.getTermName());
        // A last-level area counts its schools, and any other area counts its child areas; the
        // label changes to match.
        if (data.isLastAreaLevel()) {
            mTvJurisdictionsTitle.setText("管辖学校");
            mTvJurisdictions.setText(data.getSchoolCount() + "");
        } else {
            mTvJurisdictionsTitle.setText("管辖区域");
            mTvJurisdictions.setText(data.getChildCount() + "");
        }
        // Appending "" turns each count into text. If an int were passed straight to setText, it
        // would be read as a string resource id.
        mTvTeacherCount.setText(data.getTeacherCount() + "");
        mTvGroupCount.setText(data.getTeacherGroupCount() + "");
        mTvActivityCount.setText(data.getActivityCount() + "");
        mTvAchievementCount.setText(data.getAchievementCount() + "");
        mTvDiscussCount.setText(data.getDiscussCount() + "");
    }

    public void addFragment(AreaInfo info) {
        // Only the first tab changes between the two cases; the other four are added the same way
        // either way.
        if (info.isLastAreaLevel()) {
            mTabTitles = new String[]{"学校", "资源", "活动", "成果",
                    getResources().getString(R.string.plan_and_summary)};
            add(new AreaSchoolListFragment());
        } else {
            mTabTitles = new String[]{"区域", "资源", "活动", "成果",
                    getResources().getString(R.string.plan_and_summary)};
            add(new AreaListFragment());
        }
        add(new AreaResourcesListFragment());
        add(new AreaManagerHuodongListFragment());
        add(new AreaAchievementListFragment());
        add(new AreaPlanSchemeListFragment());
        // invalidate runs after all five adds so the pager already holds every page before the tab
        // strip is bound to it.
        invalidate();

        // mTabTitles must have one entry per added fragment, in the same order.
        mLayoutTab.setViewPager(getViewPager(), mTabTitles);
    }

    @Override
    public boolean onRetryClick() {
        // A retry runs the whole load again, which sets state 1 before the request.
        getDataFromNet();
        return true;
    }

    @Override
    protected boolean useFullScreen() {
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.info_iv_back) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getParentContentViewId() {
        return R.layout.activity_info_ex;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_area_info;
    }
}
