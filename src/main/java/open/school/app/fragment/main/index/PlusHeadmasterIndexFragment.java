/*
 * Builds a headmaster home screen: a list fed by one network request, topped by a header with a
 * paged row of feature shortcuts, school statistics, a personal learning-progress panel and a
 * shortcut to the newest live activity. getHeaderView inflates the header, binds its views into
 * fields and registers this fragment as their click listener. setViewsValue then chooses which
 * statistics panel is visible from permission codes and fills the shortcut pager. getDataFromNet
 * fires request type 0, parseNetworkResponse turns the JSON into a response, and onNetworkSuccess
 * pushes it into the header before the base class takes the list. List rows, header views,
 * shortcut pages and a later activity-permission check each route clicks back into this fragment.
 */
package open.school.app.fragment.main.index;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;
import lib.self.util.autoFit.FitDpUtil;
import lib.self.utils.TextUtil;
import lib.self.view.pageIndicator.IconPageIndicator;
import lib.self.views.AutoScrollViewPager;

import open.school.app.App;
import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.ability.AssessmentStatisticsActivity;
import open.school.app.activity.announcement.AnnouncementListActivity;
import open.school.app.activity.group.HeadmasterGroupsActivity;
import open.school.app.activity.huodong.LiveClassroomListActivity;
import open.school.app.activity.index.HeadmasterEvaluationDetailActivity;
import open.school.app.activity.index.HeadmasterEvaluationListActivity;
import open.school.app.activity.index.HeadmasterIndexMoreHuodongListActivity;
import open.school.app.activity.index.StayHandleActivity;
import open.school.app.activity.index.manage.HeadmasterHuodongManageActivity;
import open.school.app.activity.planandsummary.HeadmasterMonthReportActivity;
import open.school.app.activity.planandsummary.PlusHeadmasterPlanSummaryActivity;
import open.school.app.activity.resources.ResourcesListActivity;
import open.school.app.activity.statistic.AcademicStatisticsActivity;
import open.school.app.activity.statistic.CommonHuodongStatisticActivity;
import open.school.app.activity.statistic.QualifiedStatisticActivity;
import open.school.app.activity.statistic.SchoolRankActivity;
import open.school.app.activity.statistic.SchoolScoreActivity;
import open.school.app.activity.statistic.TeacherAbilityEvaluationStatisticActivity;
import open.school.app.activity.user.ManagerUserListActivity;
import open.school.app.adapter.index.ConfigurableListAdapter;
import open.school.app.adapter.index.HomeMainFunctionPagerAdapter;
import open.school.app.adapter.index.headmaster.PlusHeadmasterIndexAdapter;
import open.school.app.bean.ActivityCheckListener;
import open.school.app.bean.index.HomeConfigurableBean;
import open.school.app.bean.index.HomeConfigurableContainer;
import open.school.app.bean.index.PlusHeadmasterIndexData;
import open.school.app.bean.index.PlusTeacherLearnSituation;
import open.school.app.bean.index.SchoolStatistics;
import open.school.app.bean.index.area.NewestActivityAndLive;
import open.school.app.bean.index.headmaster.PlusHeadmasterIndexInstance;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.UrlUtil;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.index.headmaster.PlusHeadmasterIndexResponse;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.ConfigurableUtils;
import open.school.app.utils.Utils;

/**
 * Acts as the click listener for the header views, list rows, the shortcut pager
 * (ConfigurableOnItemClickListener) and the activity-permission check (ActivityCheckListener).
 */
public class PlusHeadmasterIndexFragment extends BaseSRRecyclerFragment<PlusHeadmasterIndexData> implements ConfigurableListAdapter.ConfigurableOnItemClickListener, ActivityCheckListener {

    private LinearLayout mLayoutSchool;

    private LinearLayout mLayoutScore;

    private LinearLayout mLayoutRank;

    private LinearLayout mLayoutStatisticalQualified;

    private LinearLayout mLayoutStatisticalPass;

    private LinearLayout mLayoutStatisticalDone;

    private LinearLayout mLayoutDiagnosis;

    private LinearLayout mLayoutPersonStatistics;

    private LinearLayout mLayoutSchoolStatistics;

    /**
     * Shortcut to the newest live activity; updateHeader shows it only when the response carries
     * one.
     */
    private RelativeLayout mRlLive;

    private TextView mTvTerm;

    private TextView mTvScore;

    private TextView mTvRank;

    private TextView mTvStatisticalQualified;

    private TextView mTvStatisticalPass;

    private TextView mTvStatisticalDone;

    private TextView mTvLiveTitle;

    /**
     * Shows the learning status text built in updateStatistics.
     */
    private TextView mTvQualifiedState;

    private TextView mTvPeriodSetting;

    private TextView mTvTotalPeriod;

    /**
     * Together with mSwitchSchoolStatistics, lets the user flip between the personal and school
     * panels; setViewsValue shows the switches only when the user holds both permission codes.
     */
    private TextView mSwitchPersonStatistics;

    private TextView mSwitchSchoolStatistics;

    private TextView mTvLiveTime;

    private NumberProgressBar mPbProgress;

    /**
     * Kept from the last response so later refreshes overwrite it; a null value leaves the header
     * texts from the previous load untouched.
     */
    private SchoolStatistics mSchoolStatistics;

    /**
     * Kept from the last response so the live-shortcut click in onClick can read its tool type,
     * step, activity ID, image and name.
     */
    private NewestActivityAndLive mNewestActivityAndLive;

    private AutoScrollViewPager mHomepageMainFunction;

    private IconPageIndicator mHomepageMainFunctionIndicator;

    /**
     * Created in initData with this fragment as its item-click listener, then attached to
     * mHomepageMainFunction and filled in updateMainFunction.
     */
    private HomeMainFunctionPagerAdapter mHomeMainFunctionPagerAdapter;

    @Override
    public void initData() {
        // The adapter must exist before setViewsValue, because updateMainFunction attaches it to
        // the pager.
        mHomeMainFunctionPagerAdapter = new HomeMainFunctionPagerAdapter(getActivity(), this);
    }

    @Override
    public void setViewsValue() {
        // Reads the panel fields bound in getHeaderView, so the header must already be inflated
        // when this runs.
        super.setViewsValue();
        // With "Mobile32" the school panel wins; both switches appear only if "MobileB" is held as
        // well, since switching needs both panels to be allowed.
        if (Utils.checkPermissionInList("Mobile32")) {
            showView(mLayoutSchoolStatistics);
            goneView(mLayoutPersonStatistics);
            if (Utils.checkPermissionInList("MobileB")) {
                showView(mSwitchPersonStatistics);
                showView(mSwitchSchoolStatistics);
            } else {
                goneView(mSwitchPersonStatistics);
                goneView(mSwitchSchoolStatistics);
            }
        } else {
            // Without "Mobile32" but with "MobileB", only the personal panel shows and the school
            // switch is hidden; with neither code both panels are hidden.
            if (Utils.checkPermissionInList("MobileB")) {
                showView(mLayoutPersonStatistics);
                goneView(mLayoutSchoolStatistics);
                goneView(mSwitchSchoolStatistics);
            } else {
                goneView(mLayoutPersonStatistics);
                goneView(mLayoutSchoolStatistics);
            }
        }
        // Shortcut pages are built here, on view setup, not after the network response, so they
        // depend only on the locally read configurable list.
        updateMainFunction();
    }

    /**
     * Fills the personal panel from the learning situation; onNetworkSuccess calls it only when
     * the response has one.
     */
    private void updateStatistics(PlusTeacherLearnSituation data) {
        // 学情状态
        String status;
        // State 1 maps to the qualified text, 2 to the not-qualified text, and any other value,
        // including 0, to the in-progress text.
        if (data.getQualifiedState() == 1) {
            status = "合格";
        } else if (data.getQualifiedState() == 2) {
            status = "不合格";
        } else {
            status = "进行中";
        }
        mTvQualifiedState.setText("学情状态：" + status);
        // 进度
        if (data.getLearningProgress() > 100) {
            // Caps the progress bar input, so a learning progress of 130 is written back into the
            // bean as 100 before it is shown.
            data.setLearningProgress(100);
        }
        mPbProgress.setProgress(data.getLearningProgress());
        mTvPeriodSetting.setText("已获" + Utils.getOrganizationPeriodSetting());
        // formatDouble turns the period total into display text.
        mTvTotalPeriod.setText(TextUtil.formatDouble(data.getGetTotalPeriod()));
    }

    @Override
    public View getHeaderView() {
        // Inflated with no parent, so layout parameters of the root come only from wherever the
        // base class places the header.
        View rootView = getLayoutInflater().inflate(R.layout.fragment_plus_headmaster_index_header, null);
        mTvTerm = (TextView) rootView.findViewById(R.id.homepage_index_statistical_tv_term);
        mLayoutSchool = (LinearLayout) rootView.findViewById(R.id.homepage_index_layout_school);
        mLayoutScore = (LinearLayout) rootView.findViewById(R.id.homepage_index_layout_score);
        mTvScore = (TextView) rootView.findViewById(R.id.homepage_index_tv_score);

        mLayoutRank = (LinearLayout) rootView.findViewById(R.id.homepage_index_layout_rank);
        mTvRank = (TextView) rootView.findViewById(R.id.homepage_index_tv_rank);

        mLayoutStatisticalQualified = (LinearLayout) rootView.findViewById(R.id.homepage_index_layout_statistic_qualified);
        mTvStatisticalQualified = (TextView) rootView.findViewById(R.id.homepage_index_tv_statistic_qualified);

        mLayoutStatisticalPass = (LinearLayout) rootView.findViewById(R.id.homepage_index_layout_statistic_pass);
        mTvStatisticalPass = (TextView) rootView.findViewById(R.id.homepage_index_tv_statistic_pass);

        mLayoutStatisticalDone = (LinearLayout) rootView.findViewById(R.id.homepage_index_layout_statistic_done);
        mTvStatisticalDone = (TextView) rootView.findViewById(R.id.homepage_index_tv_statistic_done);

        mLayoutDiagnosis = (LinearLayout) rootView.findViewById(R.id.homepage_index_layout_diagnosis);
        mLayoutSchoolStatistics = (LinearLayout) rootView.findViewById(R.id.school_statistics);

        mRlLive = (RelativeLayout) rootView.findViewById(R.id.homepage_index_live_layout);
        mTvLiveTitle = (TextView) rootView.findViewById(R.id.homepage_index_live_tv_title);
        mTvLiveTime = (TextView) rootView.findViewById(R.id.homepage_index_live_tv_time);

        mLayoutPersonStatistics = rootView.findViewById(R.id.layout_person_statistics);
        mTvQualifiedState = rootView.findViewById(R.id.homepage_index_tv_qualified_state);
        mPbProgress = rootView.findViewById(R.id.homepage_index_pb_progress);
        mTvPeriodSetting = rootView.findViewById(R.id.homepage_index_tv_period_setting);
        mTvTotalPeriod = rootView.findViewById(R.id.homepage_index_tv_total_period);
        mTvTotalPeriod = rootView.findViewById(R.id.homepage_index_tv_total_period);

        mSwitchPersonStatistics = rootView.findViewById(R.id.tv_switch_person_statistics);
        mSwitchSchoolStatistics = rootView.findViewById(R.id.tv_switch_school_statistics);
        mHomepageMainFunction = rootView.findViewById(R.id.homepage_index_asvp_main_function);
        mHomepageMainFunctionIndicator = rootView.findViewById(R.id.homepage_index_main_function_indicator);
        TextView mTvMore = rootView.findViewById(R.id.tv_more);

        // Every clickable header view reports to this fragment, and onClick tells them apart by
        // view ID.
        mLayoutScore.setOnClickListener(this);
        mLayoutRank.setOnClickListener(this);
        mLayoutStatisticalPass.setOnClickListener(this);
        mLayoutStatisticalQualified.setOnClickListener(this);
        mLayoutStatisticalDone.setOnClickListener(this);
        mLayoutDiagnosis.setOnClickListener(this);
        mRlLive.setOnClickListener(this);
        mSwitchPersonStatistics.setOnClickListener(this);
        mSwitchSchoolStatistics.setOnClickListener(this);
        mTvMore.setOnClickListener(this);

        return rootView;
    }

    @Override
    public View getFooterView() {
        // The footer is a fixed "no more data" view, matching a list that is loaded in one page.
        return Utils.getNoMoreDataView(getActivity());
    }

    @Override
    protected boolean useLazyLoad() {
        // Lazy load lets the base class delay getDataFromNet until the fragment is actually shown.
        return true;
    }

    @Override
    public void getDataFromNet() {
        // Request type 0 is the only one this fragment issues, so the type parameter is ignored in
        // the parse and success callbacks.
        exeNetworkRequest(0, NetworkRequestFactory.getPlusSchoolManagerIndexPageInfo());
    }

    @Override
    public IListResponse<PlusHeadmasterIndexData> parseNetworkResponse(int requestType, String response) {
        // The parsed result is the same object that arrives as result in onNetworkSuccess and is
        // cast there to PlusHeadmasterIndexResponse.
        return JsonParser.parsePlusHeadmasterIndex(response);
    }

    @Override
    public void onNetworkSuccess(int requestType, Object result) {
        PlusHeadmasterIndexResponse response = (PlusHeadmasterIndexResponse) result;
        // On an unsuccessful response the header is left as it was and only the base class handles
        // the result.
        if (response.isSuccess()) {
            PlusHeadmasterIndexInstance instance = response.getInstance();
            // A notice dialog is shown only when the instance carries an eject reminder.
            if (instance.getEjectRemind() != null) {
                Utils.showHomeNoticeDialog(getActivity(), response.getInstance().getEjectRemind());
            }
            updateHeader(instance);
            if (instance.getLearnSituation() != null) {
                updateStatistics(instance.getLearnSituation());
            }
            // The create dialog is shown on each successful load, after the header and statistics
            // are filled.
            ActivityUtil.showCreateDialog(getActivity());
            // A true diagnosis state hides the "go to diagnosis" entry; false shows it.
            if (instance.isDiagnosisState()) {
                goneView(mLayoutDiagnosis);
            } else {
                showView(mLayoutDiagnosis);
            }
            // Broadcasts the to-do flag so other listeners of show_stay_handle can update their
            // badge or view.
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.show_stay_handle, response.getInstance().isToDo());
        }
        // Called last and on both outcomes, so the base class fills the list only after the header
        // reflects the same response.
        super.onNetworkSuccess(requestType, result);
    }

    private void updateMainFunction() {

        mHomepageMainFunction.setAdapter(mHomeMainFunctionPagerAdapter);
        // 3000 is passed as the auto-scroll interval and 500 as the page scroll duration.
        mHomepageMainFunction.setInterval(3000);
        mHomepageMainFunction.setScrollDuration(500);
        // The indicator spacing is 3 dp converted to pixels for the current screen.
        int value = FitDpUtil.dpToPx(3f, App.getCt());
        mHomepageMainFunctionIndicator.setIndicatorSpace(value);
        mHomepageMainFunctionIndicator.setViewPager(mHomepageMainFunction);

        List<HomeConfigurableBean> configurableList = ConfigurableUtils.Companion.getConfigurableList(getActivity());
        // An empty or missing list leaves the pager and indicator in whatever state they already
        // had.
        if (!Utils.isEmpty(configurableList)) {
            // The indicator shows when there is more than one configurable item and is hidden for
            // exactly one.
            if (configurableList.size() > 1) {
                showView(mHomepageMainFunctionIndicator);
            } else {
                goneView(mHomepageMainFunctionIndicator);
            }
            // The items are grouped with a count of 4 into page containers for the pager adapter.
            List<HomeConfigurableContainer> mList = ConfigurableUtils.Companion.createHomeConfigurableContainers(configurableList, 4);
            mHomeMainFunctionPagerAdapter.setData(mList);
            mHomeMainFunctionPagerAdapter.notifyDataSetChanged();
            // The indicator is refreshed after the adapter so it counts the new pages.
            mHomepageMainFunctionIndicator.notifyDataSetChanged();
        }
    }


    private void updateHeader(PlusHeadmasterIndexInstance instance) {
        // Stored in a field, not only a local, because the live shortcut click reads it later.
        mNewestActivityAndLive = instance.getNewestActivityAndLive();
        if (mNewestActivityAndLive != null) {
            showView(mRlLive);
            mTvLiveTitle.setText(mNewestActivityAndLive.getActivityName());
            // The begin time text gets a "starts broadcasting" suffix.
            mTvLiveTime.setText(mNewestActivityAndLive.getBeginTimeStr() + "开播");
        } else {
            goneView(mRlLive);
        }
        mSchoolStatistics = instance.getSchoolStatistics();
        if (mSchoolStatistics != null) {
            // Year and term names are joined, each treated as empty when null, and passed into the
            // term format string.
            mTvTerm.setText(getResources().getString(R.string.home_page_term_des, TextUtil.changeTextToEmptyIfNull(mSchoolStatistics.getYearName()) + TextUtil.changeTextToEmptyIfNull(mSchoolStatistics.getTermName())));
            //判断是不是 学时统计
            if (mSchoolStatistics.isSchoolPeriod()) {
                showView(mLayoutSchool);
                mTvScore.setText(TextUtil.formatDouble(mSchoolStatistics.getSchoolGetPeriod()));
                // Appending an empty string turns the ranking into text, since setText with an int
                // would be read as a resource ID.
                mTvRank.setText(mSchoolStatistics.getSchoolRanking() + "");
            } else {
                goneView(mLayoutSchool);
            }
            mTvStatisticalQualified.setText(mSchoolStatistics.getQualifiedRate());
            // Only the evaluation rate gets a "%" suffix here; the qualified and completion rates
            // are shown as the server sends them.
            mTvStatisticalPass.setText(mSchoolStatistics.getEvaluationRate() + "%");
            mTvStatisticalDone.setText(mSchoolStatistics.getCompleteActivityRate());
        }
    }

    @Override
    public int getLimit() {
        // A limit of 1000 asks for a page big enough to hold the whole home list in one load.
        return 1000;
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new PlusHeadmasterIndexAdapter(getActivity());
    }

    @Override
    public void onAdapterClick(int position, View view) {
        // Handles "more" clicks on section rows: type 201 opens evaluation, type 203 opens the
        // in-school activity list, other types do nothing.
        int type = getItem(position).getType();
        if (type == 201) {
            Utils.sensorsData(view, "首页-校本应用考核-更多");
            // With "Mobile0503" the evaluation list opens with position extra 1; without it the
            // assessment statistics screen opens instead.
            if (Utils.checkPermissionInList("Mobile0503")) {
                Intent intent = new Intent(getActivity(), HeadmasterEvaluationListActivity.class);
                intent.putExtra("position", 1);
                startActivity(intent);
            } else {
                startActivity(AssessmentStatisticsActivity.class);
            }
        } else if (type == 203) {
            Utils.sensorsData(view, "首页-校内活动-更多");
            startActivity(HeadmasterIndexMoreHuodongListActivity.class);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        PlusHeadmasterIndexData item = getItem(position);
        // Type 1 opens an ability-point evaluation detail, 2 a review task, 3 an in-school
        // activity after a permission check, 6 a to-do entry, and 204 the full to-do list; other
        // types are ignored.
        int type = item.getType();
        if (type == 1) {
            Utils.sensorsData(view, item.getAbilityPointName());
            Intent intent = new Intent(getActivity(), HeadmasterEvaluationDetailActivity.class);
            intent.putExtra("id", item.getAbilityPointId());
            startActivity(intent);
        } else if (type == 2) {
            Utils.sensorsData(view, "首页-审阅任务");
            ActivityUtil.startHuodongDetail(getActivity(), item.getActivityID());
        } else if (type == 3) {
            Utils.sensorsData(view, "首页-校内活动");
            // Opening is left to the permission check, which calls back
            // onAfterActivityCheckListener with the activity ID when it lets the user in.
            ActivityUtil.checkActivityPermission(getContext(), this, item.getActivityID());

        } else if (item.getType() == 6) {
            Utils.sensorsData(view, "首页-我的待办");
            ActivityUtil.onToDoListClick(getActivity(), item.getToDoBean());
        } else if (item.getType() == 204) {
            Utils.sensorsData(view, "首页-我的待办-更多");
            startActivity(StayHandleActivity.class);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.homepage_index_layout_statistic_qualified:
                Utils.sensorsData(v, "首页-学时合格率");
                Intent onUpIntent = new Intent(getActivity(), QualifiedStatisticActivity.class);
                onUpIntent.putExtra("name", "学时合格率");
                startActivity(onUpIntent);
                break;
            case R.id.homepage_index_layout_statistic_pass:
                Utils.sensorsData(v, "首页-" + getString(R.string.pass_rate_of_school_based_ssessment));
                startActivity(TeacherAbilityEvaluationStatisticActivity.class);
                break;
            case R.id.homepage_index_layout_statistic_done:
                Utils.sensorsData(v, "首页-活动完成率");
                Intent intent = new Intent(getActivity(), CommonHuodongStatisticActivity.class);
                intent.putExtra("name", "活动完成率");
                startActivity(intent);
                break;
            case R.id.homepage_index_layout_score:
                Utils.sensorsData(v, "首页-学校总分");
                startActivity(SchoolScoreActivity.class);
                break;
            case R.id.homepage_index_layout_rank:
                Utils.sensorsData(v, "首页-学校排名");
                startActivity(SchoolRankActivity.class);
                break;
            case R.id.homepage_index_layout_diagnosis:
                Utils.sensorsData(v, "首页-学校诊断去诊断");
                ActivityUtil.startAssessmentActivity(getActivity(), UrlUtil.getSchoolAssessment());
                break;
            case R.id.homepage_index_live_layout:
                Utils.sensorsData(v, "首页-快捷进入直播");
                // The "EvaluateCourse" tool type opens by step ID only; any other or empty tool
                // type opens the generic live step with the activity's ID, image, name and step.
                if (mNewestActivityAndLive != null && !TextUtils.isEmpty(mNewestActivityAndLive.getToolType()) && mNewestActivityAndLive.getToolType().equals("EvaluateCourse")) {
                    ActivityUtil.startEvaluationCourseLiveStep(getActivity(), mNewestActivityAndLive.getStepID());
                } else {
                    ActivityUtil.startLiveStep(getActivity(), mNewestActivityAndLive.getActivityID(), mNewestActivityAndLive.getImageUrl(), mNewestActivityAndLive.getActivityName(), mNewestActivityAndLive.getStepID());
                }
                break;
            case R.id.tv_more:
                Utils.sensorsData(v, "首页-学情统计");
                startActivity(AcademicStatisticsActivity.class);
                break;
            case R.id.tv_switch_person_statistics:
                Utils.sensorsData(v, "首页-切换统计");
                // Both switch buttons only swap which of the two panels is visible; no data is
                // reloaded.
                showView(mLayoutPersonStatistics);
                goneView(mLayoutSchoolStatistics);
                break;
            case R.id.tv_switch_school_statistics:
                Utils.sensorsData(v, "首页-切换统计");
                showView(mLayoutSchoolStatistics);
                goneView(mLayoutPersonStatistics);
                break;
        }
        // Runs for every click that reaches this method, including IDs that match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data) {
        // Only refresh_home triggers a reload; other notifications are ignored here.
        if (type == GlobalNotifier.TNotifyType.refresh_home) {
            refresh();
        }
    }

    @Override
    public void onConfigurableItemClick(View v, HomeConfigurableBean mData, int position) {
        // Keyed by the shortcut's permission code; codes without a case do nothing.
        switch (mData.permission) {
            case "Mobile0503"://校本应用考核
                // Same fallback as the type 201 row click, but the evaluation list opens here
                // without the position extra.
                if (Utils.checkPermissionInList("Mobile0503")) {
                    startActivity(HeadmasterEvaluationListActivity.class);
                } else {
                    startActivity(AssessmentStatisticsActivity.class);
                }
                break;
            case "Mobile07"://校内活动
                startActivity(HeadmasterHuodongManageActivity.class);
                break;
            case "Mobile49"://用户管理
                startActivity(ManagerUserListActivity.class);
                break;
            case "Mobile11":
                startActivity(HeadmasterGroupsActivity.class);
                break;
            case "Mobile40"://资源列表
                startActivity(ResourcesListActivity.class);
                break;
            case "Mobile14"://直播课堂
                startActivity(LiveClassroomListActivity.class);
                break;
            case "Mobile23":
                ActivityUtil.startMyEvaluateCourseStepList(getActivity());
                break;
            case "Mobile26": //学校计划
                startActivity(PlusHeadmasterPlanSummaryActivity.class);
                break;
            case "Mobile22"://学校公告
                startActivity(AnnouncementListActivity.class);
                break;
            case "Mobile27": //我的月报
                startActivity(HeadmasterMonthReportActivity.class);
                break;

        }
    }

    @Override
    public void onAfterActivityCheckListener(int activityId) {
        // Reached once the permission check started from a type 3 row lets the user open the
        // activity.
        ActivityUtil.startHuodongDetail(getActivity(), activityId);
    }
}
