/*
 * Teacher home screen built on BasePlusTeacherIndexFragment. initData creates the pager adapter.
 * getHeaderView inflates the header, keeps its views, and routes taps on more, live and academic
 * statistics to this fragment. setViewsValue then fills the auto-scrolling main-function pager
 * from the configurable item list and hides the learning experience section without MobileB. Taps
 * on configurable items arrive in onConfigurableItemClick, which maps each item's permission code
 * to a screen; a refresh_home notification reloads the page.
 */
package open.school.app.fragment.main.index;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;

import java.util.List;

import lib.self.util.autoFit.FitDpUtil;
import lib.self.view.pageIndicator.IconPageIndicator;
import lib.self.views.AutoScrollViewPager;

import open.school.app.App;
import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.ability.MyMutualEvaluationActivity;
import open.school.app.activity.announcement.AnnouncementListActivity;
import open.school.app.activity.group.GroupLeaderGroupsActivity;
import open.school.app.activity.group.HeadmasterGroupsActivity;
import open.school.app.activity.index.ActivityWithCourseListActivity;
import open.school.app.activity.index.PlusTeacherCapabilityAssessmentActivity;
import open.school.app.activity.index.manage.TeacherHuodongManageActivity;
import open.school.app.activity.planandsummary.TeacherPlanSummaryActivity;
import open.school.app.activity.resources.ResourcesListActivity;
import open.school.app.activity.statistic.AcademicStatisticsActivity;
import open.school.app.adapter.index.ConfigurableListAdapter;
import open.school.app.adapter.index.HomeMainFunctionPagerAdapter;
import open.school.app.bean.index.HomeConfigurableBean;
import open.school.app.bean.index.HomeConfigurableContainer;
import open.school.app.sp.SpUser;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.ConfigurableUtils;
import open.school.app.utils.Utils;

/**
 * Plus首页
 */

public class PlusTeacherIndexFragment extends BasePlusTeacherIndexFragment implements ConfigurableListAdapter.ConfigurableOnItemClickListener {

    /**
     * Shown only when the user holds the MobileB permission; toggled in setViewsValue.
     */
    private LinearLayout mLayoutMyLearningExperience;

    private TextView mTvMore;
    private AutoScrollViewPager mHomepageMainFunction;
    private IconPageIndicator mHomepageMainFunctionIndicator;
    /**
     * Created once in initData and reused; updateMainFunction replaces its data on every
     * setViewsValue.
     */
    private HomeMainFunctionPagerAdapter mHomeMainFunctionPagerAdapter;

    @Override
    public void initData() {
        // Must run before setViewsValue, since updateMainFunction attaches this adapter to the
        // pager and calls setData on it.
        mHomeMainFunctionPagerAdapter = new HomeMainFunctionPagerAdapter(getActivity(), this);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // Depends on the pager and indicator assigned in getHeaderView and on the adapter created
        // in initData.
        updateMainFunction();
        //无MobileB权限时隐藏"我的学习经历"模块
        if (Utils.checkPermissionInList("MobileB")) {
            showView(mLayoutMyLearningExperience);
        } else {
            goneView(mLayoutMyLearningExperience);
        }
    }

    @Override
    public View getHeaderView() {

        View headerView = getLayoutInflater().inflate(R.layout.fragment_plus_teacher_index_header, null);

        mTvMore = (TextView) findChildView(headerView, R.id.tv_more);
        // mTvQualifiedState, mPbProgress, mTvPeriodSetting, mTvTotalPeriod and the live views are
        // not declared in this class, so these lines fill inherited fields from this header
        // layout.
        mTvQualifiedState = (TextView) findChildView(headerView, R.id.homepage_index_tv_qualified_state);
        mPbProgress = (NumberProgressBar) findChildView(headerView, R.id.homepage_index_pb_progress);
        mTvPeriodSetting = (TextView) findChildView(headerView, R.id.homepage_index_tv_period_setting);
        mTvTotalPeriod = (TextView) findChildView(headerView, R.id.homepage_index_tv_total_period);
        mLayoutMyLearningExperience = (LinearLayout) headerView.findViewById(R.id.learning_experience_layout);
        mRlLive = (RelativeLayout) headerView.findViewById(R.id.homepage_index_live_layout);
        mTvLiveTitle = (TextView) headerView.findViewById(R.id.homepage_index_live_tv_title);
        mTvLiveTime = (TextView) headerView.findViewById(R.id.homepage_index_live_tv_time);
        mHomepageMainFunction = (AutoScrollViewPager) headerView.findViewById(R.id.homepage_index_asvp_main_function);
        mHomepageMainFunctionIndicator =
                (IconPageIndicator) headerView.findViewById(R.id.homepage_index_main_function_indicator);

        //点击事件
        mTvMore.setOnClickListener(this);
        mRlLive.setOnClickListener(this);

        // Only a click listener is needed for this layout, so no field keeps a reference to it.
        headerView.findViewById(R.id.layout_academic_statistics).setOnClickListener(this);

        return headerView;
    }

    /**
     * Pager and indicator settings are reapplied on every call, before the configurable item list
     * is loaded.
     */
    private void updateMainFunction() {
        mHomepageMainFunction.setAdapter(mHomeMainFunctionPagerAdapter);
        // Auto-scroll waits 3000 ms between pages and animates each page change over 500 ms.
        mHomepageMainFunction.setInterval(3000);
        mHomepageMainFunction.setScrollDuration(500);
        // 3 dp is converted to pixels for the current screen density, e.g. 9 px at density 3.0.
        mHomepageMainFunctionIndicator.setIndicatorSpace(FitDpUtil.dpToPx(3f, App.getCt()));
        mHomepageMainFunctionIndicator.setViewPager(mHomepageMainFunction);
        List<HomeConfigurableBean> configurableList = ConfigurableUtils.Companion.getConfigurableList(getActivity());
        // With an empty list nothing below runs, so the adapter keeps whatever pages it already
        // had and the indicator keeps its current visibility.
        if (!Utils.isEmpty(configurableList)) {
            // Visibility follows the number of items: 1 item hides the indicator, 2 or more show
            // it.
            if (configurableList.size() > 1) {
                showView(mHomepageMainFunctionIndicator);
            } else {
                goneView(mHomepageMainFunctionIndicator);
            }
            List<HomeConfigurableContainer> list = ConfigurableUtils.Companion.createHomeConfigurableContainers(configurableList, 4);
            mHomeMainFunctionPagerAdapter.setData(list);
            // Both the adapter and the indicator are notified, so the indicator redraws its dots
            // to match the new data.
            mHomeMainFunctionPagerAdapter.notifyDataSetChanged();
            mHomepageMainFunctionIndicator.notifyDataSetChanged();
        }
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object result) {
        // Only refresh_home is handled here; other notification types are ignored and not
        // forwarded to super.
        if (type == GlobalNotifier.TNotifyType.refresh_home) {
            refresh();
        }
    }

    @Override
    public void onConfigurableItemClick(View view, HomeConfigurableBean item, int position) {
        // A switch on a String calls hashCode, so item.permission must not be null; codes not
        // listed fall to default and do nothing.
        switch (item.permission) {
            case "Mobile15":
                Intent intent;
                intent = new Intent(getActivity(), TeacherPlanSummaryActivity.class);
                // The type value 1 travels as an intent extra for TeacherPlanSummaryActivity to
                // read.
                intent.putExtra("type", 1);
                startActivity(intent);

                break;
            // 教学统计
            case "Mobile28":
                //数据统计
                startActivity(AcademicStatisticsActivity.class);
                break;
            // 公告
            case "Mobile22":
                //公告
                startActivity(AnnouncementListActivity.class);

                break;
            case "Mobile34":
                //常用活动
                startActivity(ActivityWithCourseListActivity.class);
                break;
            case "Mobile40":
                //常用资源
                startActivity(ResourcesListActivity.class);
                break;
            case "Mobile23":
                //教师互评
                ActivityUtil.startMyEvaluateCourseStepList(getActivity());
                break;
            case "Mobile05":
                // There are three outcomes: with no plan category this term a toast is shown; with
                // one, holding Mobile0501 opens the capability assessment, otherwise the mutual
                // evaluation screen opens.
                if (SpUser.getInstance().getBoolean("is_has_plan_category")) {
                    if (Utils.checkPermissionInList("Mobile0501")) {
                        startActivity(PlusTeacherCapabilityAssessmentActivity.class);
                    } else {
                        startActivity(MyMutualEvaluationActivity.class);
                    }
                } else {
                    showToast(R.string.no_plan_category_in_current_term);
                }

                break;
            case "Mobile29":
                // Role id 3 opens the headmaster groups screen; every other role id opens the
                // group leader screen.
                if (SpUser.getInstance().getInt("trans_role_id") == 3) {
                    // 校长 是所有学科组的领导者，查看自己负责的所有学科组
                    startActivity(HeadmasterGroupsActivity.class);
                } else {
                    startActivity(GroupLeaderGroupsActivity.class);
                }
                break;
            case "Mobile06":
                startActivity(TeacherHuodongManageActivity.class);
                break;
            default:
                break;
        }
    }
}
