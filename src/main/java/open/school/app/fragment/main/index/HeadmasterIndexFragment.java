/*
 * Builds the headmaster home screen as a pull-to-refresh list of IndexData rows. The list has a
 * header with the latest live broadcast, school statistic tiles, personal learning progress and a
 * paged grid of function entries, and a footer of excellent courses. getDataFromNet sends one
 * KGetList request. onNetworkResponse picks a parser by request code, and onNetworkSuccess fills
 * the header, footer and adapter counts before handing the result to the base class. Signing in
 * takes two steps: onAdapterClick stores the row in mPosition and asks for the sign step's state,
 * state 2 opens the QR capture screen, and a RESULT_OK in onResultData marks that same row signed.
 * Permission codes checked through Utils decide which statistics panels, switch buttons and course
 * footer appear.
 */
package open.school.app.fragment.main.index;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.util.autoFit.FitDpUtil;
import lib.self.utils.TextUtil;
import lib.self.utils.ToastUtil;
import lib.self.view.pageIndicator.IconPageIndicator;
import lib.self.views.AutoScrollViewPager;

import open.school.app.App;
import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.announcement.AnnouncementListActivity;
import open.school.app.activity.common.CaptureActivity;
import open.school.app.activity.course.ExcellentCourseListActivity;
import open.school.app.activity.group.HeadmasterGroupsActivity;
import open.school.app.activity.huodong.LiveClassroomListActivity;
import open.school.app.activity.index.HeadmasterIndexMoreHuodongListActivity;
import open.school.app.activity.index.RankListActivity;
import open.school.app.activity.index.StayHandleActivity;
import open.school.app.activity.index.manage.HeadmasterHuodongManageActivity;
import open.school.app.activity.info.group.GroupInfoActivity;
import open.school.app.activity.planandsummary.HeadmasterPlanSummaryActivity;
import open.school.app.activity.resources.ResourcesListActivity;
import open.school.app.activity.statistic.AcademicStatisticsActivity;
import open.school.app.activity.statistic.CircleStatisticActivity;
import open.school.app.activity.statistic.CommonHuodongStatisticActivity;
import open.school.app.activity.statistic.OtherAchievementStatisticActivity;
import open.school.app.activity.statistic.QualifiedStatisticActivity;
import open.school.app.activity.statistic.WeekStatisticActivity;
import open.school.app.activity.user.ManagerUserListActivity;
import open.school.app.adapter.index.ConfigurableListAdapter;
import open.school.app.adapter.index.HomeMainFunctionPagerAdapter;
import open.school.app.adapter.index.headmaster.HeadmasterIndexAdapter;
import open.school.app.bean.ActivityCheckListener;
import open.school.app.bean.course.ExcellentCourse;
import open.school.app.bean.index.HomeConfigurableBean;
import open.school.app.bean.index.HomeConfigurableContainer;
import open.school.app.bean.index.IndexData;
import open.school.app.bean.index.PlusTeacherLearnSituation;
import open.school.app.bean.index.area.NewestActivityAndLive;
import open.school.app.bean.index.area.SchoolLearnSituation;
import open.school.app.bean.index.headmaster.HeadmasterIndexInstance;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.BaseResponse;
import open.school.app.network.response.IntegerResponse;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.index.headmaster.HeadmasterIndexResponse;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.ConfigurableUtils;
import open.school.app.utils.Utils;
import open.school.app.views.manager.ExcellentCourseManager;

/**
 * The fragment is its own listener for configurable entry clicks, since initData passes it to the
 * pager adapter. It is also the listener for activity permission checks: onItemClick passes it to
 * checkActivityPermission, and the answer arrives in onAfterActivityCheckListener.
 */
public class HeadmasterIndexFragment extends BaseSRRecyclerFragment<IndexData> implements ConfigurableListAdapter.ConfigurableOnItemClickListener, ActivityCheckListener {
    /**
     * These are network request codes. onNetworkResponse and onNetworkSuccess branch on them, and
     * any code other than KGetList and KGetSignStepState is parsed and handled as a plain
     * BaseResponse sign reply.
     */
    private final int KGetList = 0;
    private final int KSign = 1;
    private final int KGetSignStepState = 2;//获取签到状态
    /**
     * Activity request code for the QR capture screen. Activity request codes are separate from
     * network request codes, so sharing the value 1 with KSign causes no clash.
     */
    private final int KCodeQrCodeSummary = 1;
    /**
     * Row index of the item being signed. onAdapterClick sets it before the state request. The
     * state reply, the sign reply and the capture result all read it again, so it must still point
     * at the same row when those callbacks arrive.
     */
    private int mPosition;
    //数量
    private int mRankCount;
    /**
     * Both counts are copied from each successful list response and passed to the adapter through
     * setMoreData.
     */
    private int mActivityCount;

    /**
     * Only one of the two statistics panels is shown at a time. setViewsValue picks the starting
     * panel from permissions, and the two switch buttons swap them in onClick.
     */
    private LinearLayout mLayoutWorkStatistics;
    private LinearLayout mLayoutPersonStatistics;
    private TextView mTvSchoolName;//学校名称
    private TextView mTvTerm;//学期
    private TextView mSwitchPersonStatistics;//切换按钮
    private TextView mSwitchSchoolStatistics;//切换按钮
    //数据统计模块1
    private LinearLayout mLayoutStatisticalOne;
    private TextView mTvStatisticalOne;
    //数据统计模块2
    private LinearLayout mLayoutStatisticalTwo;
    private TextView mTvStatisticalTwo;
    //数据统计模块3
    private LinearLayout mLayoutStatisticalThree;
    private TextView mTvStatisticalThree;
    //数据统计模块4
    private LinearLayout mLayoutStatisticalFour;
    private TextView mTvStatisticalFour;
    //数据统计模块5
    private LinearLayout mLayoutStatisticalFive;
    private TextView mTvStatisticalFive;
    //学情进度
    private TextView mTvQualifiedState;//合格状态
    /**
     * Receives learningProgress after updateStatistics caps it at 100.
     */
    private NumberProgressBar mPbProgress;
    private TextView mTvPeriodSetting;//已获学分设置分
    private TextView mTvTotalPeriod;
    //功能入口
    private AutoScrollViewPager mHomepageMainFunction;//功能入口Viewpager
    private IconPageIndicator mHomepageMainFunctionIndicator;//圆点指示器
    /**
     * Created in initData with this fragment as its click listener, so entry taps arrive in
     * onConfigurableItemClick.
     */
    private HomeMainFunctionPagerAdapter mHomeMainFunctionPagerAdapter;
    //精品课程
    private RecyclerView mRVExcellentCourse;
    private RelativeLayout mRlExcellentCourseMore;//精品课程更多
    /**
     * The footer container is hidden when the course list is null or empty.
     */
    private LinearLayout mLayoutFootViewExcellent;

    /**
     * Holds the cast list from the last successful load, but only when the Mobile24 permission let
     * updateFootView run.
     */
    private ArrayList<ExcellentCourse> mExcellentCourseList;//精品课程
    private RelativeLayout mRlLive;
    private TextView mTvLiveTitle;
    private TextView mTvLiveTime;
    private HeadmasterIndexAdapter mAdapter;

    /**
     * Kept from the last load so the live banner's click handler can read its tool type, ids,
     * image URL and name. When this is null, updateHeader hides the banner.
     */
    private NewestActivityAndLive mNewestActivityAndLive;
    private SchoolLearnSituation mSchoolLearnSituation;

    @Override
    public void initData() {
        // The adapter must exist before setViewsValue, because updateMainFunction attaches it to
        // the pager there.
        mHomeMainFunctionPagerAdapter = new HomeMainFunctionPagerAdapter(getActivity(), this);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        updateMainFunction();
        /**
         * 1.如果只有学校统计
         * 2.如果只有教师统计
         * 3.如果二者都有能进行切换，默认进入学校统计
         * 4.如果二者都没有，不显示统计模块
         */
        if (Utils.checkPermissionInList("Mobile32")) {
            showView(mLayoutWorkStatistics);
            goneView(mLayoutPersonStatistics);
            if (Utils.checkPermissionInList("MobileB")) {
                showView(mSwitchPersonStatistics);
                showView(mSwitchSchoolStatistics);
            } else {
                goneView(mSwitchPersonStatistics);
                goneView(mSwitchSchoolStatistics);
            }
        } else if (Utils.checkPermissionInList("MobileB")) {
            showView(mLayoutPersonStatistics);
            goneView(mLayoutWorkStatistics);
            goneView(mSwitchSchoolStatistics);
        } else {
            goneView(mLayoutPersonStatistics);
            goneView(mLayoutWorkStatistics);
        }
    }

    @Override
    public View getHeaderView() {
        View rootView = getLayoutInflater().inflate(R.layout.fragment_headmaster_index_header, null);
        mRlLive = rootView.findViewById(R.id.homepage_index_live_layout);
        mTvLiveTitle = rootView.findViewById(R.id.homepage_index_live_tv_title);
        mTvLiveTime = rootView.findViewById(R.id.homepage_index_live_tv_time);
        mTvSchoolName = rootView.findViewById(R.id.homepage_index_statistical_tv_school_name);
        mTvTerm = rootView.findViewById(R.id.homepage_index_statistical_tv_term);
        mLayoutStatisticalOne = rootView.findViewById(R.id.homepage_index_statistical_module_layout_one);
        mTvStatisticalOne = rootView.findViewById(R.id.homepage_index_statistical_module_tv_one_number);
        mLayoutStatisticalTwo = rootView.findViewById(R.id.homepage_index_statistical_module_layout_two);
        mTvStatisticalTwo = rootView.findViewById(R.id.homepage_index_statistical_module_tv_two_number);
        mLayoutStatisticalThree = rootView.findViewById(R.id.homepage_index_statistical_module_layout_three);
        mTvStatisticalThree = rootView.findViewById(R.id.homepage_index_statistical_module_tv_three_number);
        mLayoutStatisticalFour = rootView.findViewById(R.id.homepage_index_statistical_module_layout_four);
        mTvStatisticalFour = rootView.findViewById(R.id.homepage_index_statistical_module_tv_four_number);
        mLayoutStatisticalFive = rootView.findViewById(R.id.homepage_index_statistical_module_layout_five);
        mTvStatisticalFive = rootView.findViewById(R.id.homepage_index_statistical_module_tv_five_number);
        mLayoutWorkStatistics = rootView.findViewById(R.id.work_statistics);
        mLayoutPersonStatistics = rootView.findViewById(R.id.layout_person_statistics);
        mTvQualifiedState = rootView.findViewById(R.id.homepage_index_tv_qualified_state);
        mPbProgress = rootView.findViewById(R.id.homepage_index_pb_progress);
        mTvPeriodSetting = rootView.findViewById(R.id.homepage_index_tv_period_setting);
        mTvTotalPeriod = rootView.findViewById(R.id.homepage_index_tv_total_period);
        mTvTotalPeriod = rootView.findViewById(R.id.homepage_index_tv_total_period);
        mSwitchPersonStatistics = rootView.findViewById(R.id.tv_switch_person_statistics);
        mSwitchSchoolStatistics = rootView.findViewById(R.id.tv_switch_school_statistics);
        // Kept as a local because it only needs a click listener.
        TextView tvMore = rootView.findViewById(R.id.tv_more);
        mHomepageMainFunction = rootView.findViewById(R.id.homepage_index_asvp_main_function);
        mHomepageMainFunctionIndicator = rootView.findViewById(R.id.homepage_index_main_function_indicator);

        mRlLive.setOnClickListener(this);
        mLayoutStatisticalOne.setOnClickListener(this);
        mLayoutStatisticalTwo.setOnClickListener(this);
        mLayoutStatisticalThree.setOnClickListener(this);
        mLayoutStatisticalFour.setOnClickListener(this);
        mLayoutStatisticalFive.setOnClickListener(this);
        mSwitchPersonStatistics.setOnClickListener(this);
        mSwitchSchoolStatistics.setOnClickListener(this);
        tvMore.setOnClickListener(this);

        return rootView;
    }

    @Override
    public View getFooterView() {
        View rootView = getLayoutInflater().inflate(R.layout.fragment_index_general_item_excellent_course, null);
        mRVExcellentCourse = rootView.findViewById(R.id.excellent_course_recycler_view);
        mRlExcellentCourseMore = rootView.findViewById(R.id.fragment_index_general_item_layout);
        mLayoutFootViewExcellent = rootView.findViewById(R.id.fragment_index_general_item_layout_footview_excellent);
        mRlExcellentCourseMore.setOnClickListener(this);
        return rootView;
    }


    /**
     * Attaches the adapter and indicator to the pager first, then reads the configurable entry
     * list. When that list is null or empty, no data is set and the indicator keeps its previous
     * visibility.
     */
    private void updateMainFunction() {
        mHomepageMainFunction.setAdapter(mHomeMainFunctionPagerAdapter);
        mHomepageMainFunction.setInterval(3000L);
        mHomepageMainFunction.setScrollDuration(500);
        // Converts 3 dp of spacing between indicator dots into pixels for the current screen.
        mHomepageMainFunctionIndicator.setIndicatorSpace(FitDpUtil.dpToPx(3.0F, App.getCt()));
        mHomepageMainFunctionIndicator.setViewPager(mHomepageMainFunction);
        List<HomeConfigurableBean> list = ConfigurableUtils.Companion.getConfigurableList(getActivity());
        if (!Utils.isEmpty(list)) {
            //超过一项展示小圆点
            if (list.size() > 1) {
                showView(mHomepageMainFunctionIndicator);
            } else {
                goneView(mHomepageMainFunctionIndicator);
            }

            // Groups the entries into containers of 4, each handed to the pager adapter as one
            // unit of data.
            List<HomeConfigurableContainer> containers = ConfigurableUtils.Companion.createHomeConfigurableContainers(list, 4);
            mHomeMainFunctionPagerAdapter.setData(containers);
            mHomeMainFunctionPagerAdapter.notifyDataSetChanged();
            // Both the pager adapter and the indicator are notified after the data changes, so the
            // dots match the new pages.
            mHomepageMainFunctionIndicator.notifyDataSetChanged();
        }
    }

    @Override
    public void getDataFromNet() {
        // Loads the whole home screen with a single request under KGetList.
        exeNetworkRequest(KGetList, NetworkRequestFactory.getSchoolManagerIndexPageInfo());
    }

    @Override
    public IListResponse<IndexData> parseNetworkResponse(int what, String text) {
        // The KGetList branch of onNetworkSuccess casts its result to HeadmasterIndexResponse, so
        // this parser's output must be of that type.
        return JsonParser.parseHeadmasterIndex(text);
    }

    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse response) {
        // The list request goes through the base class. The sign-state request is parsed as an
        // integer response. Every other code, such as a sign request, is parsed as a plain
        // BaseResponse.
        if (requestCode == KGetList) {
            return super.onNetworkResponse(requestCode, response);
        } else if (requestCode == KGetSignStepState) {
            return JsonParser.parseIntegerResponse(response.getText());
        } else {
            return JsonParser.parseBaseResponse(response.getText());
        }
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object result) {
        if (requestCode == KGetList) {
            HeadmasterIndexResponse response = (HeadmasterIndexResponse) result;
            // The header, footer, counts and dialogs are only updated on success. The base class
            // still receives the result below in both cases.
            if (response.isSuccess()) {
                //小组排行更多
                mRankCount = response.getInstance().getTeacherGroupRankCount();
                //校内活动更多
                mActivityCount = response.getInstance().getTeacherJoinActivityCount();
                //通知是否有待办
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.show_stay_handle, response.getInstance().isToDo());
                //顶部消息
                updateHeader(response.getInstance());
                //精品课程 有此权限才显示精品课程模块
                if (Utils.checkPermissionInList("Mobile24")) {
                    updateFootView(response.getInstance());
                }
                //统计数据
                if ((response.getInstance().getLearnSituation()) != null) {
                    updateStatistics(response.getInstance().getLearnSituation());
                }

                // Runs after both counts are read from this response, so the adapter's "more" rows
                // use the current values.
                mAdapter.setMoreData(mRankCount, mActivityCount);
                //公告弹窗
                if (((HeadmasterIndexResponse) result).getInstance().getEjectRemind() != null) {
                    Utils.showHomeNoticeDialog(getActivity(), ((HeadmasterIndexResponse) result).getInstance().getEjectRemind());
                } else {
                    ActivityUtil.showCreateDialog(getActivity());
                }
            }
            // Always called for the list request, success or not, so list filling and refresh
            // state stay with the base class.
            super.onNetworkSuccess(requestCode, result);
        } else if (requestCode == KGetSignStepState) {
            IntegerResponse response = (IntegerResponse) result;
            // Closes the loading dialog before the reply is checked, so it also closes on a
            // failure reply.
            dismissLoadingDialog();
            if (response.isSuccess()) {
                // State 1 means the sign step has not started. State 2 means it is running, which
                // opens the capture screen with the row's activity and step ids. Any other value,
                // for example 0 or 3, is shown as ended.
                switch (response.getInstance()) {
                    case 1://1.签到环节未开始
                        showToast("签到环节未开始");
                        break;
                    case 2://2.签到环节进行中
                        // mPosition was stored by onAdapterClick when the request was sent.
                        IndexData indexData = getItem(mPosition);
                        Intent intent = new Intent(getActivity(), CaptureActivity.class);
                        intent.putExtra("activity_id", indexData.getActivityID());
                        intent.putExtra("step_id", indexData.getStepID());
                        // The scan result comes back through onResultData with this request code.
                        startActivityForResult(intent, KCodeQrCodeSummary);
                        break;
                    default:
                        showToast("签到环节已结束");
                        break;
                }
            } else {
                showToast(response.getErrorMsg());
            }
        } else {
            BaseResponse response = (BaseResponse) result;
            dismissLoadingDialog();
            if (response.isSuccess()) {
                IndexData indexData = getItem(mPosition);
                // onAdapterClick only sends a request for rows in state 1, so once a row is set to
                // 2 a second tap on it sends nothing.
                indexData.setSignState(2);
                notifyItemChanged(mPosition);
                ToastUtil.showImageToast(getActivity(), R.mipmap.huodong_image_sign_succeed);
            } else {
                showToast(response.getErrorMsg());
            }
        }
    }

    @Override
    public void onNetworkError(int requestCode, NetError error) {
        // List errors are left to the base class. Only the two sign-related requests also need
        // their loading dialog closed here.
        super.onNetworkError(requestCode, error);
        if (requestCode == KSign || requestCode == KGetSignStepState) {
            dismissLoadingDialog();
        }
    }

    //顶部消息
    private void updateHeader(HeadmasterIndexInstance instance) {
        //顶部活动直播
        mNewestActivityAndLive = instance.getNewestActivityAndLive();
        // The banner is hidden again when a refresh returns no live item, so a banner from an
        // earlier load does not stay on screen.
        if (mNewestActivityAndLive != null) {
            showView(mRlLive);
            mTvLiveTitle.setText(mNewestActivityAndLive.getActivityName());
            mTvLiveTime.setText(mNewestActivityAndLive.getBeginTimeStr() + "开播");
        } else {
            goneView(mRlLive);
        }
        //顶部学校学情
        mSchoolLearnSituation = instance.getSchoolLearnSituation();
        // When the school situation is missing, the name, term and tiles keep their earlier
        // values.
        if (mSchoolLearnSituation != null) {
            mTvSchoolName.setText(mSchoolLearnSituation.getSchoolName());
            // The year and term names are joined into one string and passed as the single argument
            // of the term format resource.
            mTvTerm.setText(getResources().getString(R.string.home_page_term_des, (mSchoolLearnSituation.getYearName() + mSchoolLearnSituation.getTermName())));
            // The five tiles are filled in the same order as onClick handles them: weekly logins,
            // qualified teachers, activities, achievements and school circle.
            mTvStatisticalOne.setText(String.valueOf(mSchoolLearnSituation.getLoginCountOfWeek()));
            mTvStatisticalTwo.setText(String.valueOf(mSchoolLearnSituation.getQualifiedTeacherCount()));
            mTvStatisticalThree.setText(String.valueOf(mSchoolLearnSituation.getActivityCount()));
            mTvStatisticalFour.setText(String.valueOf(mSchoolLearnSituation.getAchievementCount()));
            mTvStatisticalFive.setText(String.valueOf(mSchoolLearnSituation.getSchoolCircle()));
        }
    }

    //底部消息
    private void updateFootView(HeadmasterIndexInstance instance) {
        //精品课程
        mExcellentCourseList = (ArrayList<ExcellentCourse>) instance.getExcellentCourseList();
        // A null or empty course list hides the whole footer block instead of showing an empty
        // list.
        if (mExcellentCourseList != null && mExcellentCourseList.size() > 0) {
            // ExcellentCourseManager fills the footer's recycler view from the list.
            ExcellentCourseManager.addAllItems(getActivity(), mRVExcellentCourse, mExcellentCourseList);
            showView(mLayoutFootViewExcellent);
        } else {
            goneView(mLayoutFootViewExcellent);
        }


    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        // The reference is kept so onNetworkSuccess can pass the "more" counts through
        // setMoreData.
        mAdapter = new HeadmasterIndexAdapter(getActivity());
        return mAdapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        IndexData item = getItem(position);
        if (item.getType() == 101 || item.getType() == 102) {

        } else if (item.getType() == 1 || item.getType() == 2 || item.getType() == 3) {
            //小组排行
            Utils.sensorsData(view, "首页-小组排行");
            Intent intent = new Intent(getActivity(), GroupInfoActivity.class);
            intent.putExtra("manage_teacher_group", true);
            // The group id extra comes from the row's rank code converted with Integer.valueOf,
            // and it is sent with the manage_teacher_group flag.
            intent.putExtra("teacher_group_id", Integer.valueOf(item.getRankCode()));
            startActivity(intent);
        } else if (item.getType() == 5) {
            //快捷签到
            Utils.sensorsData(view, "首页-快捷签到");
            ActivityUtil.startSignToolStep(getActivity(), item);
        } else if (item.getType() == 201) {
            Utils.sensorsData(view, "首页-小组排行-更多");
            Intent intent = new Intent(getActivity(), RankListActivity.class);
            // Opens the rank list with identity_id 2.
            intent.putExtra("identity_id", 2);
            startActivity(intent);
        } else if (item.getType() == 202) {
            Utils.sensorsData(view, "首页-校内活动-更多");
            startActivity(HeadmasterIndexMoreHuodongListActivity.class);
        } else if (item.getType() == 6) {
            Utils.sensorsData(view, "首页-我的待办");
            ActivityUtil.onToDoListClick(getActivity(), item.getToDoBean());
        } else if (item.getType() == 204) {
            Utils.sensorsData(view, "首页-我的待办-更多");
            startActivity(StayHandleActivity.class);
        } else {
            Utils.sensorsData(view, "首页-校内活动");
            // The activity detail opens only later, from onAfterActivityCheckListener, with the id
            // checked here.
            ActivityUtil.checkActivityPermission(getContext(), this, item.getActivityID());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_index_general_item_layout://精品课程更多
                Utils.sensorsData(view, "首页-精品课程-更多");
                startActivity(ExcellentCourseListActivity.class);
                break;
            case R.id.homepage_index_live_layout://顶部活动直播
                Utils.sensorsData(view, "首页-快捷进入直播");
                // The EvaluateCourse tool type uses the evaluation live route with only the step
                // id. A missing or empty tool type, or any other value, falls through to the
                // general live route.
                if (mNewestActivityAndLive != null && !TextUtils.isEmpty(mNewestActivityAndLive.getToolType()) && mNewestActivityAndLive.getToolType().equals("EvaluateCourse")) {
                    ActivityUtil.startEvaluationCourseLiveStep(getActivity(), mNewestActivityAndLive.getStepID());
                } else {
                    ActivityUtil.startLiveStep(getActivity(), mNewestActivityAndLive.getActivityID(), mNewestActivityAndLive.getImageUrl(), mNewestActivityAndLive.getActivityName(), mNewestActivityAndLive.getStepID());
                }
                break;
            case R.id.homepage_index_statistical_module_layout_one://本周登陆
                Utils.sensorsData(view, "首页-本周登陆");
                startActivity(WeekStatisticActivity.class);
                break;
            case R.id.homepage_index_statistical_module_layout_two://合格人数
                Utils.sensorsData(view, "首页-合格人数");
                // The "name" extra carries the title text for the opened statistics screen. The
                // activity tile below passes its own value in the same way.
                Intent intent2 = new Intent(getActivity(), QualifiedStatisticActivity.class);
                intent2.putExtra("name", "合格人数");
                startActivity(intent2);
                break;
            case R.id.homepage_index_statistical_module_layout_three://活动
                Utils.sensorsData(view, "首页-活动统计");
                Intent intent3 = new Intent(getActivity(), CommonHuodongStatisticActivity.class);
                intent3.putExtra("name", "活动");
                startActivity(intent3);
                break;
            case R.id.homepage_index_statistical_module_layout_four://成果
                Utils.sensorsData(view, "首页-成果统计");
                startActivity(OtherAchievementStatisticActivity.class);
                break;
            case R.id.homepage_index_statistical_module_layout_five://校本圈
                Utils.sensorsData(view, "首页-校本圈统计");
                startActivity(CircleStatisticActivity.class);
                break;
            // Only visibility changes here; no data is reloaded when the panels are switched.
            case R.id.tv_switch_person_statistics://切换 个人统计模块
                Utils.sensorsData(view, "首页-切换统计");
                showView(mLayoutPersonStatistics);
                goneView(mLayoutWorkStatistics);
                break;
            case R.id.tv_switch_school_statistics://切换 学校统计模块
                Utils.sensorsData(view, "首页-切换统计");
                showView(mLayoutWorkStatistics);
                goneView(mLayoutPersonStatistics);
                break;
            case R.id.tv_more:
                Utils.sensorsData(view, "首页-学情统计-更多");
                startActivity(AcademicStatisticsActivity.class);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void updateStatistics(PlusTeacherLearnSituation situation) {
        // Qualified state 1 shows 合格 and 2 shows 不合格. State 0, or any other value, shows 进行中.
        String stateStr;
        switch (situation.getQualifiedState()) {
            case 1:
                stateStr = "合格";
                break;
            case 2:
                stateStr = "不合格";
                break;
            case 0:
            default:
                stateStr = "进行中";
                break;
        }
        mTvQualifiedState.setText("学情状态：" + stateStr);
        // The cap is written back into the situation object. For example, 130 is stored as 100,
        // and the bar then shows 100.
        if (situation.getLearningProgress() > 100)
            situation.setLearningProgress(100);
        mPbProgress.setProgress(situation.getLearningProgress());
        // The label ends with the organization's period setting text, read from Utils.
        mTvPeriodSetting.setText("已获" + Utils.getOrganizationPeriodSetting());
        // TextUtil.formatDouble formats the total number of periods earned for display.
        mTvTotalPeriod.setText(TextUtil.formatDouble(situation.getGetTotalPeriod()));
    }

    @Override
    public void onAdapterClick(int position, View view) {
        IndexData data = getItem(position);
        switch (view.getId()) {
            case R.id.fragment_index_general_item_iv_qrcode:
                ActivityUtil.startDynamicQrcode(getActivity(), data);
                break;
            //签到
            case R.id.fragment_index_general_item_iv_sign_in_state:
                Utils.sensorsData(view, "首页-签到");
                // Only rows in sign state 1 start a request. mPosition is stored before the
                // request so the reply and the later capture result can find the row.
                if (data.getSignState() == 1) {
                    mPosition = position;
                    exeNetworkRequest(KGetSignStepState, NetworkRequestFactory.getSignStepState(data.getStepID()));
                }
                break;
            //小组管理
            case R.id.fragment_index_general_item_regional_ranking_tv_create:
                Utils.sensorsData(view, "首页-小组管理");
                Intent intent = new Intent(getActivity(), HeadmasterGroupsActivity.class);
                // Opens group management with the refresh_home flag set to true.
                intent.putExtra("refresh_home", true);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected boolean useLazyLoad() {
        return true;
    }

    @Override
    protected void onResultData(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK from the capture screen marks the row at mPosition as signed, the same
        // way a direct sign success does. A cancelled scan leaves the row in state 1 so it can be
        // tapped again.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == KCodeQrCodeSummary) {
                    IndexData indexData = getItem(mPosition);
                    indexData.setSignState(2);
                    notifyItemChanged(mPosition);
                }
                break;
        }
    }


    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data) {
        // Reloads the home list when a refresh_home notice is published; other notice types are
        // ignored.
        if (type == GlobalNotifier.TNotifyType.refresh_home) {
            refresh();
        }
    }

    @Override
    public int getLimit() {
        // Returns 1000 as the list limit for this fragment.
        return 1000;
    }

    @Override
    public void onConfigurableItemClick(View view, HomeConfigurableBean homeConfigurableBean, int position) {
        // Maps each entry's permission code to the screen it opens. Codes not listed here do
        // nothing.
        switch (homeConfigurableBean.permission) {
            case "Mobile11":
                startActivity(HeadmasterGroupsActivity.class);
                break;
            case "Mobile14":
                startActivity(LiveClassroomListActivity.class);
                break;
            case "Mobile15":
                startActivity(HeadmasterPlanSummaryActivity.class);
                break;
            case "Mobile22":
                startActivity(AnnouncementListActivity.class);
                break;
            case "Mobile23":
                ActivityUtil.startMyEvaluateCourseStepList(getActivity());
                break;
            case "Mobile40":
                startActivity(ResourcesListActivity.class);
                break;
            case "Mobile49":
                startActivity(ManagerUserListActivity.class);
                break;
            case "Mobile07":
                startActivity(HeadmasterHuodongManageActivity.class);
                break;
        }
    }

    @Override
    public void onAfterActivityCheckListener(int activityID) {
        // Called back after the permission check started in onItemClick's default branch, and
        // opens the activity detail for the id that was checked.
        ActivityUtil.startHuodongDetail(getActivity(), activityID);
    }
}
