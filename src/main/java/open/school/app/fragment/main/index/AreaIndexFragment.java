/*
 * Drives a home screen for an area-level user: a pull-to-refresh list of IndexData rows, with a
 * header above it and a footer below it. The header holds a live entry, area statistics and a
 * paged grid of configurable shortcuts, and the footer shows excellent courses. getDataFromNet
 * requests the page info, and its success branch fills the header, the footer and the adapter
 * counts before handing the response to the base class for the list rows. Other request types
 * reuse the same parse and success callbacks, told apart by the int codes below: swapping the
 * hot-activity rows, checking and completing a quick sign-in, and submitting an audit decision.
 * mPosition carries the row being signed across the network round trip and the QR scan result.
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
import open.school.app.activity.index.RankListActivity;
import open.school.app.activity.index.StayHandleActivity;
import open.school.app.activity.index.manage.AreaHuodongManageActivity;
import open.school.app.activity.info.area.AreaInfoActivity;
import open.school.app.activity.info.school.SchoolInfoActivity;
import open.school.app.activity.planandsummary.AreaPlanSummaryActivity;
import open.school.app.activity.resources.ResourcesListActivity;
import open.school.app.activity.statistic.CircleStatisticActivity;
import open.school.app.activity.statistic.CommonHuodongStatisticActivity;
import open.school.app.activity.statistic.OtherAchievementStatisticActivity;
import open.school.app.activity.statistic.QualifiedStatisticActivity;
import open.school.app.activity.statistic.WeekStatisticActivity;
import open.school.app.activity.user.ManagerUserListActivity;
import open.school.app.adapter.index.ConfigurableListAdapter;
import open.school.app.adapter.index.HomeMainFunctionPagerAdapter;
import open.school.app.adapter.index.area.AreaIndexAdapter;
import open.school.app.bean.ActivityCheckListener;
import open.school.app.bean.course.ExcellentCourse;
import open.school.app.bean.index.HomeConfigurableBean;
import open.school.app.bean.index.HomeConfigurableContainer;
import open.school.app.bean.index.IndexData;
import open.school.app.bean.index.area.AreaIndexPageInfo;
import open.school.app.bean.index.area.AreaLearnSituation;
import open.school.app.bean.index.area.NewestActivityAndLive;
import open.school.app.bean.user.ApplyAudit;
import open.school.app.bean.user.GetApplyAudit;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.BaseResponse;
import open.school.app.network.response.IntegerResponse;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.StringResponse;
import open.school.app.network.response.index.area.AreaIndexHotActivityListResponse;
import open.school.app.network.response.index.area.AreaIndexPageInfoResponse;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.ConfigurableUtils;
import open.school.app.utils.Utils;
import open.school.app.views.manager.ExcellentCourseManager;

/**
 * Acts as its own listener for shortcut items, audit dialogs and activity permission checks, so
 * those callbacks come back into the methods at the bottom of the class.
 */
public class AreaIndexFragment extends BaseSRRecyclerFragment<IndexData> implements ConfigurableListAdapter.ConfigurableOnItemClickListener, ActivityUtil.OnAuditDialogClickListener ,
        ActivityCheckListener {

    /**
     * Same object the base class gets from initAdapter, kept with its own type so setMoreData can
     * be called on it.
     */
    private AreaIndexAdapter mAdapter;
    private AutoScrollViewPager mHomepageMainFunction;
    private IconPageIndicator mHomepageMainFunctionIndicator;
    private RelativeLayout mLayoutLive;
    private TextView mTvLiveTime;
    private TextView mTvLiveTitle;
    private TextView mTvSchoolName;
    private TextView mTvTerm;
    private TextView mTvStatisticalOne;
    private TextView mTvStatisticalTwo;
    private TextView mTvStatisticalThree;
    private TextView mTvStatisticalFour;
    private TextView mTvStatisticalFive;
    private LinearLayout mLayoutStatisticalOne;
    private LinearLayout mLayoutStatisticalTwo;
    private LinearLayout mLayoutStatisticalThree;
    private LinearLayout mLayoutStatisticalFour;
    private LinearLayout mLayoutStatisticalFive;
    private LinearLayout mLayoutAreaStatistics;
    private RecyclerView mRVExcellentCourse;
    private RelativeLayout mRlExcellentCourseMore;
    private LinearLayout mLayoutFootViewExcellent;
    /**
     * Latest value from updateHeader; the live layout is shown only while this is non-null, which
     * onClick relies on.
     */
    private NewestActivityAndLive mNewestActivityAndLive;
    private AreaLearnSituation mAreaLearnSituation;
    private ArrayList<ExcellentCourse> mExcellentCourseList;
    private int mRankCount;//排行数
    private int mActivityCount;//热门活动数
    /**
     * Together with mRankCount, decides in onItemClick whether rank rows open area or school
     * details and which identity_id the rank list receives.
     */
    private boolean mIsAreaRank;
    /**
     * Row index of the item whose sign-in is in progress; written in onAdapterClick and read when
     * the step-state reply or the scan result returns, so a second tap before either returns
     * replaces it.
     */
    private int mPosition;
    private HomeMainFunctionPagerAdapter mHomeMainFunctionPagerAdapter;

    /**
     * Request types passed to exeNetworkRequest and echoed back to the parse, response, success
     * and error callbacks; audit submissions use 1101 and 1102 from the dialog instead.
     */
    private final int KGetList = 0;
    private final int KChange = 1;
    private final int KSign = 2;
    private final int KGetSignStepState = 3;
    /**
     * Activity request code for the QR scan, checked in onResultData; it lives apart from the
     * request types, so sharing the value 1 with KChange does not collide.
     */
    private final int KCodeQrCodeSummary = 1;

    @Override
    public void initData() {
        // updateMainFunction binds this adapter, so it has to exist before setViewsValue runs.
        mHomeMainFunctionPagerAdapter = new HomeMainFunctionPagerAdapter(getActivity(), this);
    }

    @Override
    public void setViewsValue() {
        // The header views used here and in updateMainFunction are the ones found in
        // getHeaderView, so the header must already be inflated.
        super.setViewsValue();

        // Without the Mobile31 permission the whole statistics panel is hidden, while its counters
        // are still filled in updateHeader.
        if (Utils.checkPermissionInList("Mobile31")) {
            showView(mLayoutAreaStatistics);
        } else {
            goneView(mLayoutAreaStatistics);
        }

        updateMainFunction();
    }

    @Override
    public View getHeaderView() {
        // Inflated without a parent and handed to the base class as the list header; every
        // clickable part is routed to onClick through this fragment.
        View view = getLayoutInflater().inflate(R.layout.fragment_area_index_header, null);

        mLayoutLive = (RelativeLayout) view.findViewById(R.id.homepage_index_live_layout);
        mTvLiveTitle = (TextView) view.findViewById(R.id.homepage_index_live_tv_title);
        mTvLiveTime = (TextView) view.findViewById(R.id.homepage_index_live_tv_time);

        mTvSchoolName = (TextView) view.findViewById(R.id.homepage_index_statistical_tv_school_name);
        mTvTerm = (TextView) view.findViewById(R.id.homepage_index_statistical_tv_term);
        mLayoutStatisticalOne = (LinearLayout) view.findViewById(R.id.homepage_index_statistical_module_layout_one);
        mTvStatisticalOne = (TextView) view.findViewById(R.id.homepage_index_statistical_module_tv_one_number);
        mLayoutStatisticalTwo = (LinearLayout) view.findViewById(R.id.homepage_index_statistical_module_layout_two);
        mTvStatisticalTwo = (TextView) view.findViewById(R.id.homepage_index_statistical_module_tv_two_number);
        mLayoutStatisticalThree = (LinearLayout) view.findViewById(R.id.homepage_index_statistical_module_layout_three);
        mTvStatisticalThree = (TextView) view.findViewById(R.id.homepage_index_statistical_module_tv_three_number);
        mLayoutStatisticalFour = (LinearLayout) view.findViewById(R.id.homepage_index_statistical_module_layout_four);
        mTvStatisticalFour = (TextView) view.findViewById(R.id.homepage_index_statistical_module_tv_four_number);
        mLayoutStatisticalFive = (LinearLayout) view.findViewById(R.id.homepage_index_statistical_module_layout_five);
        mTvStatisticalFive = (TextView) view.findViewById(R.id.homepage_index_statistical_module_tv_five_number);
        mLayoutAreaStatistics = (LinearLayout) view.findViewById(R.id.area_statistics);

        mHomepageMainFunction = (AutoScrollViewPager) view.findViewById(R.id.homepage_index_asvp_main_function);
        mHomepageMainFunctionIndicator = (IconPageIndicator) view.findViewById(R.id.homepage_index_main_function_indicator);

        // Only the live entry and the five statistic tiles listen for clicks; onClick tells them
        // apart by view id.
        mLayoutLive.setOnClickListener(this);
        mLayoutStatisticalOne.setOnClickListener(this);
        mLayoutStatisticalTwo.setOnClickListener(this);
        mLayoutStatisticalThree.setOnClickListener(this);
        mLayoutStatisticalFour.setOnClickListener(this);
        mLayoutStatisticalFive.setOnClickListener(this);
        return view;
    }

    @Override
    public View getFooterView() {
        // Footer for excellent courses; its visibility is set in updateFootView and its More row
        // opens the full course list via onClick.
        View view = getLayoutInflater().inflate(R.layout.fragment_index_general_item_excellent_course, null);
        mRVExcellentCourse = (RecyclerView) view.findViewById(R.id.excellent_course_recycler_view);
        mRlExcellentCourseMore = (RelativeLayout) view.findViewById(R.id.fragment_index_general_item_layout);
        mLayoutFootViewExcellent = (LinearLayout) view.findViewById(R.id.fragment_index_general_item_layout_footview_excellent);
        mRlExcellentCourseMore.setOnClickListener(this);
        return view;
    }

    @Override
    public void getDataFromNet() {
        // Page info request; its reply is parsed by parseNetworkResponse and lands in the final
        // else branch of onNetworkSuccess.
        exeNetworkRequest(KGetList, NetworkRequestFactory.getAreaIndexPageInfo());
    }

    private void updateMainFunction() {
        mHomepageMainFunction.setAdapter(mHomeMainFunctionPagerAdapter);
        // 设置自动滚动的时间间距为3000毫秒
        mHomepageMainFunction.setInterval(3000);
        // 设置scroller的滚动时间
        mHomepageMainFunction.setScrollDuration(500);
        // 设置指示器的游标间距
        mHomepageMainFunctionIndicator.setIndicatorSpace(FitDpUtil.dpToPx(3, App.getCt()));
        // 设置指示器
        mHomepageMainFunctionIndicator.setViewPager(mHomepageMainFunction);

        // When Utils.isEmpty reports the shortcut list empty, the pager adapter and indicator keep
        // their earlier data.
        List<HomeConfigurableBean> list = ConfigurableUtils.Companion.getConfigurableList(getActivity());
        if (!Utils.isEmpty(list)) {
            // The indicator is judged by item count, not page count: one item hides it, two or
            // more show it.
            if (list.size() > 1) {
                showView(mHomepageMainFunctionIndicator);
            } else {
                goneView(mHomepageMainFunctionIndicator);
            }
            // Items are grouped into page containers with 4 passed as the group size, and both the
            // pager adapter and the indicator are notified so the indicator redraws for the new
            // pages.
            List<HomeConfigurableContainer> listC = ConfigurableUtils.Companion.createHomeConfigurableContainers(list, 4);
            mHomeMainFunctionPagerAdapter.setData(listC);
            mHomeMainFunctionPagerAdapter.notifyDataSetChanged();
            mHomepageMainFunctionIndicator.notifyDataSetChanged();
        }
    }

    @Override
    public IListResponse parseNetworkResponse(int requestType, String jsonString) {
        // Only KChange replies are read as a hot-activity list; every other request type reaching
        // this method, KGetList included, is parsed as area page info.
        IListResponse response;
        if (requestType == KChange) {
            response = JsonParser.parseAreaIndexHotActivityList(jsonString);
        } else {
            response = JsonParser.parseAreaIndexPageInfo(jsonString);
        }
        return response;
    }

    @Override
    public Object onNetworkResponse(int requestType, NetworkResponse response) {
        // KSign, KGetSignStepState and the audit codes 1101 and 1102 are parsed here into plain
        // response objects; anything else is left to the base class.
        if (requestType == KSign) {
            return JsonParser.parseBaseResponse(response.getText());
        } else if (requestType == KGetSignStepState) {
            return JsonParser.parseIntegerResponse(response.getText());
        } else if (requestType == 1102 || requestType == 1101) {
            return JsonParser.parseStringResponse(response.getText());
        } else {
            return super.onNetworkResponse(requestType, response);
        }
    }

    @Override
    public void onNetworkSuccess(int requestType, Object o) {
        // Hot-activity swap: rows of type 4 are replaced in the shared data list and the whole
        // adapter is redrawn, since the new rows are appended and positions change.
        if (requestType == KChange) {
            AreaIndexHotActivityListResponse response = (AreaIndexHotActivityListResponse) o;
            if (response.isSuccess()) {
                updateChangeData((ArrayList<IndexData>) getData(), response, 4);
                getAdapter().notifyDataSetChanged();
            }
        } else if (requestType == KSign) {
            BaseResponse response = (BaseResponse) o;
            dismissLoadingDialog();
            if (response.isSuccess()) {
                // Marks the row as signed (state 2) in place, so only that row is rebound.
                getItem(mPosition).setSignState(2);
                notifyItemChanged(mPosition);
                ToastUtil.showImageToast(getActivity(), R.mipmap.huodong_image_sign_succeed);
            } else {
                showToast(response.getErrorMsg());
            }
        } else if (requestType == KGetSignStepState) {
            IntegerResponse response = (IntegerResponse) o;
            dismissLoadingDialog();
            if (response.isSuccess()) {
                // Step state 1 means not started, and 2 means open, which launches the QR scanner
                // for the row's activity and step; any other value is treated as ended.
                int state = response.getInstance();
                if (state == 1) {
                    showToast("签到环节未开始");
                } else if (state == 2) {
                    IndexData indexData = getItem(mPosition);
                    Intent intent = new Intent(getActivity(), CaptureActivity.class);
                    intent.putExtra("activity_id", indexData.getActivityID());
                    intent.putExtra("step_id", indexData.getStepID());
                    // The scan result comes back to onResultData under KCodeQrCodeSummary, where
                    // the same mPosition row is marked as signed.
                    startActivityForResult(intent, KCodeQrCodeSummary);
                } else {
                    showToast("签到环节已结束");
                }
            } else {
                showToast(response.getErrorMsg());
            }
        } else if (requestType == 1101 || requestType == 1102) {
            StringResponse response = (StringResponse) o;
            // Audit results use public fields of StringResponse; on success the whole page is
            // reloaded so the to-do rows reflect the decision.
            if (response.success) {
                showToast("操作成功");
                refresh();
            } else {
                showToast(response.errorMsg);
            }
        } else {
            AreaIndexPageInfoResponse response = (AreaIndexPageInfoResponse) o;
            if (response.isSuccess()) {
                // Counts and the area flag are cached for onItemClick and also pushed into the
                // adapter below.
                mRankCount = response.getInstance().getRankCount();//排行数
                mActivityCount = response.getInstance().getHotActivityCount();//热门活动数
                mIsAreaRank = response.getInstance().isAreaRank();
                if (response.getInstance().getEjectRemind() != null) {
                    Utils.showHomeNoticeDialog(getActivity(), response.getInstance().getEjectRemind());
                }
                // Publishes the to-do flag through GlobalNotifier under show_stay_handle on every
                // successful page load.
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.show_stay_handle, response.getInstance().isToDo());
                // 更新数据
                updateHeader(response.getInstance());//区域首页头部
                // Without Mobile24 the footer is not touched, so it keeps whatever visibility it
                // had.
                if (Utils.checkPermissionInList("Mobile24")) {
                    updateFootView(response.getInstance());//区域首页精品课程
                }
                mAdapter.setMoreData(mRankCount, mActivityCount, mIsAreaRank);//更新区域、更多、热门活动数
            }
            // Called whether or not the response succeeded, so the base class sees it after the
            // header and adapter counts are already updated.
            super.onNetworkSuccess(requestType, o);
            // The create-task dialog check runs after every page-info reply, successful or not.
            ActivityUtil.showCreateDialog(getActivity());//判断新建任务弹窗
        }
    }

    @Override
    public void onNetworkError(int requestType, NetError error) {
        // Base handling runs first; then the two sign-in requests, whose success paths close the
        // loading dialog, close it here too so it does not stay up after a failure.
        super.onNetworkError(requestType, error);
        if (requestType == KSign || requestType == KGetSignStepState) {
            dismissLoadingDialog();
        }
    }

    /**
     * 获取区域首页热门活动
     *
     * @param datas
     * @param response
     * @param type
     */
    private void updateChangeData(ArrayList<IndexData> datas, AreaIndexHotActivityListResponse response, int type) {
        // Nothing happens when the current list is null or empty, even if the response carries
        // rows.
        if (datas != null && datas.size() > 0) {
            // 移除指定type的数据
            for (int i = 0; i < datas.size(); i++) {
                // Removing shifts later rows down by one, so i is stepped back to recheck the same
                // index. For types [201, 4, 4, 1]: at i=1 the first 4 is removed, i comes back to
                // 1 and the second 4 is removed, leaving [201, 1].
                if (datas.get(i).getType() == type) {
                    datas.remove(i);
                    i--;
                }
            }

            // 获取服务器返回的数据
            ArrayList<IndexData> datas1 = (ArrayList<IndexData>) response.getData();
            if (datas1 != null && datas1.size() > 0) {
                // New rows are retagged with the given type and appended after all existing rows,
                // so [201, 1] plus two new rows becomes [201, 1, 4, 4].
                for (int j = 0; j < datas1.size(); j++) {
                    IndexData indexData = datas1.get(j);
                    // 设置类别用于分类显示
                    indexData.setType(type);
                    datas.add(indexData);
                }
            }

        }
    }

    /**
     * 更新区域首页头部显示数据
     *
     * @param data
     */
    private void updateHeader(AreaIndexPageInfo data) {
        // The live entry is shown only when the page info carries a newest activity; otherwise it
        // is hidden and its click cannot reach onClick.
        mNewestActivityAndLive = data.getNewestActivityAndLive();
        if (mNewestActivityAndLive != null) {
            showView(mLayoutLive);
            mTvLiveTitle.setText(mNewestActivityAndLive.getActivityName());
            mTvLiveTime.setText(mNewestActivityAndLive.getBeginTimeStr() + "开播");
        } else {
            goneView(mLayoutLive);
        }

        mAreaLearnSituation = data.getAreaLearnSituation();
        // A missing learning summary leaves the previous texts in place rather than clearing them.
        if (mAreaLearnSituation != null) {
            mTvSchoolName.setText(mAreaLearnSituation.getAreaName());
            // Year and term names are joined with no separator before being formatted into
            // home_page_term_des.
            mTvTerm.setText(getResources().getString(R.string.home_page_term_des, mAreaLearnSituation.getYearName() + mAreaLearnSituation.getTermName()));
            mTvStatisticalOne.setText(String.valueOf(mAreaLearnSituation.getLoginCountOfWeek()));
            mTvStatisticalTwo.setText(String.valueOf(mAreaLearnSituation.getQualifiedTeacherCount()));
            mTvStatisticalThree.setText(String.valueOf(mAreaLearnSituation.getActivityCount()));
            mTvStatisticalFour.setText(String.valueOf(mAreaLearnSituation.getAchievementCount()));
            mTvStatisticalFive.setText(String.valueOf(mAreaLearnSituation.getSchoolCircle()));
        }
    }

    /**
     * 更新区域首页精品课程View显示数据
     */
    private void updateFootView(AreaIndexPageInfo data) {
        mExcellentCourseList = (ArrayList<ExcellentCourse>) data.getExcellentCourseList();
        // A null or empty course list hides the footer section; otherwise ExcellentCourseManager
        // fills the recycler with all courses.
        if (mExcellentCourseList != null && mExcellentCourseList.size() > 0) {
            ExcellentCourseManager.addAllItems(getActivity(), mRVExcellentCourse, mExcellentCourseList);
            showView(mLayoutFootViewExcellent);
        } else {
            goneView(mLayoutFootViewExcellent);
        }
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        // Kept in mAdapter so onNetworkSuccess can pass rank and hot-activity counts to it.
        mAdapter = new AreaIndexAdapter(getActivity());
        return mAdapter;
    }

    @Override
    public void onItemClick(View v, int position) {
        // Dispatches on row type. Types 101 and 102 do nothing, 201 and 204 are More rows, 202
        // swaps hot activities, 1 to 3 are rank entries, 5 is quick sign-in and 6 is a to-do item.
        // Every other type, hot activities of type 4 included, goes through the activity
        // permission check.
        IndexData indexData = getItem(position);
        int type = indexData.getType();
        if (type == 101 || type == 102) {
            // 头部
        } else if (type == 201) { // 排行
            Intent it = new Intent(getActivity(), RankListActivity.class);
            // With fewer than three ranks the rank list starts with no identity_id extra;
            // otherwise 0 selects area ranking and 1 school ranking.
            if (mRankCount >= 3) {
                // 是否是区域首页，是显示为区域，否则显示为学校
                if (mIsAreaRank) {
                    Utils.sensorsData(v, "首页-区域排行" + "-" + "更多");
                    it.putExtra("identity_id", 0);
                } else {
                    Utils.sensorsData(v, "首页-学校排行" + "-" + "更多");
                    it.putExtra("identity_id", 1);
                }
            }
            startActivity(it);
        } else if (type == 202) { // 热门活动
            // 换一换
            Utils.sensorsData(v, "首页-热门活动" + "-" + "换一换");
            exeNetworkRequest(KChange, NetworkRequestFactory.getAreaIndexHotActivityChange());
        } else if (type == 1 || type == 2 || type == 3) { // 排行项
            if (mIsAreaRank) {
                Utils.sensorsData(v, "首页-区域排行");
                Intent it = new Intent(getActivity(), AreaInfoActivity.class);
                it.putExtra("area_code", indexData.getRankCode());
                startActivity(it);
            } else {
                Utils.sensorsData(v, "首页-学校排行");
                Intent it = new Intent(getActivity(), SchoolInfoActivity.class);
                it.putExtra("school_code", indexData.getRankCode());
                startActivity(it);
            }
        } else if (type == 5) { // 快捷签到
            Utils.sensorsData(v, "首页-快捷签到");
            ActivityUtil.startSignToolStep(getActivity(), indexData);
        } else if (type == 6) {//我的待办
            Utils.sensorsData(v, "首页-我的待办");
            // Only to-do items of type 2 with step type 14 open the audit dialog, whose choice
            // returns through onAuditDialogClick; all others go to the generic to-do handler.
            if (indexData.getToDoBean().getType() == 2 && indexData.getToDoBean().getStepType() == 14) {
                // 审核类待办
                ActivityUtil.showAuditDialog(getActivity(), indexData.getToDoBean().getActivityID(), indexData.getToDoBean().getContent(), this);
            } else {
                ActivityUtil.onToDoListClick(getActivity(), indexData.getToDoBean());
            }
        } else if (type == 204) {//进入待办
            //更多
            Utils.sensorsData(v, "首页-我的待办-更多");
            startActivity(StayHandleActivity.class);
        } else {
            // The detail screen is not opened here but from onAfterActivityCheckListener, once the
            // permission check calls back with an activity id.
            Utils.sensorsData(v, "首页-热门活动");
            // 热门活动
            ActivityUtil.checkActivityPermission(getContext(),this,indexData.getActivityID());
        }
    }

    @Override
    public void onClick(View v) {
        // Ids here are the header and footer views registered in getHeaderView and getFooterView.
        int id = v.getId();
        if (id == R.id.homepage_index_live_layout) {
            Utils.sensorsData(v, "首页-快捷进入直播");
            // Only a tool type of exactly EvaluateCourse opens the evaluation-course live step;
            // the other branch reads mNewestActivityAndLive directly, relying on the live layout
            // being visible only while that value is non-null.
            if (mNewestActivityAndLive != null && !TextUtils.isEmpty(mNewestActivityAndLive.getToolType()) && mNewestActivityAndLive.getToolType().equals("EvaluateCourse")) {
                ActivityUtil.startEvaluationCourseLiveStep(getActivity(), mNewestActivityAndLive.getStepID());
            } else {
                ActivityUtil.startLiveStep(getActivity(), mNewestActivityAndLive.getActivityID(), mNewestActivityAndLive.getImageUrl(), mNewestActivityAndLive.getActivityName(), mNewestActivityAndLive.getStepID());
            }
        } else if (id == R.id.homepage_index_statistical_module_layout_one) {
            Utils.sensorsData(v, "首页-本周登陆");
            startActivity(WeekStatisticActivity.class);
        } else if (id == R.id.homepage_index_statistical_module_layout_two) {
            Utils.sensorsData(v, "首页-合格人数");
            // The qualified-count and activity statistic screens receive their display name
            // through the name extra.
            Intent it = new Intent(getActivity(), QualifiedStatisticActivity.class);
            it.putExtra("name", "合格人数");
            startActivity(it);
        } else if (id == R.id.homepage_index_statistical_module_layout_three) {
            Utils.sensorsData(v, "首页-活动统计");
            Intent it = new Intent(getActivity(), CommonHuodongStatisticActivity.class);
            it.putExtra("name", "活动");
            startActivity(it);
        } else if (id == R.id.homepage_index_statistical_module_layout_four) {
            Utils.sensorsData(v, "首页-成果统计");
            startActivity(OtherAchievementStatisticActivity.class);
        } else if (id == R.id.homepage_index_statistical_module_layout_five) {
            Utils.sensorsData(v, "首页-校本圈统计");
            startActivity(CircleStatisticActivity.class);
        } else if (id == R.id.fragment_index_general_item_layout) {//精品课程更多
            Utils.sensorsData(v, "首页-精品课程-更多");
            startActivity(ExcellentCourseListActivity.class);
        }
    }

    @Override
    public void onAdapterClick(int position, View view) {
        // Handles clicks on child views inside a row rather than on the row itself.
        IndexData indexData = getItem(position);
        int id = view.getId();
        if (id == R.id.fragment_index_general_item_iv_qrcode) {
            Utils.sensorsData(view, "首页-动态码");
            //动态二维码
            ActivityUtil.startDynamicQrcode(getActivity(), indexData);
        } else if (id == R.id.fragment_index_general_item_iv_sign_in_state) {//快捷签到
            Utils.sensorsData(view, "首页-快捷签到");
            // Only rows in sign state 1 start the check; the row index is saved first because the
            // reply arrives later and must update the same row.
            if (indexData.getSignState() == 1) {
                mPosition = position;
                exeNetworkRequest(KGetSignStepState, NetworkRequestFactory.getSignStepState(indexData.getStepID()));
            }
        }
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object o) {
        // Only refresh_home is handled; other notify types are ignored.
        switch (type) {
            case refresh_home:
                refresh();
                break;
        }
    }

    @Override
    protected void onResultData(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, so a backed-out scan leaves the row unsigned.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == KCodeQrCodeSummary) {//判断签到是否成功
            // Assumes mPosition still points at the row from the sign-in tap; the list is not
            // reloaded, only that row is rebound.
            getItem(mPosition).setSignState(2);
            notifyItemChanged(mPosition);
        }
    }

    @Override
    public int getLimit() {
        return 10000;
    }

    @Override
    protected boolean useLazyLoad() {
        return true;
    }


    /**
     * 首页配置项点击事件
     *
     * @param view
     * @param data
     * @param position
     */
    @Override
    public void onConfigurableItemClick(View view, HomeConfigurableBean data, int position) {
        // Each shortcut is routed by its permission code, and codes not listed here do nothing.
        // data.permission must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (data.permission) {
            case "Mobile09"://下达的活动
                startActivity(AreaHuodongManageActivity.class);
                break;
            case "Mobile17"://区域学年计划总结
                startActivity(AreaPlanSummaryActivity.class);
                break;
            case "Mobile22"://预告与预约课
                startActivity(AnnouncementListActivity.class);
                break;
            case "Mobile23"://我的评课
                ActivityUtil.startMyEvaluateCourseStepList(getActivity());
                break;
            case "Mobile40"://资料库
                startActivity(ResourcesListActivity.class);
                break;
            case "Mobile49"://用户管理
                startActivity(ManagerUserListActivity.class);
                break;
        }
    }

    @Override
    public void onAuditDialogClick(int id, int processType, int requestCode) {
        //举办审核
        ApplyAudit applyAudit = new ApplyAudit(id, processType);
        // The single decision is wrapped in a one-element list with an empty second argument and
        // sent with the caller's requestCode as the request type; only 1101 and 1102 are parsed
        // and handled as audit replies in the callbacks above.
        List<ApplyAudit> listBack = new ArrayList<>();
        listBack.add(applyAudit);
        GetApplyAudit getApplyAudit = new GetApplyAudit(listBack, "");
        exeNetworkRequest(requestCode, NetworkRequestFactory.auditUserChange(getApplyAudit));
    }

    @Override
    public void onAfterActivityCheckListener(int id) {
        // Called back by the activity check started in onItemClick; opens the detail screen for
        // the id it passes.
        ActivityUtil.startHuodongDetail(getActivity(),id);
    }
}
