/*
 * Shows one school's summary page: a collapsing header filled from a single network request, with
 * five tabbed list fragments below it. initData reads the school code from the intent and builds
 * the tab titles and fragments. findViews binds the header views. setViewsValue wires the tabs,
 * the header fade and the back button, then starts the request. onNetworkResponse parses the body
 * into a SchoolInfoResponse, which onNetworkSuccess uses to fill the header or to switch to the
 * error view state; the title bar fades in as the app bar collapses, and a retry re-sends the same
 * request.
 */
package open.school.app.activity.info.school;

import android.view.View;
import android.widget.FrameLayout;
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
import lib.self.utils.TextUtil;
import lib.self.utils.UiUtil;
import lib.self.view.tablayout.SlidingTabLayout;

import open.school.app.R;
import open.school.app.activity.base.BaseViewpagerActivity;
import open.school.app.bean.SimpleUserInfo;
import open.school.app.bean.info.school.SchoolInfo;
import open.school.app.fragment.info.school.SchoolAchievementListFragment;
import open.school.app.fragment.info.school.SchoolGroupListFragment;
import open.school.app.fragment.info.school.SchoolHuodongListFragment;
import open.school.app.fragment.info.school.SchoolPlanSchemeListFragment;
import open.school.app.fragment.info.school.SchoolUserListFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.info.school.SchoolInfoResponse;
import open.school.app.utils.Utils;

public class SchoolInfoActivity extends BaseViewpagerActivity {
    private AppBarLayout mLayoutAppBar;
    private CollapsingToolbarLayout mLayoutCollapsing;
    private TextView mTvTitle;
    private FrameLayout mFlTitle;

    private TextView mTvTerm;
    private TextView mTvSchoolName;
    private TextView mTvArea;
    private TextView mTvSchoolHeader;
    private TextView mTvTeacherCount;
    private TextView mTvTeacherGroupCount;
    private TextView mTvActivityCount;
    private TextView mTvAchievementCount;
    private TextView mTvDiscussCount;
    private TextView mTvPassRate;
    private SlidingTabLayout mLayoutTab;


    /**
     * Code of the school being shown, read from the "school_code" extra and used as the only
     * argument of the info request; getStringExtra gives null if the extra is absent.
     */
    private String mSchoolCode;
    /**
     * Tab titles matched by position to the fragments added in initData; both have five entries.
     */
    private String[] mTabTitles;

    @Override
    public int getContentViewId() {
        return R.layout.activity_school_info;
    }

    @Override
    public int getParentContentViewId() {
        return R.layout.activity_info_ex_for_hight_title;
    }

    @Override
    public void initTitleBar() {

    }

    @Override
    protected boolean useFullScreen() {
        return true;
    }

    @Override
    public void initData() {
        mSchoolCode = getIntent().getStringExtra("school_code");
        // The title order here must follow the add order below, since titles and pages line up by
        // position.
        mTabTitles = new String[]{"小组", "教师", "活动", "成果", getResources().getString(R.string.plan_and_summary)};
        add(new SchoolGroupListFragment());
        add(new SchoolUserListFragment());
        add(new SchoolHuodongListFragment());
        add(new SchoolAchievementListFragment());
        add(new SchoolPlanSchemeListFragment());
    }

    @Override
    public void findViews() {
        super.findViews();
        mTvTitle = findViewById(R.id.info_tv_title);
        mFlTitle = findViewById(R.id.fl_title);
        mLayoutAppBar = findViewById(R.id.school_info_layout_appbar);
        mLayoutCollapsing = findViewById(R.id.school_info_layout_collapsing);
        mTvTerm = findViewById(R.id.school_info_tv_term);
        mTvSchoolName = findViewById(R.id.school_info_tv_name);
        mTvArea = findViewById(R.id.school_info_tv_area);
        mTvSchoolHeader = findViewById(R.id.school_info_tv_school_header);
        mTvTeacherCount = findViewById(R.id.school_info_tv_teacher_count);
        mTvTeacherGroupCount = findViewById(R.id.school_info_tv_teacher_group_count);
        mTvActivityCount = findViewById(R.id.school_info_tv_activity_count);
        mTvAchievementCount = findViewById(R.id.school_info_tv_achievement_count);
        mTvDiscussCount = findViewById(R.id.school_info_tv_discuss_count);
        mTvPassRate = findViewById(R.id.school_info_tv_pass_rate);
        mLayoutTab = findViewById(R.id.school_info_layout_tab);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // Passes 5 as the off-screen page limit, which covers all five tabs.
        setOffscreenPageLimit(5);
        // Reads mTabTitles, so initData must have run before this method.
        mLayoutTab.setViewPager(getViewPager(), mTabTitles);

        // Starts the title bar fully transparent, matching an expanded app bar whose offset is 0.
        setTitleAlpha(0f);
        // Collapsed height is 80 dp, plus the status bar height on SDK versions above 18.
        int defaultMinHeight = FitDpUtil.dp2px(80, this);
        if (DeviceUtil.getSDKVersion() > 18) {
            defaultMinHeight += UiUtil.getStatusBarHeight(this);
        }
        mLayoutCollapsing.setMinimumHeight(defaultMinHeight);

        // verticalOffset is 0 when fully expanded and goes negative while collapsing. Its absolute
        // value maps linearly to alpha over the first 120 dp, then stays at 1. For example, if 120
        // dp is 360 px, an offset of -180 gives 180 / 360 = 0.5.
        AppBarLayout.OnOffsetChangedListener listener = (layout, verticalOffset) -> {
            int offset = Math.abs(verticalOffset);
            float fadePx = FitDpUtil.dp2px(120, this);
            if (offset == 0) {
                setTitleAlpha(0);
            } else if (offset < fadePx) {
                // offset is an int but fadePx is a float, so this is floating-point division and
                // yields a fraction between 0 and 1.
                float tmpAlpha = offset / fadePx;
                setTitleAlpha(tmpAlpha);
            } else {
                setTitleAlpha(1f);
            }
        };
        mLayoutAppBar.addOnOffsetChangedListener(listener);
        setOnClickListener(R.id.info_iv_back);
        getDataFromNet();
    }


    /**
     * Fades the title frame and the inherited top view together so both always share one opacity.
     */
    private void setTitleAlpha(float alpha) {
        mFlTitle.setAlpha(alpha);
        mTopView.setAlpha(alpha);
    }

    @Override
    protected int getStatusBarBackgroundColor() {
        return ResLoader.getColor(R.color.white);
    }

    @Override
    public void getDataFromNet() {
        // Sets view state 1 before sending; the response handlers later set 0 on success or 2 on
        // failure.
        setViewState(1);
        // Request id 0 is the only one this screen sends, so the handlers below do not look at
        // requestId.
        exeNetworkRequest(0, NetworkRequestFactory.getSchoolIndexPageInfo(mSchoolCode));
    }

    @Override
    public Object onNetworkResponse(int requestId, NetworkResponse response) {
        // The value returned here is the result passed to onNetworkSuccess, so the cast there
        // depends on this parser returning a SchoolInfoResponse.
        return JsonParser.parseSchoolInfo(response.getText());
    }

    @Override
    public void onNetworkSuccess(int requestId, Object result) {
        SchoolInfoResponse response = (SchoolInfoResponse) result;
        // A parsed response that reports failure gets the same view state as a network error.
        if (response.isSuccess()) {
            setViewState(0);
            setGroupInfo(response.getInstance());
        } else {
            setViewState(2);
        }
    }

    @Override
    public void onNetworkError(int requestId, NetError error) {
        // The base class handles the error first, then the screen switches to view state 2.
        super.onNetworkError(requestId, error);
        setViewState(2);
    }

    private void setGroupInfo(SchoolInfo instance) {
        // Year and term names are joined with no separator.
        mTvTerm.setText(instance.getYearName() + instance.getTermName());
        mTvSchoolName.setText(instance.getSchoolName());
        mTvArea.setText(instance.getAreaInfo());
        mTvSchoolName.setText(TextUtil.changeTextToEmptyIfNull(instance.getSchoolName()));
        List<SimpleUserInfo> headerList = instance.getSchoolHeaderList();
        // Builds a space-separated list of the responsible people's real names: for names A and B
        // the loop gives "A B ", and trim() leaves "A B". An empty list leaves header as an empty
        // string.
        String header = "";
        if (!headerList.isEmpty()) {
            for (int j = 0; j < headerList.size(); j++) {
                header += headerList.get(j).getRealName() + " ";
            }
        }
        mTvSchoolHeader.setText("第一责任人：" + Utils.changeEmptyToNo(header.trim()));
        // Appending "" turns each count into text; a bare int passed to setText would be looked up
        // as a string resource id.
        mTvTeacherCount.setText(instance.getTeacherCount() + "");
        mTvTeacherGroupCount.setText(instance.getTeacherGroupCount() + "");
        mTvActivityCount.setText(instance.getActivityCount() + "");
        mTvAchievementCount.setText(instance.getAchievementCount() + "");
        mTvDiscussCount.setText(instance.getDiscussCount() + "");
        // The pass rate is formatted by TextUtil.formatDouble and shown with a percent sign
        // appended.
        mTvPassRate.setText(TextUtil.formatDouble(instance.getPassRate()) + "%");
    }

    @Override
    public boolean onRetryClick() {
        // Re-sends the same request, which puts the view state back to 1 until a response arrives.
        getDataFromNet();
        return true;
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; the tracking call below runs for every click, including
        // this one.
        if (v.getId() == R.id.info_iv_back) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
