/*
 * Plays one course video, resumes it from a progress point stored on the server, and keeps
 * reporting playback progress back. setViewsValue sets up the player and sends a signed fetch for
 * the saved progress point. Both the success and the error reply go through setVideo, which builds
 * and starts the player with a start offset. From then on, the player callbacks of
 * VideoAllCallBack and the activity lifecycle send signed save requests tagged with an event name,
 * and publish handler_timing on GlobalNotifier when timing is requested. The mPlayComplete flag is
 * shared state that stops pause and exit saves once playback has ended. A Handler runs a repeating
 * reminder that pauses the video at random minute intervals until the viewer confirms.
 */
package open.school.app.activity.huodong;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RelativeLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;

import lib.self.LogMgr;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.base.BaseActivity;
import open.school.app.dialog.BaseDialog;
import open.school.app.dialog.GlobalDialog;
import open.school.app.dialog.WatchCourseNoticeDialog;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.huodong.BreakPointRequest;
import open.school.app.network.response.huodong.BreakPointResponse;
import open.school.app.network.response.huodong.SaveBreakPointRequest;
import open.school.app.sp.SpUser;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.DialogUtil;
import open.school.app.utils.Md5Util;
import open.school.app.utils.Utils;
import open.school.app.views.PlaySpeedVideo;
import open.school.app.views.Watermark;

/**
 * Acts as the player's own callback listener, so every playback event is handled by the overrides
 * below.
 */
public class CourseMediaPlayerActivity extends BaseActivity implements VideoAllCallBack {
    /**
     * Event names sent as eventName with save requests: SEEK_TIME after a seekbar drag, PAUSE on
     * pause or stop, EXIT on finish and destroy, and ENDED on completion.
     */
    public static final String HEART_BEAT = "heartbeat";
    public static final String SEEK_TIME = "seekTime";
    public static final String PAUSE = "pause";
    public static final String EXIT = "exit";
    public static final String ENDED = "ended";

    /**
     * Read from the need_water_mark extra; when true, onPrepared draws a watermark and fullscreen
     * adds an overlay.
     */
    public boolean needWaterMark;
    private String mVideoUrl; //当前播放源
    private String mVideoTitle;
    public RelativeLayout mRootLayout;
    private PlaySpeedVideo mVideoPlayer;
    private OrientationUtils mOrientationUtils; //处理屏幕旋转
    public Watermark mWatermark; //水印
    public String mWaterMarkString; //水印文本
    private int mHeartbeatSpace; //心跳间隔
    public RelativeLayout mWaterLayout; //全屏后水印布局

    private BreakPointRequest breakPointRequest;
    private SaveBreakPointRequest saveBreakPointRequest;
    /**
     * Request type ids passed to exeNetworkRequest and matched in the response handlers; the save
     * id works out to 201.
     */
    private final int KGetBreakPoint = 101; //获取播放进度接口
    private final int KSaveBreakPoint = KGetBreakPoint + 100; //记录播放进度接口

    /**
     * Defaults that stay in place until initData reads the intent and the user preferences.
     */
    private int mCourseId = -1;
    private String mItemId = "";
    private int mProjectId = -1;
    private String mUserId = "";
    private boolean isFinish;//是否已调用finish
    private boolean mNeedTiming;//是否需要计时
    /**
     * Set in onAutoComplete and cleared in onPrepared and onClickStartIcon; while it is true,
     * onPause, onDestroy and finish skip their progress saves.
     */
    private boolean mPlayComplete;//播放是否完成，完成后不再记录暂停、退出进度
    /**
     * Created lazily by scheduleRemindTask and then reused, so removeCallbacks with this same
     * reference cancels every pending post.
     */
    private Runnable runnableTask;
    private Handler mHandler;
    //时间间隔，如：15-30
    private String intervalTimes;
    private static final int delay = 3000;
    /**
     * Total video length in seconds as reported by the server; 0 means unknown, and setVideo then
     * skips its near-end clamp.
     */
    private int mVideoTime = 0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_elective_mediaplayer;
    }

    @Override
    public void initTitleBar() {

    }

    @Override
    public void getDataFromNet() {
        // Sends breakPointRequest, so setBreakPointRequest must build and sign it first, which it
        // does before calling here.
        exeNetworkRequest(KGetBreakPoint, NetworkRequestFactory.getPreviousBreakPoint(breakPointRequest));
    }

    @Override
    public void findViews() {
        mRootLayout = (RelativeLayout) findViewById(R.id.root_Layout);
        mVideoPlayer = (PlaySpeedVideo) findViewById(R.id.video_player);
    }

    @Override
    public void initData() {
        SpUser user = SpUser.getInstance();
        mProjectId = user.getInt("organization_id");
        mUserId = user.getString("user_id");
        needWaterMark = getIntent().getBooleanExtra("need_water_mark", false);
        if (getIntent() != null) {
            mVideoUrl = getIntent().getStringExtra("video_url");
            intervalTimes = getIntent().getStringExtra("intervalTimes");
            mVideoTitle = getIntent().getStringExtra("video_title");
            mItemId = getIntent().getStringExtra("item_id");
            mCourseId = getIntent().getIntExtra("course_id", -1);
            mNeedTiming = getIntent().getBooleanExtra("need_timing", false);
            // With no URL there is nothing to play: the user is told and the screen closes.
            if (TextUtils.isEmpty(mVideoUrl)) {
                showToast("抱歉，当前暂无视频");
                finish();
            }
        } else {
            showToast("抱歉，当前暂无视频");
            finish();
        }
    }

    @Override
    public Object onNetworkResponse(int requestType, NetworkResponse response) {
        // Any request type other than the fetch is parsed as a save reply.
        if (requestType == KGetBreakPoint) {
            return JsonParser.parseGetBreakPoint(response.getText());
        }
        return JsonParser.parseSaveBreakPoint(response.getText());
    }

    @Override
    public void onNetworkError(int requestType, NetError error) {
        super.onNetworkError(requestType, error);
        // A failed progress fetch still starts playback, from the beginning; save errors are left
        // to the base class.
        if (requestType == KGetBreakPoint) {
            //请求播放进度失败，直接播放
            setVideo(0L);
        }
    }

    @Override
    public void onNetworkSuccess(int requestType, Object result) {
        super.onNetworkSuccess(requestType, result);
        if (requestType == KGetBreakPoint) {
            BreakPointResponse resp = (BreakPointResponse) result;
            if (resp.success) {
                Log.e("breakPoint", resp.instance.getBreakpoint() + "");
                Log.e("breakPoint", resp.instance.getVideoTime() + "");
                mVideoTime = resp.instance.getVideoTime();
                // The saved breakpoint is in seconds, and setVideo turns it into milliseconds for
                // the seek.
                setVideo(Long.parseLong(resp.instance.getBreakpoint() + ""));
            } else {
                setVideo(0L);//请求播放进度失败，直接播放
                Log.e("breakpoint", resp.errorMsg);
            }
        } else if (requestType == KSaveBreakPoint) {
            // Save replies are only checked for failure, which is logged; playback does not depend
            // on them.
            BreakPointResponse resp = (BreakPointResponse) result;
            if (!resp.success) {
                Log.e("saveBreakpoint", resp.errorMsg);
            }
        }
    }

    //获取播放进度接口的Request
    private void setBreakPointRequest() {
        // Builds the fetch request with platform id 1 and an empty lesson id, then signs it.
        breakPointRequest = new BreakPointRequest();
        breakPointRequest.setCourseId(mCourseId + "");
        breakPointRequest.setItemId(mItemId);
        breakPointRequest.setLessonId("");
        breakPointRequest.setPlatformId(1);
        breakPointRequest.setUserId(mUserId);
        breakPointRequest.setTimestamp(new Date().getTime());
        breakPointRequest.setProjectId(mProjectId + "");
        // The signature is computed over the fields already set, including the timestamp, so
        // setSign must come after every other setter.
        Map<String, Object> res = Utils.getKeyAndValue(breakPointRequest);
        String temp = Utils.createSignKey(res);
        breakPointRequest.setSign(Md5Util.MD5(temp));
        getDataFromNet();
    }

    //记录播放进度接口的Request
    private void setSaveBreakPointRequest(String eventName, int record) {
        // Builds a fresh save request for each event; record is the playback position in seconds.
        saveBreakPointRequest = new SaveBreakPointRequest();
        saveBreakPointRequest.setCourseId(mCourseId + "");
        saveBreakPointRequest.setEventName(eventName);
        saveBreakPointRequest.setItemId(mItemId);
        saveBreakPointRequest.setLessonId("");
        saveBreakPointRequest.setPlatformId(1);
        saveBreakPointRequest.setProjectId(mProjectId + "");
        saveBreakPointRequest.setResourceType(0);//0视频1音频
        saveBreakPointRequest.setTerminalType(2);//2安卓
        saveBreakPointRequest.setUserId(mUserId);
        //需要视频总时长，对应视频源
        if (mVideoPlayer != null) {
            // getDuration is in milliseconds, so a 95,000 ms video is reported as 95 seconds.
            saveBreakPointRequest.setVideoTime(mVideoPlayer.getDuration() / 1000);
        }
        saveBreakPointRequest.setRecord(record);
        saveBreakPointRequest.setTimestamp(new Date().getTime());
        Map<String, Object> res = Utils.getKeyAndValue(saveBreakPointRequest);
        String temp = Utils.createSignKey(res);
        saveBreakPointRequest.setSign(Md5Util.MD5(temp));
        // Sent without waiting for earlier saves, so rapid events can have several requests in
        // flight.
        exeNetworkRequest(KSaveBreakPoint, NetworkRequestFactory.saveCurrentBreakPoint(saveBreakPointRequest));
    }

    @Override
    public void setViewsValue() {
        //外部辅助的旋转，帮助全屏
        mOrientationUtils = new OrientationUtils(this, mVideoPlayer);
        //初始化不打开外部的旋转
        mOrientationUtils.setEnable(false);
        //设置全屏按键功能
        mVideoPlayer.getFullscreenButton().setOnClickListener(view -> {
            mOrientationUtils.resolveByClick();
            mVideoPlayer.startWindowFullscreen(this, true, true);
        });
        //是否可以滑动调整
        mVideoPlayer.setIsTouchWigetFull(true);
        mVideoPlayer.setIsTouchWiget(true);
        mVideoPlayer.getBackButton().setOnClickListener(view -> onBackPressed());

        // Applies the enable-accurate-seek option at value 1 globally through GSYVideoManager,
        // before setVideo builds the player.
        VideoOptionModel videoOptionModel =
                new VideoOptionModel(4, "enable-accurate-seek", 1);
        List<VideoOptionModel> list = new ArrayList<>();
        list.add(videoOptionModel);
        GSYVideoManager.instance().setOptionModelList(list);

        //获取上次播放的进度
        setBreakPointRequest();
    }

    //进度接近结尾时，从结尾前3秒开始播放
    private void setVideo(Long seekTime) {
        // Clamps a start point that is near or past the end. For example, with mVideoTime 120 and
        // seekTime 119, the difference of 1 is at most 3, so playback starts at 117. A saved 200
        // also gives 117.
        if (mVideoTime > 0 && mVideoTime - seekTime <= 3) {
            seekTime = Long.parseLong(String.valueOf(mVideoTime - 3));
        }
        if (mVideoPlayer != null) {
            // The builder sets the URL, caching, title, gestures and this activity as callback,
            // then attaches them to mVideoPlayer before startPlayLogic.
            new GSYVideoOptionBuilder()
                    .setUrl(mVideoUrl)
                    .setCacheWithPlay(true)
                    .setVideoTitle(mVideoTitle)
                    .setIsTouchWiget(true)
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(true)
                    .setNeedShowWifiTip(false)
                    .setSeekRatio(1)
                    .setSeekOnStart(seekTime * 1000)//从上次的保存位置播放
                    .setVideoAllCallBack(CourseMediaPlayerActivity.this)
                    .build(mVideoPlayer);
            mVideoPlayer.startPlayLogic();
        }
    }

    /**
     * Builds the watermark text from the stored real name and phone and sizes it from the current
     * player's width and video height.
     */
    private void addWaterMark(boolean fullScreen) {
        SpUser user = SpUser.getInstance();
        String realName = user.getString("real_name");
        String phone = user.getString("phone");
        mWaterMarkString = ActivityUtil.getWaterMarkText(realName, phone);

        mWatermark = Watermark.getInstance();
        mWatermark.setText(realName + phone);
        int videoWidth = mVideoPlayer.getCurrentPlayer().getWidth();
        int videoHeight = mVideoPlayer.getCurrentPlayer().getCurrentVideoHeight() + 200;

        mWatermark.showForCustomize(
                this, mWaterMarkString,
                videoWidth, videoHeight,
                fullScreen
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoPlayer.onVideoResume(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoPlayer.onVideoPause();
        // Tells listeners to stop timing while the screen is not visible.
        if (mNeedTiming) {
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.handler_timing,false);
        }
        // Saves the position in seconds: 42,500 ms is reported as 42.
        if (!mPlayComplete) {
            setSaveBreakPointRequest(PAUSE, mVideoPlayer.getCurrentPositionWhenPlaying() / 1000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and drops any pending reminder post before the final save.
        mVideoPlayer.getCurrentPlayer().release();
        mOrientationUtils.releaseListener();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        // This runs after finish, which already makes its own EXIT save under the same flag.
        if (!mPlayComplete) {
            setSaveBreakPointRequest(EXIT, mVideoPlayer.getCurrentPositionWhenPlaying() / 1000);
        }
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data) {
        super.onGlobalNotify(type, data);
        // Server-side notice about the course video; its payload is the message text to show.
        if (type == GlobalNotifier.TNotifyType.course_video_one_more) {
            String msg = (String) data;
            showNoticeDialog(msg);
        }
    }

    private void showNoticeDialog(String msg) {
        GlobalDialog dialog = DialogUtil.getSingleButtonDialog(this,
                "提示", msg, "确定");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDialogClickListener((int dialogType) -> {
            // On click type 2, publishes update_session_id with the player state, or -1 when there
            // is no player.
            if (dialogType == 2) {
                int currentState = -1;
                if (mVideoPlayer != null) {
                    currentState = mVideoPlayer.getCurrentState();
                }
                GlobalNotifier.getInstance()
                        .publish(GlobalNotifier.TNotifyType.update_session_id,currentState);
            }
        });
        dialog.show();
    }

    @Override
    public void finish() {
        // Saves the exit position before the base class closes the activity, unless playback has
        // already completed.
        isFinish = true;
        if (!mPlayComplete) {
            setSaveBreakPointRequest(EXIT, mVideoPlayer.getCurrentPositionWhenPlaying() / 1000);
        }
        super.finish();
    }

    @Override
    public void onBackPressed() {
        mOrientationUtils.backToProtVideo();
        // While in fullscreen, back only leaves fullscreen and the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        // Detaches the callback so that later player events no longer reach the handlers below.
        mVideoPlayer.setVideoAllCallBack(null);
        finish();
    }

    @Override
    public void onStartPrepared(String url, Object... objects) {
        if (mNeedTiming) {
            LogMgr.e("onStartPrepared", mVideoPlayer.getDuration() + "");
        }
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        // The watermark is redrawn on every prepare, including a replay.
        if (needWaterMark) {
            addWaterMark(false);
        }
        // Must be checked before mPlayComplete is reset below, so that only a replay after
        // completion restarts timing.
        if (mNeedTiming && mPlayComplete) {
            //播放完成后再次播放，重新开始计时
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.handler_timing,true);
        }
        mPlayComplete = false;
        LogMgr.e("onPrepared", mVideoPlayer.getDuration() + "");
        // Each prepare schedules a new reminder countdown.
        scheduleRemindTask();
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {
        LogMgr.e(TAG, "开始播放");
        mPlayComplete = false;
        if (mNeedTiming) {
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.handler_timing,true);
        }
    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {
        LogMgr.e(TAG, "停止");
        if (mNeedTiming) {
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.handler_timing,false);
        }
        // Unlike onPause, this save does not check mPlayComplete.
        setSaveBreakPointRequest(PAUSE, mVideoPlayer.getCurrentPositionWhenPlaying() / 1000);
        stopRemindTask();
    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {
        LogMgr.e(TAG, "全屏停止");
        if (mNeedTiming) {
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.handler_timing,false);
        }
        setSaveBreakPointRequest(PAUSE, mVideoPlayer.getCurrentPositionWhenPlaying() / 1000);
        stopRemindTask();
    }

    @Override
    public void onClickResume(String url, Object... objects) {
        LogMgr.e(TAG, "播放");
        if (mNeedTiming) {
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.handler_timing,true);
        }
        // Restarts the reminder countdown that stopRemindTask cleared on stop.
        scheduleRemindTask();
    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {
        LogMgr.e(TAG, "播放");
        if (mNeedTiming) {
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.handler_timing,true);
        }
        scheduleRemindTask();
    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {
        // Reads the position after the drag, so the saved SEEK_TIME is the new position in
        // seconds.
        int currentPosition = mVideoPlayer.getCurrentPositionWhenPlaying();
        setSaveBreakPointRequest(SEEK_TIME, currentPosition / 1000);
        LogMgr.e("seekTime", currentPosition + "");
    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {
        int currentPosition = mVideoPlayer.getCurrentPositionWhenPlaying();
        setSaveBreakPointRequest(SEEK_TIME, currentPosition / 1000);
        LogMgr.e("seekTime", currentPosition + "");
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        LogMgr.e(TAG, "播放完毕");
        // Marks completion first, so that later pause, exit and finish events do not overwrite the
        // ENDED record.
        mPlayComplete = true;
        if (mNeedTiming) {
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.handler_timing,false);
        }
        // Tells listeners which item finished, identified by mItemId.
        GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.after_finish_video,mItemId);
        // Reports the full duration as the record, so the server sees the video watched to the
        // end.
        setSaveBreakPointRequest(ENDED, mVideoPlayer.getDuration() / 1000);
        stopRemindTask();
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        if (needWaterMark) {
            // Creates the watermark text and instance here if onPrepared did not already do so.
            if (mWatermark == null) {
                SpUser user = SpUser.getInstance();
                mWaterMarkString = ActivityUtil.getWaterMarkText(user.getString("real_name"), user.getString("phone"));
                mWatermark = Watermark.getInstance();
            }
            //盖布局在播放器上，作为水印布局
            mWaterLayout = mWatermark.showWithWaterMarkView(this, mWaterMarkString);
        }
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        mOrientationUtils.backToProtVideo();
        // Removes the overlay only when one was added, because mWaterLayout stays null without
        // watermarks.
        if (needWaterMark && mWaterLayout != null) {
            mWatermark.removeWaterMarkView(this, mWaterLayout);
        }
    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {
        LogMgr.e("onTouchScreenSeekPosition", mVideoPlayer.getCurrentPositionWhenPlaying() + "");
    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {
        LogMgr.e("onTouchScreenSeekLight", mVideoPlayer.getCurrentPositionWhenPlaying() + "");
    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    @Override
    public void onPlayError(String url, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    /**************************************************随机发出定时任务********************************************************/
    /*
     * 获取下次定时器播放时间（一定时间范围内随机抽取）
     * */
    private int getScheduleRemindTime() {
        // Returns the reminder delay in minutes. Empty input, or any parse exception, gives 15 to
        // 30 (nextInt(16) gives 0 to 15, plus 15).
        Random random = new Random();
        int timings = 5;//定时器定时时间
        try {
            String intervalTime = intervalTimes;
            Log.d("接口给的弹窗时间", intervalTime);
            if (TextUtils.isEmpty(intervalTime)) {
                timings = random.nextInt(16) + 15;
            } else {
                if (intervalTime.contains("-")) {//接口返回的时间带-
                    // Only the first and last parts are used, so a value like 10-20-40 behaves
                    // like 10-40.
                    String[] split = intervalTime.split("-");
                    int startTime = Integer.parseInt(split[0]);
                    int endTime = Integer.parseInt(split[split.length - 1]);
                    //随机产生startTime --endTime 之间的数
                    int span = 1;
                    if (startTime < endTime) {
                        span = endTime - startTime;
                    } else {
                        span = startTime - endTime;
                    }
                    // Adds one so the upper bound can be reached: 15-30 gives span 16, and 15 +
                    // nextInt(16) covers 15 to 30.
                    span += 1;//多一个位移，才能取到区间的上界
                    if (startTime < endTime) {//15-30
                        timings = startTime + random.nextInt(span);
                    } else {//30-15
                        // A reversed range such as 30-15 uses the lower end as its base, so it
                        // yields the same 15 to 30 as 15-30.
                        timings = endTime + random.nextInt(span);
                    }
                } else {//25
                    // A single number is used as is: 25 means 25 minutes, and 0 switches the
                    // reminder off in scheduleRemindTask.
                    timings = Integer.parseInt(intervalTime);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            timings = random.nextInt(16) + 15;
        }

        return timings;
    }

    /**
     * 按随机时间（分钟）定时弹出观看提醒
     */
    private void scheduleRemindTask() {
        Log.d(TAG, "开始scheduleRemindTask");
        if (mHandler == null) {
            mHandler = new Handler();
        }
        int scheduleRemindTime = getScheduleRemindTime();
        // A delay of 0 means no reminder; nothing is posted.
        if (scheduleRemindTime == 0) {
            return;
        }
        if (runnableTask == null) {
            runnableTask = new Runnable() {
                @Override
                public void run() {
                    // The dialog work is posted through runOnUiThread so that it is shown on the
                    // UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "newScheduledThreadPool");
                            //弹窗
                            WatchCourseNoticeDialog dialog = DialogUtil.getWatchCourseNoticeDialog(CourseMediaPlayerActivity.this, "", "");
                            dialog.setOrientationLandAuto();
                            dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
                                @Override
                                public void onDialogClick(int type) {
                                    // Type 3 is the dialog's continue action: it closes the
                                    // dialog, resumes playback and schedules the next reminder.
                                    if (type == 3) {
                                        dialog.dismiss();
                                        startNoticeDialog();
                                    }
                                }
                            });
                            //暂停视频
                            stopNoticeDialog();
                            dialog.show();
                        }
                    });
                }
            };
        }
        // Converts minutes to milliseconds: 20 minutes gives 20 × 60 × 1000 = 1,200,000 ms.
        mHandler.postDelayed(runnableTask, scheduleRemindTime * 60 * 1000);
    }

    private void stopNoticeDialog() {
        // Removes any other pending post of the same reminder, so that only one dialog shows at a
        // time.
        mHandler.removeCallbacks(runnableTask);
        mVideoPlayer.onVideoPause();
        if (mNeedTiming) {
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.handler_timing,false);
        }
    }

    private void stopRemindTask() {
        // Both may still be null if no reminder has been scheduled yet, for example on a stop
        // before prepare.
        if (mHandler != null && runnableTask != null) {
            mHandler.removeCallbacks(runnableTask);
        }
    }

    /**
     * Resumes timing and playback after the reminder, then starts a fresh random countdown.
     */
    private void startNoticeDialog() {
        if (mNeedTiming) {
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.handler_timing,true);
        }
        mVideoPlayer.onVideoResume();
        scheduleRemindTask();
    }

}
