/*
 * Shows the courses of one activity step as a paged, filterable list and routes taps according to
 * the viewer's role. Start-up first requests the step base info. When that succeeds, it fills the
 * membership, activity state and manager fields and only then runs the base list setup, which
 * needs those fields to pick the member or visitor adapter. A full load is two chained requests:
 * first a summary of the step's learning record, which fills info and the tip, then the paged
 * list, whose first course receives that summary. Filter results and name searches restart paging
 * at offset 0, while refreshes, retries and refresh notices clear all filters.
 */
package open.school.app.activity.huodong;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;
import lib.self.network.bean.NetworkListener;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.utils.ToastUtil;

import open.school.app.GlobalNotifier;
import open.school.app.OnAfterActionListener;
import open.school.app.R;
import open.school.app.activity.base.BaseSRRecyclerActivity;
import open.school.app.activity.index.CourseLearningScreenActivity;
import open.school.app.adapter.huodong.CourseAdapter;
import open.school.app.adapter.huodong.VisitorCourseAdapter;
import open.school.app.bean.huodong.Course;
import open.school.app.bean.huodong.CourseLearningInfo;
import open.school.app.bean.huodong.CourseListInstance;
import open.school.app.bean.huodong.GetStepSimpleBaseInfoResponse;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.UrlUtil;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.huodong.CourseListResponse;
import open.school.app.network.response.huodong.CourseListWithPageResponse;
import open.school.app.utils.Utils;

public class CourseStepActivity extends BaseSRRecyclerActivity<Course>
        implements OnAfterActionListener {

    private boolean mCanFinishStep;// 活动测评是否可以结业，true可以，false不可以
    private int mActivityId;//活动id
    private int mStepID;
    private String mCourseModel;
    private int mSubjectID;
    private int mSchoolStageID;
    private int mAbilityID;
    private int mCourseLearnState;
    private boolean mIsMember;//是否是活动成员
    /**
     * Chooses what getDataFromNet requests. False loads the step summary first, which flips this
     * to true and then requests the list; true goes straight to the list. onRefresh sets it to
     * false and a name search sets it to true.
     */
    private boolean requestList;
    private String mCourseName;

    ActivityResultLauncher<Intent> launcher;
    private int mActivityState;//活动状态：0未开始,1进行中
    private String mStepName;//环节名字
    private TextView mTvTip;
    private int mStepCompleteState;//环节完成状态
    private int mCompleteCondition;//环节完成条件 1-完成全部课程，2-完成指定数量课程

    /**
     * Built by setDataView from the summary response. onNetworkSuccess hands it to the first
     * course of a page when that course has none.
     */
    private CourseLearningInfo info;
    /**
     * Set from the summary response and passed to the filter screen, so it stays false until that
     * response arrives.
     */
    private boolean mIsHaveAbilityPoint = false;
    private boolean mIsActivityManager;

    /**
     * Request id for the step base info. The summary and list requests both use 0, so this id lets
     * onNetworkResponse and onNetworkSuccess tell the step info apart.
     */
    private int KGetStepBaseInfo = 101;


    /**
     * The step and activity ids must be read before getStepBaseInfo sends them. The membership
     * flag from the intent is only a default until the base info response overwrites it.
     */
    @Override
    public void initData() {
        mStepID = getIntent().getIntExtra("step_id", 0);
        mActivityId = getIntent().getIntExtra("activity_id", 0);
        mStepName = getIntent().getStringExtra("step_name");
        mIsMember = getIntent().getBooleanExtra("is_activity_member", false);
        mCanFinishStep = getIntent().getBooleanExtra("can_finish_step", false);

        getStepBaseInfo();

        //注册筛选页面的返回结果
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Only a result carrying data changes the filters; leaving the filter screen
                // without one keeps the current list.
                if (result.getData() != null) {

                    Bundle extras = result.getData().getExtras();
                    // Missing keys fall back to -1 for the ids and 0 for the learning state, the
                    // same values onRefresh and onAfterAction reset to. The module code becomes
                    // null when absent.
                    mSchoolStageID = extras.getInt("school_stage_id", -1);
                    mSubjectID = extras.getInt("subject_id", -1);
                    mAbilityID = extras.getInt("ability_code", -1);
                    mCourseModel = extras.getString("course_module_code");
                    mCourseLearnState = extras.getInt("course_learn_state", 0);
                    // Offset 0 makes a new filter load from the first page. requestList is left
                    // untouched, so after a completed load this goes straight to the list.
                    setmOffset(0);
                    getDataFromNet();
                }
            }
        });

    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(mStepName);

        //设置筛选按钮
        View contentView = getLayoutInflater().inflate(R.layout.titlebar_commit_green, null);
        ((RoundTextView) contentView.findViewById(R.id.tv_des)).setText("筛选");
        getTitleBar().addViewRight(contentView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CourseStepActivity.this, CourseLearningScreenActivity.class);
                intent.putExtra("step_id", mStepID);
                intent.putExtra("is_have_ability_point", mIsHaveAbilityPoint);
                launcher.launch(intent);
            }
        });
    }

    /**
     * Clears every filter and the name search, and sets requestList to false so the base refresh
     * reloads the summary before the list.
     */
    @Override
    public void onRefresh() {
        mAbilityID = -1;
        mSchoolStageID = -1;
        mSubjectID = -1;
        mCourseModel = "";
        requestList = false;
        mCourseName = "";
        mCourseLearnState = 0;

        super.onRefresh();
    }

    @Override
    public void findViews() {
        super.findViews();
        mTvTip = findViewById(R.id.course_tv_tip);

    }


    /**
     * 获取环节基础信息
     */
    private void getStepBaseInfo() {
        exeNetworkRequest(KGetStepBaseInfo, NetworkRequestFactory.getStepBaseInfo(mActivityId, mStepID));
    }


    /**
     * Passes its own listener, so parsing and success handling for this request happen here;
     * errors are forwarded to the activity's handler.
     */
    private void getHeaderViewData() {
        exeNetworkRequest(0, NetworkRequestFactory.getCourseLearningRecord(mStepID), new NetworkListener() {
            @Override
            public Object onNetworkResponse(int requestId, NetworkResponse response) {
                return JsonParser.parseCourseList(response.getText());
            }

            @Override
            public void onNetworkSuccess(int requestId, Object data) {
                CourseListResponse response = (CourseListResponse) data;

                if (response.success) {
                    mIsHaveAbilityPoint = response.getInstance().isHaveAbilityPoint();
                    // Must be set before setDataView, which reads it to decide the tip.
                    mCompleteCondition = response.getInstance().getCompleteCondition();
                    setDataView(response.getInstance());
                    // Only reached while requestList is false, so this sets it to true and the
                    // following getDataFromNet requests the paged list instead of the summary.
                    requestList = !requestList;
                    getDataFromNet();
                } else {
                    showToast(response.errorMsg);
                }

            }

            @Override
            public void onNetworkError(int requestId, NetError error) {
                CourseStepActivity.this.onNetworkError(requestId, error);
            }

            @Override
            public void onNetworkProgress(int requestId, float progress, long writtenLength) {

            }
        });


    }

    /**
     * Replaces info with a fresh copy of the summary counts and sets the tip. The tip is hidden
     * when the completion condition is 1 or the viewer is not a member.
     */
    private void setDataView(CourseListInstance data) {

        info = new CourseLearningInfo();
        info.setCompleteCondition(data.getCompleteCondition());
        info.setElectiveType(data.getElectiveType());
        info.setPassNum(data.getPassNum());
        info.setTotalCourseCount(data.getTotalCourseCount());
        info.setPassCourseCount(data.getPassCourseCount());
        info.setTotalCourseHours(data.getTotalCourseHours());
        info.setPassHours(data.getPassHours());
        info.setTotalLearningMinutes(data.getTotalLearningMinutes());
        info.setCompleteMemberCount(data.getCompleteMemberCount());
        info.setNotCompleteMemberCount(data.getNotCompleteMemberCount());

        if (mCompleteCondition == 1 || !mIsMember) {
            goneView(mTvTip);
        } else {
            String tip;
            // Example: for a member with completion condition 2, elective type 1 fills
            // course_pass_tip_1 with the course count and pass number. Any other type fills
            // course_pass_tip_2 with total hours and pass number as strings.
            if (data.getElectiveType() == 1) {
                tip = String.format(getString(R.string.course_pass_tip_1), data.getTotalCourseCount(), data.getPassNum());
            } else {
                tip = String.format(getString(R.string.course_pass_tip_2), data.getTotalCourseHours() + "", data.getPassNum() + "");
            }
            mTvTip.setText(tip);
            showView(mTvTip);
        }
    }


    @Override
    public void getDataFromNet() {
        if (requestList) {
            exeNetworkRequest(0, NetworkRequestFactory.getCourseLearningRecordWithPage(
                    mStepID, getLimit(), getOffset(), mCourseModel, mSchoolStageID, mSubjectID, mAbilityID, mCourseName, mCourseLearnState));
        } else {
            getHeaderViewData();
        }
    }

    @Override
    public IListResponse<Course> parseNetworkResponse(int requestId, String text) {
        return JsonParser.parseCourseListWithPage(text);
    }

    @Override
    public Object onNetworkResponse(int requestId, NetworkResponse response) {
        if (requestId == KGetStepBaseInfo) {
            return JsonParser.parseStepBaseInfo(response.getText());
        } else {
            return super.onNetworkResponse(requestId, response);
        }
    }

    @Override
    public void onNetworkSuccess(int requestId, Object data) {
        if (requestId == KGetStepBaseInfo) {
            GetStepSimpleBaseInfoResponse response = (GetStepSimpleBaseInfoResponse) data;
            // A failed response only shows its message, and a success without an instance changes
            // nothing. In both cases the base list setup never runs.
            if (response.success) {
                if (response.getInstance() != null) {
                    mIsMember = response.getInstance().isActivityMember();
                    mActivityState = response.getInstance().getActivityState();
                    mIsActivityManager = response.getInstance().isActivityManager();
                    mStepCompleteState = response.getInstance().getAuditState();
                    // This class's setViewsValue is empty, so the base version runs only from
                    // here, after the fields initAdapter reads are set.
                    super.setViewsValue();
                }
            } else {
                showToast(response.errorMsg);
            }
        } else {
            CourseListWithPageResponse response = (CourseListWithPageResponse) data;
            // On success, an empty page becomes an empty list, and a non-empty page gets the
            // summary on its first course unless the server already sent one. Failed responses
            // pass through unchanged.
            if (response.isSuccess()) {
                if (!Utils.isEmpty(response.getData())) {
                    if (response.getData().get(0).getCourseLearningInfo() == null) {
                        response.getData().get(0).setCourseLearningInfo(info);
                    }
                } else {
                    response.setData(new ArrayList<>());
                }
            }
            super.onNetworkSuccess(requestId, data);
        }


    }

    @Override
    public View getEmptyView() {
        return Utils.getEmptyViewWithSpace(this, "暂无课程", 1800, true);
    }

    @Override
    public View getNoMoreDataView() {
        return Utils.getNoMoreDataView(this);
    }

    @Override
    public void onNetworkError(int requestId, NetError error) {
        super.onNetworkError(requestId, error);

    }

    @Override
    public void onAdapterClick(int position, View view) {
        Course course = getItem(position);
        // Taps on the cet_content view are ignored. Any other view reports the course name and
        // then branches by role.
        if (view.getId() != R.id.cet_content) {
            Utils.sensorsData(view, course.getCourseName());
            // A manager who is not a member always opens the course with is_activity_member false.
            // A member is blocked while the activity state is 0. Any other viewer only gets a
            // toast.
            if (mIsActivityManager && !mIsMember) {
                //管理员进入课程学习页面
                Intent intent = new Intent(this, CourseChapterActivity.class);
                intent.putExtra("course_name", course.getCourseName());
                intent.putExtra("web_url", UrlUtil.getCourseIntro(course.getCourseCode()));
                intent.putExtra("course_code", course.getCourseCode());
                intent.putExtra("is_activity_member", mIsMember);
                intent.putExtra("activity_id", course.getActivityID());
                intent.putExtra("step_id", course.getStepID());
                intent.putExtra("course_id", course.getCourseID());
                startActivity(intent);
            } else {
                if (mIsMember) {
                    // 跳转到课程学习页面
                    if (mActivityState == 0) {
                        ToastUtil.showToastCenter(CourseStepActivity.this, "活动未开始，暂不能操作");
                    } else {
                        Intent intent = new Intent(this, CourseChapterActivity.class);
                        intent.putExtra("course_name", course.getCourseName());
                        intent.putExtra("web_url", UrlUtil.getCourseIntro(course.getCourseCode()));
                        intent.putExtra("course_code", course.getCourseCode());

                        // Example: state 1 passes true. Any other non-zero state, such as 2, opens
                        // the course with false.
                        if (mActivityState == 1) {
                            intent.putExtra("is_activity_member", mIsMember);
                        } else {
                            intent.putExtra("is_activity_member", false);
                        }
                        intent.putExtra("activity_id", course.getActivityID());
                        intent.putExtra("step_id", course.getStepID());
                        intent.putExtra("course_id", course.getCourseID());
                        startActivity(intent);
                    }

                } else {
                    // 非活动成员提示
                    ToastUtil.showToastCenter(CourseStepActivity.this, "您不是本活动成员，不能完成本环节");
                }
            }
        }
    }

    /**
     * Reads mIsMember, mActivityState, mStepCompleteState and mIsActivityManager, so it depends on
     * the step base info already having been applied.
     */
    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        if (mIsMember) {
            return new CourseAdapter(mActivityState, mStepCompleteState, this);
        } else {
            return new VisitorCourseAdapter(mIsActivityManager, this);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_course_list;
    }

    /**
     * Empty, so the base setup does not run from the normal start-up call; onNetworkSuccess calls
     * the base version once the step info arrives.
     */
    @Override
    public void setViewsValue() {

    }

    @Override
    public boolean onRetryClick() {
        // Retry goes through onRefresh, so filters are cleared and the summary is reloaded before
        // the list.
        onRefresh();
        return true;
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType fromType, Object data) {
        super.onGlobalNotify(fromType, data);

        switch (fromType) {
            // A refresh_course_list notice reloads the same way onRefresh does, dropping any
            // filters.
            case refresh_course_list:

                onRefresh();

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (launcher != null) {
            launcher.unregister();
        }
    }

    /**
     * Receives a course name to search for. All other filters are cleared, paging restarts and
     * requestList is set to true, so only the list is requested and the existing summary stays.
     */
    @Override
    public void onAfterAction(String courseName) {
        mCourseName = courseName;
        mAbilityID = -1;
        mSchoolStageID = -1;
        mSubjectID = -1;
        mCourseModel = "";
        requestList = true;
        mCourseLearnState = 0;
        setmOffset(0);
        getDataFromNet();
    }


}
