/*
 * Teacher home page as a pull-to-refresh list of IndexData rows with a header and a footer. The
 * header holds a live banner, learning statistics and a paged grid of configured functions; the
 * footer holds excellent courses. One network call loads the page, and its success handler fills
 * the header, the footer and the adapter before handing the response to the base class. Row,
 * header and grid clicks route to other screens or start follow-up requests. Sign-in from a row
 * stores the row index in mPosition, checks the step state, opens a scanner and marks that row
 * signed when the scanner returns OK.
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
import lib.self.utils.DeviceUtil;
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
import open.school.app.activity.group.GroupLeaderGroupsActivity;
import open.school.app.activity.group.HeadmasterGroupsActivity;
import open.school.app.activity.index.StayHandleActivity;
import open.school.app.activity.index.TeacherIndexMoreHuodongListActivity;
import open.school.app.activity.index.manage.TeacherHuodongManageActivity;
import open.school.app.activity.planandsummary.TeacherPlanSummaryActivity;
import open.school.app.activity.popup.CreateTipActivity;
import open.school.app.activity.resources.ResourcesListActivity;
import open.school.app.activity.statistic.AcademicStatisticsActivity;
import open.school.app.adapter.index.ConfigurableListAdapter;
import open.school.app.adapter.index.HomeMainFunctionPagerAdapter;
import open.school.app.adapter.index.teacher.TeacherIndexAdapter;
import open.school.app.bean.ActivityCheckListener;
import open.school.app.bean.course.ExcellentCourse;
import open.school.app.bean.index.HomeConfigurableBean;
import open.school.app.bean.index.HomeConfigurableContainer;
import open.school.app.bean.index.IndexData;
import open.school.app.bean.index.PlusTeacherLearnSituation;
import open.school.app.bean.index.TeacherIndexInstance;
import open.school.app.bean.index.area.NewestActivityAndLive;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.BaseResponse;
import open.school.app.network.response.IntegerResponse;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.index.teacher.RecommendActivityListResponse;
import open.school.app.network.response.index.teacher.TeacherIndexResponse;
import open.school.app.sp.SpConfig;
import open.school.app.sp.SpUser;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.ConfigurableUtils;
import open.school.app.utils.DataUtil;
import open.school.app.utils.Utils;
import open.school.app.views.manager.ExcellentCourseManager;

/**
 * Implements ActivityCheckListener so the permission check started for recommended rows can call
 * back into onAfterActivityCheckListener to open the activity detail.
 */
public class TeacherIndexFragment extends BaseSRRecyclerFragment<IndexData> implements ConfigurableListAdapter.ConfigurableOnItemClickListener, ActivityCheckListener {

    private RelativeLayout mRlLive;
    private TextView mTvLiveTitle, mTvLiveTime;
    private LinearLayout mLayoutMyLearningStatistics;

    private TeacherIndexAdapter mAdapter;
    /**
     * mPosition is the list index of the row whose sign-in is in progress. The two counts come
     * from the last index response and are passed to the adapter.
     */
    private int mPosition, mJoinActivityCount, mActivityCount;

    private RelativeLayout mRlExcellentCourseMore;
    private LinearLayout mLayoutFootViewExcellent;
    private RecyclerView mRVExcellentCourse;

    private ArrayList<ExcellentCourse> mExcellentCourseList;

    /**
     * Request ids used to route network callbacks. KCodeQrCodeSummary has the same value, 1, as
     * KChange, so a branch that tests either one matches the other's requests too.
     */
    private final int KGetList = 0;
    private final int KChange = 1;
    private final int KSign = 2;
    private final int KGetSignStepState = 3;
    private final int KCodeQrCodeSummary = 1;
    /**
     * Kept from the last index response so a later click on the live banner can read its tool
     * type, step and activity.
     */
    private NewestActivityAndLive mNewestActivityAndLive;
    /**
     * 合格状态 1合格 2不合格
     */
    private TextView mTvQualifiedState;
    private NumberProgressBar mPbProgress;
    private TextView mTvPeriodSetting;
    private TextView mTvTotalPeriod;


    private HomeMainFunctionPagerAdapter mHomeMainFunctionPagerAdapter;
    private AutoScrollViewPager mHomepageMainFunction;
    private IconPageIndicator mHomepageMainFunctionIndicator;

    /**
     * Returning true opts this fragment into the base class's lazy loading.
     */
    @Override
    protected boolean useLazyLoad() {
        return true;
    }

    /**
     * Passes the fragment, which implements ConfigurableOnItemClickListener, to the pager adapter
     * that backs the header's function grid.
     */
    @Override
    public void initData() {
        mHomeMainFunctionPagerAdapter = new HomeMainFunctionPagerAdapter(getActivity(), this);
    }

    /**
     * Relies on getHeaderView having already assigned the header fields used here. The statistics
     * block shows only when permission MobileB is in the list.
     */
    @Override
    public void setViewsValue() {
        super.setViewsValue();

        // 是否展示我的学习统计
        if (Utils.checkPermissionInList("MobileB")) {
            showView(mLayoutMyLearningStatistics);
        } else {
            goneView(mLayoutMyLearningStatistics);
        }

        // 主功能更新
        updateMainFunction();
    }

    @Override
    public View getHeaderView() {
        // Every header field and click listener is bound here. The live banner, the "more" link
        // and the statistics block all route to onClick.
        View view = getLayoutInflater().inflate(R.layout.fragment_teacher_index_header, null);
        mRlLive = (RelativeLayout) view.findViewById(R.id.homepage_index_live_layout);
        mTvLiveTitle = (TextView) view.findViewById(R.id.homepage_index_live_tv_title);
        mTvLiveTime = (TextView) view.findViewById(R.id.homepage_index_live_tv_time);
        mLayoutMyLearningStatistics = view.findViewById(R.id.learning_experience_layout);
        // 学情统计
        mTvQualifiedState = (TextView) view.findViewById(R.id.homepage_index_tv_qualified_state);
        mPbProgress = (NumberProgressBar) view.findViewById(R.id.homepage_index_pb_progress);
        mTvPeriodSetting = (TextView) view.findViewById(R.id.homepage_index_tv_period_setting);
        mTvTotalPeriod = (TextView) view.findViewById(R.id.homepage_index_tv_total_period);
        mHomepageMainFunction = (AutoScrollViewPager) view.findViewById(R.id.homepage_index_asvp_main_function);
        mHomepageMainFunctionIndicator = (IconPageIndicator) view.findViewById(R.id.homepage_index_main_function_indicator);

        mRlLive.setOnClickListener(this);
        view.findViewById(R.id.tv_more).setOnClickListener(this);
        view.findViewById(R.id.layout_academic_statistics).setOnClickListener(this);
        return view;
    }

    @Override
    public View getFooterView() {
        // The footer's more row sends clicks to onClick. The footer layout that updateFootView
        // shows or hides is found here.
        View view = getLayoutInflater().inflate(R.layout.fragment_index_general_item_excellent_course, null);
        mRVExcellentCourse = view.findViewById(R.id.excellent_course_recycler_view);
        mRlExcellentCourseMore = view.findViewById(R.id.fragment_index_general_item_layout);
        mLayoutFootViewExcellent = (LinearLayout) view.findViewById(R.id.fragment_index_general_item_layout_footview_excellent);
        mRlExcellentCourseMore.setOnClickListener(this);
        return view;
    }

    /**
     * 主功能更新
     */
    private void updateMainFunction() {
        //ViewPager设置适配器
        mHomepageMainFunction.setAdapter(mHomeMainFunctionPagerAdapter);
        //设置间隔时间，单位毫秒
        mHomepageMainFunction.setInterval(3000L);
        //设置滑动时长，单位毫秒
        mHomepageMainFunction.setScrollDuration(500);
        //设置指示器间距
        mHomepageMainFunctionIndicator.setIndicatorSpace(FitDpUtil.dpToPx(3.0F, App.getCt()));
        // The adapter is attached to the pager before the indicator is bound to it.
        mHomepageMainFunctionIndicator.setViewPager(mHomepageMainFunction);
        //按配置的功能列表填充页面，每页4个
        List<HomeConfigurableBean> dataList = ConfigurableUtils.Companion.getConfigurableList(getActivity());
        // With an empty list the method returns before setData, so the adapter keeps whatever
        // pages it had before.
        if (Utils.isEmpty(dataList)) {
            return;
        }
        // The indicator's visibility follows the item count, not the page count. Two to four items
        // show it even when they all fit on one page of four.
        if (dataList.size() > 1) {
            showView(mHomepageMainFunctionIndicator);
        } else {
            goneView(mHomepageMainFunctionIndicator);
        }
        // The items are split into containers with a page size of 4, as the comment above says.
        List<HomeConfigurableContainer> homeConfigurableContainers = ConfigurableUtils.Companion.createHomeConfigurableContainers(dataList, 4);
        mHomeMainFunctionPagerAdapter.setData(homeConfigurableContainers);
        mHomeMainFunctionPagerAdapter.notifyDataSetChanged();
        mHomepageMainFunctionIndicator.notifyDataSetChanged();
    }

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(KGetList, NetworkRequestFactory.getTeacherIndexPageInfo());
    }

    /**
     * Request id 1 (KCodeQrCodeSummary, equal to KChange) is parsed as a recommended-activity
     * list. Every other id is parsed as the teacher index.
     */
    @Override
    public IListResponse<IndexData> parseNetworkResponse(int requestId, String text) {
        if (requestId == KCodeQrCodeSummary) {
            return JsonParser.parseRecommendActivityList(text);
        }
        return JsonParser.parseTeacherIndex(text);
    }


    @Override
    public Object onNetworkResponse(int requestId, NetworkResponse r) {
        if (requestId == KSign) {
            return JsonParser.parseBaseResponse(r.getText());
        } else if (requestId == KGetSignStepState) {
            return JsonParser.parseIntegerResponse(r.getText());
        } else {
            return super.onNetworkResponse(requestId, r);
        }
    }

    /**
     * 学情状态更新
     */
    private void updateStatistics(PlusTeacherLearnSituation teacherLearnSituation) {
        // 1 maps to qualified and 2 to unqualified; any other value, including 0, shows the
        // in-progress label.
        int qualifiedState = teacherLearnSituation.getQualifiedState();
        String qualifiedStatusStr = "";
        if (qualifiedState == 1) {
            qualifiedStatusStr = "合格";
        } else if (qualifiedState == 2) {
            qualifiedStatusStr = "不合格";
        } else {
            qualifiedStatusStr = "进行中";
        }
        mTvQualifiedState.setText("学情状态：" + qualifiedStatusStr);
        // Progress above 100 is written back to the bean as 100 before it is shown, so 130
        // displays as 100.
        if (teacherLearnSituation.getLearningProgress() > 100) {
            teacherLearnSituation.setLearningProgress(100);
        }
        mPbProgress.setProgress(teacherLearnSituation.getLearningProgress());
        mTvPeriodSetting.setText("已获" + Utils.getOrganizationPeriodSetting());
        mTvTotalPeriod.setText(TextUtil.formatDouble(teacherLearnSituation.getGetTotalPeriod()));
    }

    @Override
    public void onNetworkSuccess(int requestId, Object r) {
        // On a successful sign reply the row at mPosition becomes sign state 2 and only that row
        // is redrawn.
        if (requestId == KSign) {
            BaseResponse response = (BaseResponse) r;
            dismissLoadingDialog();
            if (response.isSuccess()) {
                getItem(mPosition).setSignState(2);
                notifyItemChanged(mPosition);
                ToastUtil.showImageToast(getActivity(), R.mipmap.huodong_image_sign_succeed);
            } else {
                showToast(response.getErrorMsg());
            }
        } else if (requestId == KChange) {
            // A successful "change" reply replaces the type-2 rows in the current data and then
            // redraws the whole list.
            RecommendActivityListResponse response = (RecommendActivityListResponse) r;
            if (response.isSuccess()) {
                updateChangeData((ArrayList<IndexData>) getData(), response, 2);
                getAdapter().notifyDataSetChanged();
            }

        } else if (requestId == KGetSignStepState) {
            IntegerResponse response = (IntegerResponse) r;
            dismissLoadingDialog();
            if (response.isSuccess()) {
                // Step state 1 means sign-in has not started and any value other than 1 or 2 means
                // it has ended. Only 2 opens the scanner, with request code 1, which onResultData
                // checks.
                int instance = response.getInstance();
                if (instance == 1) {
                    showToast("签到环节未开始");
                } else if (instance == 2) {
                    IndexData item = getItem(mPosition);
                    Intent intent = new Intent(getActivity(), CaptureActivity.class);
                    intent.putExtra("activity_id", item.getActivityID());
                    intent.putExtra("step_id", item.getStepID());
                    startActivityForResult(intent, 1);
                } else {
                    showToast("签到环节已结束");
                }
            } else {
                showToast(response.getErrorMsg());
            }
        } else {
            TeacherIndexResponse response = (TeacherIndexResponse) r;
            if (response.isSuccess()) {
                // This branch handles the index load and any other id not matched above.
                if (response.getInstance().getEjectRemind() != null) {
                    Utils.showHomeNoticeDialog(getActivity(), response.getInstance().getEjectRemind());
                }

                mJoinActivityCount = response.getInstance().getJoinActivityCount();
                mActivityCount = response.getInstance().getRandomlySchoolActivityCount();
                if (response.getInstance().getTeacherLearnSituation() != null) {
                    updateStatistics(response.getInstance().getTeacherLearnSituation());
                }
                // When the app version code is exactly 333 and the tip flag is unset, the
                // create-activity tip opens once and the flag is saved. In that pass, setHasGroup
                // and the join-group dialog are skipped.
                if (DeviceUtil.getAppVersionCode() == 333 && !SpConfig.getInstance().getBoolean("show_create_activity_tip")) {
                    startActivity(CreateTipActivity.class);
                    SpConfig.getInstance().save("show_create_activity_tip", true);
                } else {
                    DataUtil.setHasGroup(response.getInstance().isHasGroup());
                    ActivityUtil.showJoinGroupDialog(getActivity());
                }
                // Tells subscribers whether the teacher has pending to-do items.
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.show_stay_handle, Boolean.valueOf(response.getInstance().isToDo()));
                updateHeader(response.getInstance());
                // The excellent-course footer updates only with permission Mobile24. Without it,
                // the footer keeps whatever it showed before.
                if (Utils.checkPermissionInList("Mobile24")) {
                    updateFootView(response.getInstance());
                }
                mAdapter.setMoreData(mJoinActivityCount, mActivityCount);
            }
            // The base handler runs whether or not the response succeeded.
            super.onNetworkSuccess(requestId, r);
        }
    }

    @Override
    public void onNetworkError(int requestId, NetError error) {
        // The success path dismisses the loading dialog for these same two ids, so the dialog also
        // closes when either request fails.
        super.onNetworkError(requestId, error);
        if (requestId == KSign || requestId == KGetSignStepState) {
            dismissLoadingDialog();
        }
    }

    /**
     * Removes every row of the given type, then appends the response rows retagged with that type.
     * After a removal, i-- makes the loop check the element that moved into slot i. Example: with
     * types [1,2,2,3] and type 2, index 1 is removed, i drops back to 0 and then rises to 1, where
     * the next 2 is removed in turn, leaving [1,3]. If data is null or empty, nothing is removed
     * and the new rows are not added.
     */
    private void updateChangeData(ArrayList<IndexData> data, RecommendActivityListResponse response, int type) {
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getType() == type) {
                    data.remove(i);
                    i--;
                }
            }
            ArrayList<IndexData> res = (ArrayList<IndexData>) response.getData();
            if (res != null && res.size() > 0) {
                for (int i = 0; i < res.size(); i++) {
                    IndexData item = res.get(i);
                    item.setType(type);
                    data.add(item);
                }
            }
        }
    }

    private void updateHeader(TeacherIndexInstance instance) {
        // A null value hides the banner and also clears the field, so a later banner click does
        // nothing.
        mNewestActivityAndLive = instance.getNewestActivityAndLive();
        if (mNewestActivityAndLive != null) {
            showView(mRlLive);
            mTvLiveTitle.setText(mNewestActivityAndLive.getActivityName());
            mTvLiveTime.setText(mNewestActivityAndLive.getBeginTimeStr() + "开播");
        } else {
            goneView(mRlLive);
        }
    }

    private void updateFootView(TeacherIndexInstance instance) {
        // With a null or empty course list the footer section is hidden and the recycler view is
        // left untouched.
        mExcellentCourseList = (ArrayList<ExcellentCourse>) instance.getExcellentCourseList();
        if (mExcellentCourseList != null && mExcellentCourseList.size() > 0) {
            ExcellentCourseManager.addAllItems(getActivity(), mRVExcellentCourse, mExcellentCourseList);
            showView(mLayoutFootViewExcellent);
        } else {
            goneView(mLayoutFootViewExcellent);
        }

    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        // The adapter is also kept in a field so onNetworkSuccess can pass the join and activity
        // counts to it.
        mAdapter = new TeacherIndexAdapter(getActivity());
        return mAdapter;
    }

    @Override
    public int getLimit() {
        // Returns a fixed value of 1000 to the base list fragment.
        return 1000;
    }

    @Override
    public void onItemClick(View v, int position) {
        // The row's type picks the action. Types 101 and 102 are ignored, while 201, 202, 1, 5, 6
        // and 204 each have their own action. Any other type is treated as a recommended activity
        // and first goes through a permission check.
        IndexData item = getItem(position);
        int viewType = item.getType();
        // 分组标题不响应点击
        if (viewType == 101 || viewType == 102) {
            return;
        }
        if (viewType == 201) {
            Utils.sensorsData(v, "首页-我参与的-更多");
            startActivity(TeacherIndexMoreHuodongListActivity.class);
        } else if (viewType == 202) {
            Utils.sensorsData(v, "首页-活动推荐-换一换");
            // The result comes back in onNetworkSuccess under KChange and replaces the type-2
            // rows.
            exeNetworkRequest(KChange, NetworkRequestFactory.getRandomlySchoolActivityForTeacher());
        } else if (viewType == 1) {
            Utils.sensorsData(v, "首页-我参与的");
            ActivityUtil.startHuodongDetail(getActivity(), item.getActivityID());
        } else if (viewType == 5) {
            Utils.sensorsData(v, "首页-快捷签到");
            ActivityUtil.startSignToolStep(getActivity(), item);
        } else if (viewType == 6) {
            Utils.sensorsData(v, "首页-我的待办");
            ActivityUtil.onToDoListClick(getActivity(), item.getToDoBean());
        } else if (viewType == 204) {
            Utils.sensorsData(v, "首页-我的待办-更多");
            startActivity(StayHandleActivity.class);
        } else {
            Utils.sensorsData(v, "首页-活动推荐");
            // Passes the fragment as the listener, so a passed check leads to
            // onAfterActivityCheckListener opening the detail.
            ActivityUtil.checkActivityPermission(getActivity(), this, item.getActivityID());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_index_general_item_layout:
                Utils.sensorsData(v, "首页-精品课程-更多");
                startActivity(ExcellentCourseListActivity.class);
                break;
            case R.id.layout_academic_statistics:
            // The statistics block and its "more" link both open the same statistics screen.
            case R.id.tv_more:
                Utils.sensorsData(v, "首页-学情统计");
                startActivity(AcademicStatisticsActivity.class);
                break;
            //快捷进入直播
            case R.id.homepage_index_live_layout:
                Utils.sensorsData(v, "首页-快捷进入直播");
                if (mNewestActivityAndLive != null) {
                    // A tool type of exactly "EvaluateCourse" opens the evaluation live step by
                    // step id. Any other value, including empty, opens the regular live step.
                    if (!TextUtils.isEmpty(mNewestActivityAndLive.getToolType()) && mNewestActivityAndLive.getToolType().equals("EvaluateCourse")) {
                        ActivityUtil.startEvaluationCourseLiveStep(getActivity(), mNewestActivityAndLive.getStepID());
                    } else {
                        ActivityUtil.startLiveStep(getActivity(), mNewestActivityAndLive.getActivityID(), mNewestActivityAndLive.getImageUrl(), mNewestActivityAndLive.getActivityName(), mNewestActivityAndLive.getStepID());
                    }
                }
                break;
        }
        // Runs for every click, including ids the switch does not match.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onAdapterClick(int position, View v) {
        IndexData item = getItem(position);
        switch (v.getId()) {
            case R.id.fragment_index_general_item_iv_qrcode:
                Utils.sensorsData(v, "首页-动态码");
                ActivityUtil.startDynamicQrcode(getActivity(), item);
                break;

            case R.id.fragment_index_general_item_iv_sign_in_state:
                Utils.sensorsData(v, "首页-快捷签到");
                // Only sign state 1 starts the flow. The row index is stored before the request
                // because the reply and the scanner result both find the row through mPosition.
                int signState = item.getSignState();
                if (signState == 1) {
                    mPosition = position;
                    exeNetworkRequest(KGetSignStepState, NetworkRequestFactory.getSignStepState(item.getStepID()));
                }
                break;
        }
    }

    @Override
    public void onAfterActivityCheckListener(int activityId) {
        ActivityUtil.startHuodongDetail(getActivity(), activityId);
    }

    @Override
    protected void onResultData(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with request code 1, the scanner launched from the step-state reply,
        // marks the stored row as signed. Other results leave the row unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == 1) {
                    getItem(mPosition).setSignState(2);
                    notifyItemChanged(mPosition);
                }
                break;
        }
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object content) {
        // Only the refresh_home notification is handled; it reloads the whole page.
        if (type == GlobalNotifier.TNotifyType.refresh_home) {
            refresh();
        }
    }

    @Override
    public void onConfigurableItemClick(View v, HomeConfigurableBean homeConfigurableBean, int position) {
        // The bean's permission string picks the target screen, and unmatched strings do nothing.
        // A null permission makes the string switch throw NullPointerException.
        String roleId = homeConfigurableBean.permission;
        switch (roleId) {
            case "Mobile06"://活动管理
                startActivity(TeacherHuodongManageActivity.class);
                break;
            case "Mobile10"://我的团队
                // A stored trans_role_id of 3 opens the headmaster's groups. Any other value,
                // including a missing one, opens the group leader's groups.
                if (SpUser.getInstance().getInt("trans_role_id") == 3) {
                    //班主任
                    startActivity(HeadmasterGroupsActivity.class);
                } else {
                    //组长
                    startActivity(GroupLeaderGroupsActivity.class);
                }
                break;
            case "Mobile15":// 我的计划与总结
                Intent intent = new Intent(getActivity(), TeacherPlanSummaryActivity.class);
                // Passes type 1 to the plan and summary screen.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case "Mobile22": // 公告
                startActivity(AnnouncementListActivity.class);
                break;
            case "Mobile23":// 评课
                ActivityUtil.startMyEvaluateCourseStepList(getActivity());
                break;
            case "Mobile40":// 学习资源
                startActivity(ResourcesListActivity.class);
                break;
        }
    }
}
