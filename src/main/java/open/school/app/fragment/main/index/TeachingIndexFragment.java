/*
 * Drives a home screen built as a pull-to-refresh list: a header with a live-class shortcut, five
 * statistic tiles and a paged grid of configurable shortcuts, list rows from the server, and a
 * footer of featured courses. getDataFromNet loads the whole page, and onNetworkSuccess fills the
 * header and footer before handing the response to the base list fragment. A row's "change" item,
 * sign-in icon and QR-code result each start a follow-up request or activity, keyed by the integer
 * ids below. mPosition carries the tapped row index from the click through to the network reply or
 * activity result that updates that row.
 */
package open.school.app.fragment.main.index;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.util.autoFit.FitDpUtil;
import lib.self.utils.ToastUtil;
import lib.self.view.pageIndicator.IconPageIndicator;
import lib.self.views.AutoScrollViewPager;

import open.school.app.App;
import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.announcement.AnnouncementListActivity;
import open.school.app.activity.common.CaptureActivity;
import open.school.app.activity.course.ExcellentCourseListActivity;
import open.school.app.activity.group.GroupLeaderGroupsActivity;
import open.school.app.activity.huodong.LiveClassroomListActivity;
import open.school.app.activity.index.StayHandleActivity;
import open.school.app.activity.index.TeachingIndexMoreHuodongListActivity;
import open.school.app.activity.index.manage.TeachingHuodongManageActivity;
import open.school.app.activity.planandsummary.TeachingPlanSummaryActivity;
import open.school.app.activity.resources.ResourcesListActivity;
import open.school.app.activity.statistic.CircleStatisticActivity;
import open.school.app.activity.statistic.OtherAchievementStatisticActivity;
import open.school.app.activity.statistic.QualifiedStatisticActivity;
import open.school.app.activity.statistic.TeachingHuodongStatisticActivity;
import open.school.app.activity.statistic.WeekStatisticActivity;
import open.school.app.adapter.index.ConfigurableListAdapter;
import open.school.app.adapter.index.HomeMainFunctionPagerAdapter;
import open.school.app.adapter.index.teaching.TeachingIndexAdapter;
import open.school.app.bean.ActivityCheckListener;
import open.school.app.bean.course.ExcellentCourse;
import open.school.app.bean.index.HomeConfigurableBean;
import open.school.app.bean.index.HomeConfigurableContainer;
import open.school.app.bean.index.IndexData;
import open.school.app.bean.index.TeachingIndexInstance;
import open.school.app.bean.index.TeachingPageIndexStatic;
import open.school.app.bean.index.area.NewestActivityAndLive;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.BaseResponse;
import open.school.app.network.response.IntegerResponse;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.index.teacher.RecommendActivityListResponse;
import open.school.app.network.response.index.teaching.TeachingIndexResponse;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.ConfigurableUtils;
import open.school.app.utils.Utils;
import open.school.app.views.manager.ExcellentCourseManager;

/**
 * 教研员首页
 */
public class TeachingIndexFragment extends BaseSRRecyclerFragment<IndexData> implements ConfigurableListAdapter.ConfigurableOnItemClickListener, ActivityCheckListener {
    /**
     * Kept as a field so onNetworkSuccess can pass the managed and recommended activity totals to
     * it through setMoreData after each page load.
     */
    private TeachingIndexAdapter mAdapter;

    /**
     * Request ids passed to exeNetworkRequest and echoed back as "what"; KGetList is the full page
     * load, and any id not matched in onNetworkSuccess is handled as that load.
     */
    private final int KGetList = 0;
    //推荐活动
    private final int KChange = 1;

    /**
     * Replies under this id are parsed as a BaseResponse, and success marks the row at mPosition
     * as signed (state 2).
     */
    private final int KSign = 2;
    /**
     * 判断签到环节是否开始
     */
    private final int KGetSignStepState = 3;

    /**
     * Request code for the scanner activity; it shares the value 1 with KChange, but one is a
     * network "what" and the other an activity request code, so they are never compared with each
     * other.
     */
    private final int KCodeQrCodeSummary = 1;

    /**
     * Totals from the latest page load, forwarded to the adapter together.
     */
    private int mActivityCount, mManageActivityCount;

    /**
     * Row index saved when the sign-in icon is tapped; the KSign and KGetSignStepState replies and
     * onResultData all read it, so it must be set before the request or scanner is started.
     */
    private int mPosition;
    //直播
    private RelativeLayout mRlLive;
    private TextView mTvLiveTitle;
    private TextView mTvLiveTime;
    /**
     * Kept after updateHeader because onClick reads it when the live layout is tapped; a null
     * value hides that layout.
     */
    private NewestActivityAndLive mNewestActivityAndLive;

    //顶部统计
    private TextView mTvSchoolName;
    private TextView mTvTerm;
    private LinearLayout mLayoutStatisticalOne;
    private TextView mTvStatisticalOne;
    private LinearLayout mLayoutStatisticalTwo;
    private TextView mTvStatisticalTwo;
    private LinearLayout mLayoutStatisticalThree;
    private TextView mTvStatisticalThree;
    private LinearLayout mLayoutStatisticalFour;
    private TextView mTvStatisticalFour;
    private LinearLayout mLayoutStatisticalFive;
    private TextView mTvStatisticalFive;
    /**
     * Shown only when permission code Mobile30 is in the user's permission list, decided in
     * setViewsValue.
     */
    private LinearLayout mLayoutWorkStatistics;

    private AutoScrollViewPager mHomepageMainFunction;

    private IconPageIndicator mHomepageMainFunctionIndicator;

    /**
     * Created in initData with this fragment as its item listener, so shortcut taps arrive in
     * onConfigurableItemClick.
     */
    private HomeMainFunctionPagerAdapter mHomeMainFunctionPagerAdapter;

    /**
     * Only written from a page load; when the server sends none, the statistic texts keep their
     * earlier values.
     */
    private TeachingPageIndexStatic mTeachingPageIndexStatic;

    /**
     * Cast from the response list in updateFootView, so the server list must be an ArrayList for
     * the cast to succeed.
     */
    private ArrayList<ExcellentCourse> mExcellentCourseList;
    private RecyclerView mRVExcellentCourse;
    private RelativeLayout mRlExcellentCourseMore;
    private LinearLayout mLayoutFootViewExcellent;

    @Override
    protected boolean useLazyLoad() {
        // Returns true to turn on the base fragment's lazy loading option.
        return true;
    }

    @Override
    public void initData() {
        // The pager adapter has to exist before setViewsValue calls updateMainFunction, which
        // attaches it to the pager.
        mHomeMainFunctionPagerAdapter = new HomeMainFunctionPagerAdapter(getActivity(), this);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // Builds the shortcut pager first, then shows or hides the work statistics block by
        // permission.
        updateMainFunction();
        if (Utils.checkPermissionInList("Mobile30")) {
            showView(mLayoutWorkStatistics);
        } else {
            goneView(mLayoutWorkStatistics);
        }
    }

    @Override
    public View getHeaderView() {
        // Inflated without a parent; the base list fragment places the returned view as the list
        // header.
        View view = getLayoutInflater().inflate(R.layout.fragment_teaching_index_header, null);
        mRlLive = view.findViewById(R.id.homepage_index_live_layout);
        mTvLiveTitle = view.findViewById(R.id.homepage_index_live_tv_title);
        mTvLiveTime = view.findViewById(R.id.homepage_index_live_tv_time);


        mTvSchoolName = view.findViewById(R.id.homepage_index_statistical_tv_school_name);
        mTvTerm = view.findViewById(R.id.homepage_index_statistical_tv_term);
        mLayoutStatisticalOne = view.findViewById(R.id.homepage_index_statistical_module_layout_one);
        mTvStatisticalOne = view.findViewById(R.id.homepage_index_statistical_module_tv_one_number);
        mLayoutStatisticalTwo = view.findViewById(R.id.homepage_index_statistical_module_layout_two);
        mTvStatisticalTwo = view.findViewById(R.id.homepage_index_statistical_module_tv_two_number);
        mLayoutStatisticalThree = view.findViewById(R.id.homepage_index_statistical_module_layout_three);
        mTvStatisticalThree = view.findViewById(R.id.homepage_index_statistical_module_tv_three_number);
        mLayoutStatisticalFour = view.findViewById(R.id.homepage_index_statistical_module_layout_four);
        mTvStatisticalFour = view.findViewById(R.id.homepage_index_statistical_module_tv_four_number);
        mLayoutStatisticalFive = view.findViewById(R.id.homepage_index_statistical_module_layout_five);
        mTvStatisticalFive = view.findViewById(R.id.homepage_index_statistical_module_tv_five_number);
        mLayoutWorkStatistics = view.findViewById(R.id.work_statistics);

        mHomepageMainFunction = view.findViewById(R.id.homepage_index_asvp_main_function);

        mHomepageMainFunctionIndicator = view.findViewById(R.id.homepage_index_main_function_indicator);

        // Each tappable header view uses this fragment as its listener, and onClick tells them
        // apart by view id.
        mRlLive.setOnClickListener(this);

        mLayoutStatisticalOne.setOnClickListener(this);
        mLayoutStatisticalTwo.setOnClickListener(this);
        mLayoutStatisticalThree.setOnClickListener(this);
        mLayoutStatisticalFour.setOnClickListener(this);
        mLayoutStatisticalFive.setOnClickListener(this);
        return view;
    }

    /**
     * 精品课程
     */
    @Override
    public View getFooterView() {
        // Inflated without a parent like the header; its course list is only filled when
        // updateFootView runs.
        View view = getLayoutInflater().inflate(R.layout.fragment_index_general_item_excellent_course, null);
        mRVExcellentCourse = view.findViewById(R.id.excellent_course_recycler_view);
        mRlExcellentCourseMore = view.findViewById(R.id.fragment_index_general_item_layout);
        mLayoutFootViewExcellent = view.findViewById(R.id.fragment_index_general_item_layout_footview_excellent);
        // A tap on this layout reaches onClick and opens the full featured-course list.
        mRlExcellentCourseMore.setOnClickListener(this);
        return view;
    }

    /**
     * Attaches the pager adapter and indicator, then loads the locally configured shortcut items
     * and regroups them into pages.
     */
    private void updateMainFunction() {
        mHomepageMainFunction.setAdapter(mHomeMainFunctionPagerAdapter);
        // Auto-scroll waits 3000 ms between pages and animates each change over 500 ms.
        mHomepageMainFunction.setInterval(3000);
        mHomepageMainFunction.setScrollDuration(500);
        // The 3 dp gap between indicator icons is converted to pixels for the current screen.
        mHomepageMainFunctionIndicator.setIndicatorSpace(FitDpUtil.dpToPx(3, App.getCt()));
        mHomepageMainFunctionIndicator.setViewPager(mHomepageMainFunction);

        List<HomeConfigurableBean> datas = ConfigurableUtils.Companion.getConfigurableList(getActivity());
        // With no configured items, nothing below runs, so the pager keeps its previous containers
        // and the indicator keeps its visibility.
        if (!Utils.isEmpty(datas)) {
            // The test counts items, not pages: 3 items show the indicator, a single item hides
            // it.
            if (datas.size() > 1) {
                showView(mHomepageMainFunctionIndicator);
            } else {
                goneView(mHomepageMainFunctionIndicator);
            }
            // The helper receives the item list and the grouping size 4, and its containers become
            // the pager's data.
            List<HomeConfigurableContainer> containers = ConfigurableUtils.Companion.createHomeConfigurableContainers(datas, 4);
            mHomeMainFunctionPagerAdapter.setData(containers);
            mHomeMainFunctionPagerAdapter.notifyDataSetChanged();
            // The indicator is notified after the adapter so it reads the new page count.
            mHomepageMainFunctionIndicator.notifyDataSetChanged();
        }
    }

    @Override
    public void getDataFromNet() {
        // Every load or refresh asks for the whole page under KGetList; the other request ids are
        // only sent from click handlers.
        exeNetworkRequest(KGetList, NetworkRequestFactory.getTeachingIndexPageInfo());
    }

    @Override
    public IListResponse<IndexData> parseNetworkResponse(int what, String result) {
        // Only the "change" request returns the recommend-activity format; all other list parsing
        // uses the index list parser.
        if (what == KChange) { // 推荐活动
            return JsonParser.parseRecommendActivityList(result);
        }
        return JsonParser.parseResearchIndexList(result);
    }

    @Override
    public Object onNetworkResponse(int what, NetworkResponse response) {
        // Sign and sign-step replies are not list data, so they are parsed here from the raw text;
        // every other id is handed to the base class.
        if (what == KSign) {
            return JsonParser.parseBaseResponse(response.getText());
        } else if (what == KGetSignStepState) {
            return JsonParser.parseIntegerResponse(response.getText());
        }
        return super.onNetworkResponse(what, response);
    }

    @Override
    public void onNetworkSuccess(int what, Object result) {
        if (what == KSign) {
            BaseResponse r = (BaseResponse) result;
            // The loading dialog is dismissed before the success check, so it closes whether or
            // not signing succeeded.
            dismissLoadingDialog();
            if (r.isSuccess()) {
                // Sets the row's sign state to 2 and redraws only that row instead of the whole
                // list.
                getItem(mPosition).setSignState(2);
                notifyItemChanged(mPosition);
                ToastUtil.showImageToast(getActivity(), R.mipmap.huodong_image_sign_succeed);
            } else {
                showToast(r.getErrorMsg());
            }
        } else if (what == KChange) {
            RecommendActivityListResponse response = (RecommendActivityListResponse) result;
            if (response.isSuccess()) {
                // Replaces every type-2 row with the new batch; a full refresh is needed because
                // rows are removed and appended at different positions.
                updateChangeData((ArrayList<IndexData>) getData(), response, 2);
                getAdapter().notifyDataSetChanged();
            }
        } else if (what == KGetSignStepState) {
            IntegerResponse response = (IntegerResponse) result;
            dismissLoadingDialog();
            if (response.isSuccess()) {
                // State 1 means the sign-in step has not started, 2 opens the scanner, and any
                // other value means the step has ended.
                int signInState = response.getInstance();
                if (signInState == 1) {
                    showToast("签到环节未开始");
                } else if (signInState == 2) {
                    IndexData data = getItem(mPosition);
                    // The scanner receives the row's activity and step ids; its result comes back
                    // through onResultData under KCodeQrCodeSummary.
                    Intent intent = new Intent(getActivity(), CaptureActivity.class);
                    intent.putExtra("activity_id", data.getActivityID());
                    intent.putExtra("step_id", data.getStepID());
                    startActivityForResult(intent, KCodeQrCodeSummary);
                } else {
                    showToast("签到环节已结束");
                }
            } else {
                showToast(response.getErrorMsg());
            }
        } else {
            // Every other id, in practice KGetList, is the full page load.
            TeachingIndexResponse response = (TeachingIndexResponse) result;
            if (response.isSuccess()) {
                // A pop-up notice is shown only when the server sends one.
                if (response.getInstance().getEjectRemind() != null) {
                    Utils.showHomeNoticeDialog(getActivity(), response.getInstance().getEjectRemind());
                }
                // Both totals are stored before the header update and are passed to the adapter
                // after it.
                mManageActivityCount = response.getInstance().getManagedActivitiesTotalNum();
                mActivityCount = response.getInstance().getSchoolActivityRecommendTotalNum();
                updateHeader(response.getInstance());
                // Featured courses are only filled with permission Mobile24; without it the footer
                // is left as it was.
                if (Utils.checkPermissionInList("Mobile24")) {
                    updateFootView(response.getInstance());
                }
                // Publishes the page's to-do flag so other listeners can show or hide their
                // pending-work marker.
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.show_stay_handle, response.getInstance().isToDo());
                mAdapter.setMoreData(mManageActivityCount, mActivityCount);
                ActivityUtil.showCreateDialog(getActivity());
            }
            // The base class is called even when the response failed, and only after the header,
            // footer and adapter totals are set, so the list rows render with current totals.
            super.onNetworkSuccess(what, result);
        }
    }

    @Override
    public void onNetworkError(int what, NetError error) {
        // The base error handling runs for every id; only the two dialog-driven requests also need
        // the loading dialog closed here.
        super.onNetworkError(what, error);
        if (what == KSign || what == KGetSignStepState) {
            dismissLoadingDialog();
        }
    }

    /**
     * Swaps rows of type oldType for the rows in the response. Example: types [1, 2, 2, 6] become
     * [1, 6], then the new rows are appended with their type forced to oldType, giving [1, 6, 2,
     * 2, …]. When the current list is null or empty, nothing is removed or added.
     */
    private void updateChangeData(ArrayList<IndexData> datas, RecommendActivityListResponse response, int oldType) {
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                IndexData data = datas.get(i);
                if (data.getType() == oldType) {
                    // Stepping i back makes the loop re-check the index that the next item shifted
                    // into; without it, adjacent rows of oldType would be skipped.
                    datas.remove(i);
                    i--;
                }
            }
            ArrayList<IndexData> nDatas = (ArrayList<IndexData>) response.getData();
            if (nDatas != null && nDatas.size() > 0) {
                for (int i = 0; i < nDatas.size(); i++) {
                    IndexData data = nDatas.get(i);
                    // Forcing the type keeps the appended rows matching the removal rule, so the
                    // next "change" tap replaces them too.
                    data.setType(oldType);
                    datas.add(data);
                }
            }
        }
    }

    private void updateHeader(TeachingIndexInstance response) {
        // Stored for onClick; a null value hides the live shortcut entirely.
        mNewestActivityAndLive = response.getNewestActivityAndLive();
        if (mNewestActivityAndLive != null) {
            showView(mRlLive);
            mTvLiveTitle.setText(mNewestActivityAndLive.getActivityName());
            // The suffix 开播 ("goes live") follows the begin time string.
            mTvLiveTime.setText(mNewestActivityAndLive.getBeginTimeStr() + "开播");
        } else {
            goneView(mRlLive);
        }

        mTeachingPageIndexStatic = response.getPageIndexStatic();
        if (mTeachingPageIndexStatic != null) {
            mTvSchoolName.setText(mTeachingPageIndexStatic.getAreaName());
            // Year name and term name are joined with no separator, then formatted into the term
            // string resource.
            mTvTerm.setText(getResources().getString(R.string.home_page_term_des, mTeachingPageIndexStatic.getYearName() + mTeachingPageIndexStatic.getTermName()));
            // Each count is converted to text in the order of the five tiles whose taps onClick
            // handles.
            mTvStatisticalOne.setText(String.valueOf(mTeachingPageIndexStatic.getLoginCountOfWeek()));
            mTvStatisticalTwo.setText(String.valueOf(mTeachingPageIndexStatic.getQualifiedTeacherCount()));
            mTvStatisticalThree.setText(String.valueOf(mTeachingPageIndexStatic.getActivityCount()));
            mTvStatisticalFour.setText(String.valueOf(mTeachingPageIndexStatic.getAchievementCount()));
            mTvStatisticalFive.setText(String.valueOf(mTeachingPageIndexStatic.getSchoolCircle()));
        }

    }

    private void updateFootView(TeachingIndexInstance response) {
        // Kept in a field and handed to the course manager, which fills the footer's RecyclerView.
        mExcellentCourseList = (ArrayList<ExcellentCourse>) response.getExcellentCourseList();
        // A null or empty list hides the footer block instead of showing an empty list.
        if (mExcellentCourseList != null && mExcellentCourseList.size() > 0) {
            ExcellentCourseManager.addAllItems(getActivity(), mRVExcellentCourse, mExcellentCourseList);
            showView(mLayoutFootViewExcellent);
        } else {
            goneView(mLayoutFootViewExcellent);
        }
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        // The same instance is stored in mAdapter so later responses can push totals into it.
        mAdapter = new TeachingIndexAdapter(getActivity());
        return mAdapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Row type decides the action; each branch records an analytics event before navigating.
        IndexData data = getItem(position);
        switch (data.getType()) {
            case 101:
            // Types 101 and 102 fall through to the same break and do nothing.
            case 102:
                // 这两种类型不响应点击
                break;
            case 1:
                Utils.sensorsData(view, "首页-我管理的");
                ActivityUtil.startHuodongDetail(getActivity(), data.getActivityID());
                break;
            case 201:
                Utils.sensorsData(view, "首页-我管理的-更多");
                startActivity(TeachingIndexMoreHuodongListActivity.class);
                break;
            case 202:
                Utils.sensorsData(view, "首页-活动推荐-换一换");
                // Fetches a random batch of recommended activities; the reply replaces type-2 rows
                // in onNetworkSuccess.
                exeNetworkRequest(KChange, NetworkRequestFactory.getRandomlySchoolActivityForTeachering());
                break;
            case 6:
                Utils.sensorsData(view, "首页-我的待办");
                ActivityUtil.onToDoListClick(getActivity(), data.getToDoBean());
                break;
            case 204:
                Utils.sensorsData(view, "首页-我的待办-更多");
                startActivity(StayHandleActivity.class);
                break;
            case 5:
                Utils.sensorsData(view, "首页-快捷签到");
                ActivityUtil.startSignToolStep(getActivity(), data);
                break;
            // Any unlisted type is treated as a recommended activity; the permission check calls
            // back onAfterActivityCheckListener to open it.
            default:
                Utils.sensorsData(view, "首页-活动推荐");
                ActivityUtil.checkActivityPermission(getActivity(), this, data.getActivityID());
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id across the footer "more" layout, the five statistic tiles and the
        // live shortcut.
        switch (v.getId()) {
            case R.id.fragment_index_general_item_layout://更多精品课程
                Utils.sensorsData(v, "首页-精品课程-更多");
                startActivity(ExcellentCourseListActivity.class);
                break;
            case R.id.homepage_index_statistical_module_layout_one://本周登录
                Utils.sensorsData(v, "首页-本周登录");
                startActivity(WeekStatisticActivity.class);
                break;
            case R.id.homepage_index_statistical_module_layout_two://合格人数
                Utils.sensorsData(v, "首页-合格人数");
                // The qualified-count screen gets its title through the "name" extra.
                Intent intent = new Intent(getActivity(), QualifiedStatisticActivity.class);
                intent.putExtra("name", "合格人数");
                startActivity(intent);
                break;
            case R.id.homepage_index_statistical_module_layout_three://活动统计
                Utils.sensorsData(v, "首页-活动统计");
                startActivity(TeachingHuodongStatisticActivity.class);
                break;
            case R.id.homepage_index_statistical_module_layout_four://成果统计
                Utils.sensorsData(v, "首页-成果统计");
                startActivity(OtherAchievementStatisticActivity.class);
                break;
            case R.id.homepage_index_statistical_module_layout_five://校本圈统计
                Utils.sensorsData(v, "首页-校本圈统计");
                startActivity(CircleStatisticActivity.class);
                break;
            case R.id.homepage_index_live_layout://快捷进入直播
                Utils.sensorsData(v, "首页-快捷进入直播");
                // Only tool type EvaluateCourse opens the evaluation-course live step; an empty or
                // other tool type opens the regular live step.
                if (mNewestActivityAndLive != null && !TextUtils.isEmpty(mNewestActivityAndLive.getToolType()) && mNewestActivityAndLive.getToolType().equals("EvaluateCourse")) { //测课
                    ActivityUtil.startEvaluationCourseLiveStep(getActivity(), mNewestActivityAndLive.getStepID());
                } else {
                    ActivityUtil.startLiveStep(getActivity(), mNewestActivityAndLive.getActivityID(), mNewestActivityAndLive.getImageUrl(), mNewestActivityAndLive.getActivityName(), mNewestActivityAndLive.getStepID());
                }
                break;
            default:
                break;
        }
        // Runs after every branch, including default, so each click is reported to the analytics
        // SDK.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onAdapterClick(int position, View v) {
        // Handles taps on child views inside a row, identified by their id.
        IndexData data = getItem(position);
        switch (v.getId()) {
            case R.id.fragment_index_general_item_iv_qrcode://动态码
                Utils.sensorsData(v, "首页-动态码");
                ActivityUtil.startDynamicQrcode(getActivity(), data);
                break;
            case R.id.fragment_index_general_item_iv_sign_in_state://快捷签到扫码
                Utils.sensorsData(v, "首页-快捷签到");
                // Only rows in sign state 1 start the sign-step check; taps in other states do
                // nothing.
                if (data.getSignState() == 1) {
                    mPosition = position;
                    exeNetworkRequest(KGetSignStepState, NetworkRequestFactory.getSignStepState(data.getStepID()));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResultData(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, leaving the row's sign state as it was.
        if (resultCode != getActivity().RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case KCodeQrCodeSummary:
                // A successful scan marks the saved row as signed, the same update a KSign success
                // makes.
                getItem(mPosition).setSignState(2);
                notifyItemChanged(mPosition);
                break;
        }
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType ntype, Object eventBean) {
        // Other notify types are ignored; refresh_home reloads the whole page.
        if (ntype == GlobalNotifier.TNotifyType.refresh_home) {
            refresh();
        }
    }

    @Override
    public void onConfigurableItemClick(View v, HomeConfigurableBean bean, int position) {
        // Shortcuts are matched by their permission code; codes not listed here do nothing.
        switch (bean.permission) {
            case "Mobile14":
                startActivity(LiveClassroomListActivity.class);
                break;
            case "Mobile23":
                ActivityUtil.startMyEvaluateCourseStepList(getActivity());
                break;
            case "Mobile40":
                startActivity(ResourcesListActivity.class);
                break;
            case "Mobile08":
                startActivity(TeachingHuodongManageActivity.class);
                break;
            case "Mobile16":
                startActivity(TeachingPlanSummaryActivity.class);
                break;
            case "Mobile22":
                startActivity(AnnouncementListActivity.class);
                break;
            case "Mobile51":
                Intent intent = new Intent(getActivity(), GroupLeaderGroupsActivity.class);
                // The group screen is told through this flag to show area subject groups.
                intent.putExtra("is_area_subject_group", true);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAfterActivityCheckListener(int activityID) {
        // Reached only after ActivityUtil's permission check passes for a recommended activity
        // row.
        ActivityUtil.startHuodongDetail(getActivity(), activityID);
    }

    @Override
    public int getLimit() {
        // Returns 1000 as the list limit to the base fragment.
        return 1000;
    }
}
