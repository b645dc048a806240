/*
 * Shows a course's chapter list and drives the learning flow around it. getDataFromNet loads the
 * chapters by course code, and a successful reply refills the shared list `lists`. For activity
 * members only, a chain follows: the completed-items request marks finished chapters, then the
 * last-position request highlights the chapter studied last. All requests share one dispatch,
 * keyed by request id, in onNetworkResponse and onNetworkSuccess. A click opens web or video
 * content, saves a break point for web items, and starts or resumes the host activity's timer; a
 * finished-video notification marks the matching item complete.
 */
package open.school.app.fragment.huodong;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lib.self.LogMgr;
import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.util.res.ResLoader;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.huodong.CourseChapterActivity;
import open.school.app.activity.huodong.CourseMediaPlayerActivity;
import open.school.app.adapter.huodong.CourseChapterListAdapter;
import open.school.app.bean.huodong.CourseChapter;
import open.school.app.fragment.base.BaseRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.huodong.CompleteCourseListRequest;
import open.school.app.network.response.huodong.CompleteCourseListResponse;
import open.school.app.network.response.huodong.CourseChapterListResponse;
import open.school.app.network.response.huodong.LastLearnPositionRequest;
import open.school.app.network.response.huodong.LastLearnPositionResponse;
import open.school.app.network.response.huodong.SaveBreakPointRequest;
import open.school.app.sp.SpUser;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Md5Util;
import open.school.app.utils.Utils;

/**
 * 课表列表分页
 */

public class CourseChapterListFragment extends BaseRecyclerFragment<CourseChapter> {


    /**
     * Request ids that route replies in onNetworkResponse and onNetworkSuccess; the chapter-list
     * branch is the else fallback there, so any id other than the first two is parsed as a chapter
     * list.
     */
    private int KGetCompleteCourseList = 101;
    private int KGetLastLearnPosition = 102;
    private int KGetCourseList = 103;
    private int mCourseId;
    /**
     * Gates the completed-items chain, the timing publish in onResume, and the need_timing extra
     * passed to the player.
     */
    private boolean mIsMember;
    //当前用户的课程列表
    private List<CourseChapter> lists = new ArrayList<>();
    private String mCourseCode;            //活动模板code
    private CourseChapterListAdapter adapter;  //课程章节列表适配器

    /**
     * Fixed platform id, sent in every signed request this fragment builds.
     */
    private final int mPlatformId = 1;      //平台ID
    private int mProjectId;
    private String mUserId;

    /**
     * Interval taken from the chapter-list reply and handed to the player as a string; it stays
     * "0" until a load succeeds.
     */
    private String intervalTimes = "0";
    /**
     * Session id from the chapter-list reply, used only when the host activity starts timing for
     * the first time.
     */
    private String mSessionId;

    @Override
    public void initData() {
        //从Intent中获取课程信息
        if (getIntent() != null) {
            // Missing extras leave id 0, a null code and non-member, and the request is still sent
            // with those values.
            mCourseId = getIntent().getIntExtra("course_id", 0);
            mCourseCode = getIntent().getStringExtra("course_code");
            mIsMember = getIntent().getBooleanExtra("is_activity_member", false);
        }
        // Project and user ids are read from user prefs once, and are reused by every signed
        // request below.
        mProjectId = SpUser.getInstance().getInt("organization_id");
        mUserId = SpUser.getInstance().getString("user_id");
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        setBackgroundColor(ResLoader.getColor(R.color.white));
        //获取课程信息
        getDataFromNet();
    }

    @Override
    public void getDataFromNet() {
        // The dialog is dismissed either in the chapter-list success branch or in onNetworkError,
        // so both paths must keep their dismiss call.
        showLoadingDialog();
        exeNetworkRequest(KGetCourseList, NetworkRequestFactory.getActivityCourseDetailByCode(mCourseCode, 0, mCourseId));  //获取课程信息
    }

    @Override
    public Object onNetworkResponse(int requestId, NetworkResponse response) {

        if (requestId == KGetCompleteCourseList) {
            //已完成课程
            return JsonParser.parseCompleteCourseList(response.getText());
        } else if (requestId == KGetLastLearnPosition) {
            //获取最后一次学到的位置
            return JsonParser.parseLastLearnPsotiion(response.getText());
        } else {
            //获取课程列表

            return JsonParser.parseCourseChapterList(response.getText());
        }
    }

    /**
     * 获取已完成课程
     */
    private void getCompleteCourse() {
        CompleteCourseListRequest request = new CompleteCourseListRequest();
        request.setCourseId(mCourseId + "");
        request.setLessonId("");
        request.setPlatformId(mPlatformId);
        request.setUserId(mUserId);
        request.setProjectId(mProjectId + "");
        request.setTimestamp(new Date().getTime());
        // The sign is an MD5 computed from the request object itself, so it is set after every
        // other field, timestamp included; a field set after this line would not be part of it.
        request.setSign(Md5Util.MD5(Utils.createSignKey(Utils.getKeyAndValue(request))));
        exeNetworkRequest(KGetCompleteCourseList, NetworkRequestFactory.getCompleteCourseList(request));
    }

    /**
     * 根据课程位置获取最后一次学习位置
     */
    private void getLastLearnPosition() {
        LastLearnPositionRequest request = new LastLearnPositionRequest();
        request.setCourseId(mCourseId + "");
        request.setPlatformId(mPlatformId);
        request.setUserId(mUserId);
        request.setProjectId(mProjectId + "");
        request.setTimestamp(new Date().getTime());
        request.setSign(Md5Util.MD5(Utils.createSignKey(Utils.getKeyAndValue(request))));
        exeNetworkRequest(KGetLastLearnPosition, NetworkRequestFactory.getLastLearnPosition(request));
    }


    @Override
    public void onNetworkSuccess(int requestId, Object data) {

        if (requestId == KGetCompleteCourseList) {
            CompleteCourseListResponse response = (CompleteCourseListResponse) data;
            // Marking happens on `lists`, the same objects handed to setData, so the adapter sees
            // the change after invalidate.
            if (response.success) {
                //如果已完成课程列表有完成的课程
                if (!Utils.isEmpty(response.instance)) {
                    //遍历已完成课程，List中的课程如果与已完成课程对比成功，就修改完成状态
                    for (int i = 0; i < this.lists.size(); i++) {
                        // Nested scan of chapters against completed items; there is no break, so a
                        // repeated itemId only sets the flag again.
                        for (int j = 0; j < response.instance.size(); j++) {
                            if (lists.get(i).getItemID().equals(response.instance.get(j).itemId)) {
                                lists.get(i).setComplete(true);
                            }
                        }
                    }
                }

                // The last-position request is sent only after this reply succeeds, so a failed
                // completed-items call also skips the highlight step.
                setData(lists);
                invalidate();
                getLastLearnPosition();

            } else {
                showToast(response.errorMsg);
            }

        } else if (requestId == KGetLastLearnPosition) {

            LastLearnPositionResponse response = (LastLearnPositionResponse) data;
            if (response.success) {
                //有上次学过的最后一个课程。
                if (response.instance != null) {
                    // Highlights the first chapter whose itemId matches; notifyPrevious clears
                    // every other flag first.
                    for (int i = 0; i < lists.size(); i++) {
                        if (lists.get(i).getItemID().equals(response.instance.getItemId())) {
                            notifyPrevious(i);
                            break;
                        }
                    }
                }
            } else {
                showToast(response.errorMsg);
            }

        } else {
            CourseChapterListResponse response = (CourseChapterListResponse) data;
            // Only the chapter-list request shows the loading dialog, so only this branch
            // dismisses it.
            dismissLoadingDialog();

            if (response.isSuccess()) {
                intervalTimes = response.getInstance().intervalTimes;
                mSessionId = response.getInstance().getSessionID();
                // State 0 is set on success and state 2 on failure, which pairs with onRetryClick
                // to reload.
                setViewState(0);
                // Clear then addAll replaces the content, so a retry does not duplicate chapters.
                lists.clear();
                lists.addAll(response.getData());
                // The member flag is set on the adapter before setData, so rows are bound with it.
                adapter.setIsMember(mIsMember);
                setData(lists);
                invalidate();

                if (mIsMember) {
                    getCompleteCourse();
                }
            } else {
                showToast(response.errorMsg);
                setViewState(2);
            }
        }
    }

    @Override
    public void onNetworkError(int requestId, NetError e) {
        super.onNetworkError(requestId, e);
        dismissLoadingDialog();
        // Only a chapter-list error changes the view state; errors in the follow-up requests keep
        // the loaded list on screen.
        if (requestId == KGetCourseList) {
            setViewState(2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //活动成员才计时
        if (mIsMember) {
            // Publishes handler_timing with false on resume, the opposite value of the true
            // published when a chapter is clicked.
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.handler_timing, false);
        }
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        // The adapter is kept in a field so the success branch can call setIsMember on it.
        adapter = new CourseChapterListAdapter();
        return adapter;
    }

    /**
     * 保存断点
     */
    private void setSaveBreakPointRequest(String eventName, String itemId) {
        // Builds a signed "ended" event for one item, with resource type 1, terminal type 2, and
        // video time and record fixed at 0.
        SaveBreakPointRequest request = new SaveBreakPointRequest();
        request.setCourseId(mCourseId + "");
        request.setEventName(eventName);
        request.setItemId(itemId);
        request.setLessonId("");
        request.setPlatformId(mPlatformId);
        request.setProjectId(mProjectId + "");
        request.setResourceType(1);
        request.setTerminalType(2);
        request.setUserId(mUserId);
        request.setVideoTime(0);        //视频时间
        request.setRecord(0);
        request.setTimestamp(new Date().getTime());
        request.setSign(Md5Util.MD5(Utils.createSignKey(Utils.getKeyAndValue(request))));
        exeNetworkRequest(102, NetworkRequestFactory.saveCurrentBreakPoint(request));
    }


    @Override
    public void onItemClick(View view, int position) {
        CourseChapter chapter = getItem(position);
        // Only rows whose item view type is 1 react; they are marked selected and redrawn before
        // the content opens.
        if (chapter != null && chapter.getItemViewType() == 1) {
            chapter.setSelect(true);
            notifyItemChanged(position);

            String url = chapter.getViewUrl(); //播放地址
            int viewType = chapter.getViewType();   //3-网页    2-视频
            // View types 1 and 3 open a web page, 2 opens the player, and 4 only shows a toast;
            // any other value opens nothing here.
            switch (viewType) {
                case 1:   //网页
                case 3:
                    //保存断点
                    setSaveBreakPointRequest("ended", chapter.getItemID());
                    // The web view is started with the member flag, and the break point is sent
                    // without waiting for its reply.
                    ActivityUtil.startWebViewActivityForCourseTime(getActivity(), url, chapter
                            .getItemTitle(), false, mIsMember);
                    break;
                case 2:  //视频
                    if (TextUtils.isEmpty(url)) {
                        showToast("抱歉，当前暂无视频");
                    } else {
                        startMediaPlayerActivity(chapter);
                    }
                    break;
                case 4:
                    showToast("课程需要在电脑端学习");
                    break;

            }
            // Every type except 4, unmatched values included, reaches the timing step; type 2 sets
            // web play to false, all others set it to true.
            if (viewType != 4) {   //根据课程的类型准备计时
                if (viewType == 2) {
                    ((CourseChapterActivity) getActivity()).setPlayWeb(false);
                } else {
                    ((CourseChapterActivity) getActivity()).setPlayWeb(true);
                }
                //设置前一条黄色
                notifyPrevious(position);
                // The cast and timer calls sit in a try, so a missing or different host activity
                // is only logged.
                CourseChapterActivity mActivity = null;
                try {
                    mActivity = (CourseChapterActivity) getActivity();
                    // The first click starts timing with the session id from the chapter list;
                    // later clicks publish handler_timing with true instead.
                    if (mActivity.getIsFirst()) {
                        //第一次开启计时
                        mActivity.startTimingFromNet(mSessionId);
                    } else {
                        //直接唤醒
                        GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.handler_timing, true);
                    }
                } catch (Exception e) {
                    LogMgr.e(TAG, e.getMessage());
                }

            }
        }


    }

    // 更新黄色标识
    private void notifyPrevious(int position) {
        // Clears the highlight on every chapter, then sets it on one; an out-of-range index leaves
        // all cleared, and only the in-range path calls invalidate.
        for (CourseChapter chapter : getData()) {
            chapter.setPrevious(false);
        }
        if (position >= 0 && position < getData().size()) {
            getData().get(position).setPrevious(true);
            invalidate();
        }
    }

    @Override
    public View getEmptyView() {
        return Utils.getEmptyView(getActivity());
    }

    @Override
    public boolean onRetryClick() {
        // Retry reloads the chapter list, and for members the whole follow-up chain runs again
        // from it.
        getDataFromNet();
        return true;
    }

    /**
     * 开启MediaPlayerActivity
     */
    private void startMediaPlayerActivity(CourseChapter chapter) {
        // Passes the item's url, title, ids and interval; need_timing is added only for members
        // and is absent otherwise.
        Intent intent = new Intent(getActivity(), CourseMediaPlayerActivity.class);
        intent.putExtra("video_url", chapter.getViewUrl());
        intent.putExtra("video_title", chapter.getItemTitle());
        intent.putExtra("course_id", mCourseId);
        intent.putExtra("item_id", chapter.getItemID());
        intent.putExtra("intervalTimes", intervalTimes);
        if (mIsMember) {
            intent.putExtra("need_timing", true);
        }
        startActivity(intent);
    }

    /**
     * 视频播放完成通知
     */

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType eventName, Object data) {
        super.onGlobalNotify(eventName, data);
        switch (eventName) {
            case after_finish_video:
                // The payload is cast to String; the loop stops at the first matching item that is
                // not yet complete, so already complete items cause no redraw.
                String itemId = (String) data;
                for (int i = 0; i < getData().size(); i++) {
                    //如果列表中找到itemId，并且没有点完成
                    if (getData().get(i).getItemID().equals(itemId) && !getData().get(i).isComplete()) {
                        getData().get(i).setComplete(true);
                        notifyItemChanged(i);
                        return;
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected boolean useLazyLoad() {
        // Loading is lazy, so the first request waits on the base class's lazy-load trigger.
        return true;
    }
}
