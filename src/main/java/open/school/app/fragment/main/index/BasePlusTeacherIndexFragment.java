/*
 * Abstract base for a staff home page that lists PlusIndexData items in a three-column grid, with
 * header views for learning statistics and the newest live session. getDataFromNet sends request
 * code 0, parseNetworkResponse turns the JSON into a list response, and onNetworkSuccess fills the
 * statistics and live views before passing the result to the superclass. Item clicks branch on the
 * item type, section "more" clicks on section types 201, 202 and 204 with a default, and view
 * clicks on view ids. The header view fields are package-level and not assigned here, so
 * subclasses must bind them before a successful response arrives.
 */
package open.school.app.fragment.main.index;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.numberprogressbar.NumberProgressBar;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;
import lib.self.utils.DeviceUtil;
import lib.self.utils.TextUtil;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.ability.MyMutualEvaluationActivity;
import open.school.app.activity.index.ActivityWithCourseListActivity;
import open.school.app.activity.index.EvaluationDetailActivity;
import open.school.app.activity.index.PlusTeacherCapabilityAssessmentActivity;
import open.school.app.activity.index.StayHandleActivity;
import open.school.app.activity.index.manage.TeacherHuodongManageActivity;
import open.school.app.activity.popup.BootLayerActivity;
import open.school.app.activity.statistic.AcademicStatisticsActivity;
import open.school.app.adapter.index.teacher.PlusTeacherIndexAdapter;
import open.school.app.bean.ActivityCheckListener;
import open.school.app.bean.index.PlusIndexData;
import open.school.app.bean.index.PlusTeacherIndexInstance;
import open.school.app.bean.index.PlusTeacherLearnSituation;
import open.school.app.bean.index.area.NewestActivityAndLive;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.index.teacher.PlusTeacherIndexResponse;
import open.school.app.sp.SpConfig;
import open.school.app.sp.SpUser;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.UserInfoUtil;
import open.school.app.utils.Utils;

/**
 * 教职工端基类
 */
public abstract class BasePlusTeacherIndexFragment extends BaseSRRecyclerFragment<PlusIndexData> implements ActivityCheckListener {

    /**
     * Header widgets bound outside this class; only mRlLive is null-checked before use, so the
     * others must be bound before updateStatistics or updateLive runs.
     */
    RelativeLayout mRlLive;
    TextView mTvLiveTitle;
    TextView mTvLiveTime;
    NumberProgressBar mPbProgress;
    TextView mTvQualifiedState;
    TextView mTvPeriodSetting;
    TextView mTvTotalPeriod;
    /**
     * Holds the last live info passed to updateLive, so a tap on the live banner opens the same
     * session that is displayed; it stays null until updateLive receives live data.
     */
    private NewestActivityAndLive mNewestActivityAndLive;

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public View getFooterView() {
        return Utils.getNoMoreDataView(getActivity());
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        // Three spans per row; getSpanSize decides whether an item fills one span or the whole
        // row.
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The grid position is reduced by one before lookup, so position 1 reads the first
                // data item.
                PlusIndexData item = getItem(position - 1);
                // 类型 3、4、5 每项占一格，其余占满一行
                if (item.getType() == 3
                        || item.getType() == 4
                        || item.getType() == 5) {
                    return 1;
                } else {
                    // Returns 3 here, so any type other than 3, 4 or 5 takes a full row, while
                    // three consecutive type-4 items share one row.
                    return manager.getSpanCount();
                }
            }
        });
        return manager;
    }

    @Override
    public void getDataFromNet() {
        // Request code 0 is the only code this class sends, so the callbacks do not branch on it.
        exeNetworkRequest(0, NetworkRequestFactory.getPlusTeacherIndexPageInfo());
    }

    @Override
    public IListResponse<PlusIndexData> parseNetworkResponse(int requestCode, String response) {
        return JsonParser.parsePlusTeacherIndex(response);
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object result) {
        // The cast relies on parseNetworkResponse returning a PlusTeacherIndexResponse for this
        // request.
        PlusTeacherIndexResponse response = (PlusTeacherIndexResponse) result;
        if (response.isSuccess()) {
            PlusTeacherIndexInstance instance = response.getInstance();
            // 显示学情统计
            updateStatistics(instance.getTeacherLearnSituation());
            // 显示直播
            updateLive(instance.getNewestActivityAndLive());

            // 是否需要显示弹层
            if (UserInfoUtil.showTeacherBootlayerStayHandle() &&
                    DeviceUtil.getAppVersionCode() == 356 &&
                    SpConfig.getInstance().getBoolean("show_boot_layer_stay_handle", true)) {
                // Reached only when the user check passes, the app version code is exactly 356 and
                // the stored flag is true (true when never set); type 4 is passed to
                // BootLayerActivity.
                Intent intent = new Intent(getActivity(), BootLayerActivity.class);
                intent.putExtra("type", 4);
                startActivity(intent);
            }

            // 是否显示待办
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.show_stay_handle, response.getInstance().isToDo());
        }
        // Runs whether or not the response reports success, so the base class still processes the
        // list result.
        super.onNetworkSuccess(requestCode, result);
    }

    /**
     * Shows the live banner with the title and start time when live data exists and hides it
     * otherwise; does nothing when the banner layout is not bound, and in that case the stored
     * live info is not updated either.
     */
    protected void updateLive(NewestActivityAndLive liveResult) {
        if (mRlLive != null) {
            mNewestActivityAndLive = liveResult;
            if (mNewestActivityAndLive != null) {
                showView(mRlLive);
                mTvLiveTitle.setText(mNewestActivityAndLive.getActivityName());
                // The start time string gets a fixed suffix, e.g. a begin time of "10:00" is shown
                // with that suffix appended.
                mTvLiveTime.setText(mNewestActivityAndLive.getBeginTimeStr() + "开播");
            } else {
                goneView(mRlLive);
            }
        }
    }

    private void updateStatistics(PlusTeacherLearnSituation distribution) {
        int qualifiedState = distribution.getQualifiedState();
        // 1 maps to qualified, 2 to not qualified, and any other value to in progress.
        String stateStr = qualifiedState == 1 ? "合格" : qualifiedState == 2 ? "不合格" : "进行中";
        mTvQualifiedState.setText("学情状态：" + stateStr);
        // Caps progress at 100 before display, e.g. 130 becomes 100; the cap is written back into
        // the bean itself.
        if (distribution.getLearningProgress() > 100) {
            distribution.setLearningProgress(100);
        }
        mPbProgress.setProgress(distribution.getLearningProgress());
        mTvPeriodSetting.setText("已获" + Utils.getOrganizationPeriodSetting());
        // 已获得学时
        mTvTotalPeriod.setText(TextUtil.formatDouble(distribution.getGetTotalPeriod()));
    }

    @Override
    public void onItemClick(View view, int position) {
        // Unlike the span lookup, this reads the item at the given position without the one-row
        // offset.
        PlusIndexData item = getItem(position);
        switch (item.getType()) {
            // 课程学习
            case 1: {
                Utils.sensorsData(view, "首页-课程学习");
                item.getResidualClaims();
                int elective = item.getElectiveType();
                int electiveType = 0;
                // Any nonzero elective type maps to 2 and zero maps to 1 before opening the course
                // step.
                if (elective != 0) {
                    electiveType = 2;
                } else {
                    electiveType = 1;
                }
                ActivityUtil.startCourseStepDetail(getActivity(), item.getStepName(), item.getStepID(), true, electiveType, item.getActivityID());
            }
            break;
            // 校本实践活动
            case 2: {
                Utils.sensorsData(view, "首页-校本实践活动");
                // Passes this fragment as the listener; once the permission check passes,
                // onAfterActivityCheckListener opens the activity detail.
                ActivityUtil.checkActivityPermission(getActivity(), this, item.getActivityID());
            }
            break;
            // 待我处理
            case 6: {
                Utils.sensorsData(view, "首页-我的待办");
                ActivityUtil.onToDoListClick(getActivity(), item.getToDoBean());
            }
            break;
            case 3:
            case 4:
            case 5: {
                Utils.sensorsData(view, item.getAbilityPointName());
                // Types 3, 4 and 5 are the one-span grid cells and all open the same evaluation
                // detail screen with the item's point ids and state.
                Intent goChapterIntent = new Intent(getActivity(), EvaluationDetailActivity.class);
                goChapterIntent.putExtra("id", item.getStudentAbilityPointID());
                goChapterIntent.putExtra("student_ability_point_id", item.getId());
                goChapterIntent.putExtra("state", item.getState());
                startActivity(goChapterIntent);
            }
            break;
        }
    }

    @Override
    public void onAdapterClick(int section, View v) {
        // The section index is used directly as the item position, and the section type picks
        // which list screen opens.
        PlusIndexData idx = getItem(section);
        switch (idx.getType()) {
            case 201: {
                Utils.sensorsData(v, "首页-课程学习-更多");
                startActivity(ActivityWithCourseListActivity.class);
            }
            break;
            case 202: {
                Utils.sensorsData(v, "首页-校本实践活动-更多");
                startActivity(TeacherHuodongManageActivity.class);
            }
            break;
            case 204: {
                Utils.sensorsData(v, "首页-我的待办-更多");
                startActivity(StayHandleActivity.class);
            }
            break;
            // Any section type other than 201, 202 and 204 is treated as the assessment section.
            default: {
                Utils.sensorsData(v, "首页-校本应用考核-更多");
                // Without a plan category in the current term only a toast is shown; with one, the
                // permission code picks between the capability assessment screen and the mutual
                // evaluation screen.
                if (SpUser.getInstance().getBoolean("is_has_plan_category")) {
                    if (Utils.checkPermissionInList("Mobile0501")) {
                        startActivity(PlusTeacherCapabilityAssessmentActivity.class);
                    } else {
                        startActivity(MyMutualEvaluationActivity.class);
                    }
                } else {
                    showToast(R.string.no_plan_category_in_current_term);
                }
            }
            break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.homepage_index_live_layout: {
                Utils.sensorsData(v, "首页-快捷进入直播");
                // Ignored until a successful response has supplied live data to updateLive.
                if (mNewestActivityAndLive != null) {
                    // The empty check runs first, so a null or empty tool type falls through to
                    // the generic live step, while "EvaluateCourse" opens the evaluation course
                    // live by step id.
                    if (!TextUtils.isEmpty(mNewestActivityAndLive.getToolType())
                            && mNewestActivityAndLive.getToolType().equals("EvaluateCourse")) {
                        ActivityUtil.startEvaluationCourseLiveStep(getActivity(), mNewestActivityAndLive.getStepID());
                    } else {
                        ActivityUtil.startLiveStep(getActivity(), mNewestActivityAndLive.getActivityID(), mNewestActivityAndLive.getImageUrl(), mNewestActivityAndLive.getActivityName(), mNewestActivityAndLive.getStepID());
                    }
                }
            }
            break;
            // Both the more text and the statistics layout open the same statistics screen.
            case R.id.tv_more:
            case R.id.layout_academic_statistics: {
                Utils.sensorsData(v, "首页-学情统计-更多");
                startActivity(AcademicStatisticsActivity.class);
            }
            break;
        }
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new PlusTeacherIndexAdapter(getActivity());
    }

    @Override
    public void onAfterActivityCheckListener(int activityID) {
        // Callback from checkActivityPermission in onItemClick; runs only after the check passes.
        ActivityUtil.startHuodongDetail(getActivity(), activityID);
    }

    @Override
    public int getLimit() {
        // A limit of 1000 lets the whole home page arrive in a single request.
        return 1000;
    }
}
