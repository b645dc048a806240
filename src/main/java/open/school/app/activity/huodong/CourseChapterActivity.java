/*
 * Shows a course page with a header and two tabs, a chapter list and an intro web view, and
 * records learning time for activity members. A Handler adds one second per KTiming message while
 * timing runs. A runnable sends recordCourseLearningTime every five minutes and resets the counter
 * after each send. The first report is sent flagged as first; when it succeeds, timing and
 * periodic upload start and mIsFirst clears. Global notifications pause or resume timing, or fetch
 * a new session id, which stops everything and sends a fresh first report. A member leaving sets
 * mIsClose and sends a final report, and the page closes when its response or error arrives.
 */
package open.school.app.activity.huodong;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.self.LogMgr;
import lib.self.ex.dialog.DialogEx;
import lib.self.ex.instance.LoadingDialog;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.util.res.ResLoader;
import lib.self.view.tablayout.SlidingTabLayout;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.base.BaseViewpagerActivity;
import open.school.app.fragment.huodong.CourseChapterListFragment;
import open.school.app.fragment.huodong.ElectiveChapterIntroWebViewFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.StringResponse;

/**
 * description： 专栏章节列表页
 */
public class CourseChapterActivity extends BaseViewpagerActivity {
    private int mActivityID;
    private int mCourseId;
    private String mCourseName;
    private boolean mIsMember;
    private LinearLayout mLayoutLastCourse;
    private SlidingTabLayout mLayoutTab;
    private TextView mTvCourseName, mTvLastCourseName;

    /**
     * Seconds counted since the last report was sent. It is reset to 0 right after each send.
     */
    private int mLearnTimeSeconds = 0;
    private String mSessionID;
    private boolean mIsTiming;
    /**
     * Every report request uses code 0 and is handled by the default branch of onNetworkSuccess.
     */
    private final int KTiming = 1;
    private final int KGetSessionId = 101;

    /**
     * When true, mPlayState stays at 1, and startTiming and pauseTiming leave it alone.
     */
    private boolean mIsWeb;
    /**
     * Stays true until a report flagged as first succeeds. Until then periodic reports send
     * nothing and handler_timing events are ignored.
     */
    private boolean mIsFirst = true;
    /**
     * Set by a member's back press. The next report response or network error then closes the
     * page.
     */
    private boolean mIsClose = false;
    /**
     * Set from the update_session_id event. The values 5 and 6 keep startRecordTime from starting
     * the counter.
     */
    private int mVideoPlayState = -1;

    /**
     * Sent with every report: 1 for web, 2 while timing, 3 after a pause (2 and 3 apply only when
     * not web).
     */
    private int mPlayState;
    private int mStepID;
    private String[] mTitles;

    @Override
    protected int getTitleBarState() {
        return 1;
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == KTiming) {
                mLearnTimeSeconds++;
                LogMgr.e(TAG, "mLearnTimeSeconds = " + mLearnTimeSeconds + "   mIsFirst=" + mIsFirst
                        + "  mIsClose=" + mIsClose);
                startTiming();
            }
        }
    };

    @Override
    public void initData() {
        // The order of these titles matches the order of the fragments added below.
        mTitles = new String[]{"章节", "简介"};

        if (null != getIntent()) {
            mActivityID = getIntent().getIntExtra("activity_id", 0);
            mStepID = getIntent().getIntExtra("step_id", 0);
            mCourseId = getIntent().getIntExtra("course_id", 0);
            mIsMember = getIntent().getBooleanExtra("is_activity_member", false);
            mCourseName = getIntent().getStringExtra("course_name");
        }

        add(new CourseChapterListFragment());
        add(new ElectiveChapterIntroWebViewFragment());
    }

    @Override
    public void initTitleBar() {
        View v = getLayoutInflater().inflate(R.layout.titlebar_back, null);
        getTitleBar().addViewLeft(v, v1 -> {
            onBackPressed();
        });
        getTitleBar().setBackgroundAlpha(0);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        mTvCourseName.setText(mCourseName);
        mLayoutTab.setViewPager(getViewPager(), mTitles);
        setBackgroundColor(ResLoader.getColor(R.color.white));
        mLayoutLastCourse.setOnClickListener(this);
    }

    @Override
    public View getHeaderView() {
        View v = getLayoutInflater().inflate(R.layout.activity_elective_chapter_header, null);
        mTvCourseName = v.findViewById(R.id.activity_course_chapter_header_course_name);
        mTvLastCourseName = v.findViewById(R.id.activity_course_chapter_header_last_course_name);
        mLayoutLastCourse = v.findViewById(R.id.activity_course_chapter_header_last_course_layout);
        mLayoutTab = v.findViewById(R.id.circle_layout_tab);
        return v;
    }

    public boolean getIsFirst() {
        return mIsFirst;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending ticks and the five-minute upload are cleared when a member's page is destroyed.
        if (mIsMember) {
            mHandler.removeMessages(KTiming);
            mHandler.removeCallbacks(mRunnable);
        }
    }

    /**
     * Passing false leaves mPlayState unchanged; it is only set by the next start or pause.
     */
    public void setPlayWeb(boolean isWeb) {
        this.mIsWeb = isWeb;
        if (isWeb)
            mPlayState = 1;
    }

    /**
     * The periodic upload is always scheduled, even when video state 5 or 6 keeps the counter
     * stopped.
     */
    public void startRecordTime() {
        if (mVideoPlayState != 5 && mVideoPlayState != 6) {
            startTiming();
        }
        timerTaskUpload();
    }

    private void startTiming() {
        mHandler.sendEmptyMessageDelayed(KTiming, 1000);
        mIsTiming = true;
        if (!mIsWeb)
            mPlayState = 2;
    }

    private void pauseTiming() {
        // Removing the pending tick stops the count. Seconds already counted stay until the next
        // report sends them.
        mHandler.removeMessages(KTiming);
        mIsTiming = false;
        if (!mIsWeb)
            mPlayState = 3;
    }

    private void timerTaskUpload() {
        // 300000 ms is five minutes between reports.
        mHandler.postDelayed(mRunnable, 300000);
    }

    /**
     * Reschedules itself after each report, so reports repeat until mRunnable is removed.
     */
    Runnable mRunnable = () -> {
        getDataFromNet();
        timerTaskUpload();
    };

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object event) {
        super.onGlobalNotify(type, event);
        if (type == GlobalNotifier.TNotifyType.handler_timing) {
            if (mIsFirst)
                return;
            if ((Boolean) event) // 开启
            {
                // The check avoids starting a second chain of ticks, which would count two seconds
                // per real second.
                if (!mIsTiming)
                    startTiming();
            } else
                pauseTiming();

        } else if (type == GlobalNotifier.TNotifyType.update_session_id) {
            mVideoPlayState = (int) event;
            // The newest session id arrives in onNetworkSuccess under KGetSessionId.
            exeNetworkRequest(KGetSessionId, NetworkRequestFactory.getNewestSessionID());
        }
    }

    public void startTimingFromNet(String sessionId) {
        this.mSessionID = sessionId;
        // A first report always carries 0 seconds.
        if (mIsFirst) mLearnTimeSeconds = 0;
        exeNetworkRequest(0, NetworkRequestFactory.recordCourseLearningTime(sessionId, mActivityID, mStepID, mCourseId, mIsFirst, mIsClose, mLearnTimeSeconds, mPlayState));
        mLearnTimeSeconds = 0;
    }

    @Override
    public void getDataFromNet() {
        // Before the first report succeeds nothing is sent, and any counted seconds are dropped.
        if (mIsFirst) {
            mLearnTimeSeconds = 0;
            return;
        }
        exeNetworkRequest(0, NetworkRequestFactory.recordCourseLearningTime(mSessionID, mActivityID, mStepID, mCourseId, mIsFirst, mIsClose, mLearnTimeSeconds, mPlayState));
        mLearnTimeSeconds = 0;
    }

    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse result) {
        return JsonParser.parseStringResponse(result.getText());
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object object) {
        StringResponse responseEntity = (StringResponse) object;
        switch (requestCode) {
            case KGetSessionId:
                if (responseEntity.isSuccess()) {
                    // A new session stops ticks and uploads and returns to the first-report state.
                    // It then sends a first report with 0 seconds, whose success restarts timing
                    // through the default branch.
                    mSessionID = responseEntity.instance;
                    if (null != mHandler) {
                        mHandler.removeMessages(KTiming);
                        mHandler.removeCallbacks(mRunnable);
                    }
                    mIsTiming = false;
                    mIsFirst = true;
                    mLearnTimeSeconds = 0;
                    exeNetworkRequest(0, NetworkRequestFactory.recordCourseLearningTime(mSessionID, mActivityID, mStepID, mCourseId, true, mIsClose, 0, mPlayState));
                } else {
                    showToast(responseEntity.errorMsg);
                }
                break;
            default:
                if (responseEntity.isSuccess()) {

                    // The first success starts counting and uploading. Each later success
                    // publishes refresh_course_list instead.
                    if (mIsFirst) {
                        startRecordTime();
                        mIsFirst = false;
                    } else {
                        GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.refresh_course_list);
                    }

                    // A final report sent on back press closes the page once it is answered,
                    // whether it succeeded or failed.
                    if (mIsClose) finish();
                } else {
                    if (mIsClose) {
                        finish();
                    } else if (responseEntity.errorCode == 1007) {

                        if (mIsTiming) {
                            pauseTiming();
                        }
                        GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.course_video_one_more, responseEntity.errorMsg);
                    } else
                        showToast(responseEntity.getErrorMsg());

                }
                break;
        }
    }

    @Override
    public void onNetworkError(int requestCode, NetError error) {
        super.onNetworkError(requestCode, error);
        showToast("onNetworkError" + error.message());
        // During closing, a failed final report still closes the page, after a second toast.
        if (mIsClose) {
            showToast("保存观看时间失败，请稍后再试");
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (mIsMember) {
            // No successful first report means nothing has been counted, so the page closes at
            // once. Otherwise a final report is sent, and the page closes when it is answered.
            if (mIsFirst)
                finish();
            else {
                mIsClose = true;
                getDataFromNet();
            }
        } else {
            finish();
        }
    }

    @Override
    protected DialogEx initLoadingDialog() {
        DialogEx dlg = new LoadingDialog(this);
        // The loading dialog cannot be dismissed by the user.
        dlg.setCancelable(false);
        return dlg;
    }

}
