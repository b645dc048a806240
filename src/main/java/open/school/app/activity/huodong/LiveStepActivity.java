/*
 * Shows one live step of an activity and sends the user to the right place for the step's state.
 * getDataFromNet loads the step under KGetDetail; onNetworkResponse parses each reply by request
 * code, and onNetworkSuccess stores the step in mStep and renders it. The action button then
 * depends on mStep's state: disabled before the live, a guest-account request or the live web page
 * during it, and a recordings list after it. Every enabled path ends in completeStep, whose
 * success marks mStep completed and publishes update_huodong_detail. Attachment taps and
 * onActivityResult share mAttachment and mDownloadPosition so a file can be opened after its
 * download.
 */
package open.school.app.activity.huodong;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.io.File;

import lib.self.fresco.NetworkImageView;
import lib.self.fresco.renderer.CircleRenderer;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.utils.IntentUtil;
import lib.self.utils.TimeUtil;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.base.BaseActivity;
import open.school.app.activity.common.WebViewActivity;
import open.school.app.bean.huodong.Attachment;
import open.school.app.bean.huodong.GetPloyvParameterForGuests;
import open.school.app.bean.huodong.LiveToolStep;
import open.school.app.bean.huodong.PloyvParameterForGuests;
import open.school.app.bean.huodong.PloyvParameterForGuestsResponse;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.UrlUtil;
import open.school.app.network.response.BaseResponse;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.huodong.LiveToolStepResponse;
import open.school.app.sp.SpUser;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.CacheUtil;
import open.school.app.utils.DialogUtil;
import open.school.app.views.AttachmentsLayout;

/**
 * 描        述：直播环节
 * <p>
 * Shows the live step (lecturer, time, state, description, attachments). While live, viewers watch
 * on the step's live page and live-room workers (guest lecturers) get their guest account for the
 * live room; after the live the recordings are listed. Entering the live or the recordings completes
 * the step for the viewer.
 */
public class LiveStepActivity extends BaseActivity {

    /**
     * Request codes; each response is parsed and handled by its code.
     */
    private final int KGetDetail = 0,      // 获取直播环节
            KGetGuestParameter = 1,         // 获取嘉宾登录参数
            KSetCompleteState = 2;          // 完成环节
    /**
     * Request code for the download dialog, kept apart from the network codes above, which go to
     * exeNetworkRequest. onActivityResult acts only on this code together with RESULT_OK.
     */
    private static final int KCodeDownload = 103;    // 下载文件

    // 直播状态 0:未开始,1:直播中,2:直播结束
    private static final int KStateNotStart = 0, KStateLiving = 1;

    /**
     * Read from the intent extras. A missing id falls back to 0, and mStepId is then sent as the
     * step id in every request.
     */
    private int mActivityId, mStepId;
    /**
     * Shown in the header before the step loads; the image is loaded only when its URL is not
     * empty.
     */
    private String mActivityName, mImageUrl;
    /**
     * Null until the detail request succeeds. onClick returns early while it is null, which keeps
     * completeStep, reached only from click paths, from reading a null step.
     */
    private LiveToolStep mStep;
    /**
     * Remembered when a download dialog opens and read back in onActivityResult. Only the last
     * tapped download is kept.
     */
    private Attachment mAttachment;
    private int mDownloadPosition;

    private NetworkImageView mIvCover, mIvLecturerLogo;
    private TextView mTvName, mTvActivityName, mTvLecturerName, mTvBeginTime, mTvState, mTvContent, mTvAction;
    private AttachmentsLayout mLayoutAttachment;

    @Override
    public void initData() {
        mActivityId = getIntent().getIntExtra("activity_id", 0);
        mImageUrl = getIntent().getStringExtra("activity_image_url");
        mActivityName = getIntent().getStringExtra("activity_name");
        mStepId = getIntent().getIntExtra("step_id", 0);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_huodong_live_step;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(getString(R.string.screens_b_live_step));
    }

    @Override
    public void findViews() {
        mIvCover = findViewById(R.id.live_step_iv_cover);
        mTvName = findViewById(R.id.live_step_tv_name);
        mTvActivityName = findViewById(R.id.live_step_tv_activity_name);
        mIvLecturerLogo = findViewById(R.id.live_step_iv_lecturer_logo);
        mTvLecturerName = findViewById(R.id.live_step_tv_lecturer_name);
        mTvBeginTime = findViewById(R.id.live_step_tv_begin_time);
        mTvState = findViewById(R.id.live_step_tv_state);
        mTvContent = findViewById(R.id.live_step_tv_content);
        mLayoutAttachment = findViewById(R.id.live_step_layout_attachment);
        mTvAction = findViewById(R.id.live_step_tv_action);
    }

    @Override
    public void setViewsValue() {
        if (!TextUtils.isEmpty(mImageUrl)) {
            mIvCover.load(mImageUrl, R.mipmap.ic_huodong_placeholder);
        }
        mTvActivityName.setText(mActivityName);
        // Attachment rows report which child view was tapped, and onAttachmentClick uses that to
        // choose between preview and download.
        mLayoutAttachment.setOnItemClickListener((v, position) -> onAttachmentClick(v, position));
        setOnClickListener(R.id.live_step_tv_action);
        getDataFromNet();
    }

    @Override
    public void getDataFromNet() {
        // This class uses setViewState with 1 while loading, 0 once content is shown, and 2 on
        // failure, from which onRetryClick reloads.
        setViewState(1);
        exeNetworkRequest(KGetDetail, NetworkRequestFactory.getLiveToolStep(mStepId));
    }

    @Override
    public boolean onRetryClick() {
        getDataFromNet();
        return true;
    }

    @Override
    public Object onNetworkResponse(int what, NetworkResponse response) {
        // Each reply is parsed here by request code, and the completion request falls through to
        // the plain BaseResponse parser. onNetworkSuccess casts each result back by the same code,
        // so a new request code needs a branch in both methods.
        if (what == KGetDetail) {
            return JsonParser.parseLiveToolStep(response.getText());
        } else if (what == KGetGuestParameter) {
            return JsonParser.parsePloyvparameterForGuests(response.getText());
        }
        return JsonParser.parseBaseResponse(response.getText());
    }

    @Override
    public void onNetworkSuccess(int what, Object result) {
        if (what == KGetDetail) {
            LiveToolStepResponse response = (LiveToolStepResponse) result;
            // A successful reply with no instance counts as a failure, so render never receives
            // null.
            if (response.isSuccess() && response.getInstance() != null) {
                setViewState(0);
                mStep = response.getInstance();
                render(mStep);
            } else {
                setViewState(2);
                showToast(response.getErrorMsg());
            }
        } else if (what == KGetGuestParameter) {
            // The guest request is the only one whose loading dialog was shown in onClick, so the
            // dialog is closed here before branching.
            dismissLoadingDialog();
            PloyvParameterForGuestsResponse response = (PloyvParameterForGuestsResponse) result;
            if (response.isSuccess() && response.getInstance() != null) {
                // The account dialog comes before completeStep, so the step is completed only when
                // the guest actually received an account. A failed reply only shows the server
                // message.
                showGuestAccount(response.getInstance());
                completeStep();
            } else {
                showToast(response.getErrorMsg());
            }
        } else if (what == KSetCompleteState) {
            BaseResponse response = (BaseResponse) result;
            if (response.isSuccess()) {
                // Updating the local copy makes later completeStep calls return early, until a
                // reload replaces mStep.
                mStep.setStepCompleted(true);
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.update_huodong_detail);
            }
        }
    }

    @Override
    public void onNetworkError(int what, NetError error) {
        // Only a failed detail load switches the whole screen to the failed state. The guest and
        // completion requests just close the loading dialog, and the step already shown stays
        // usable.
        super.onNetworkError(what, error);
        if (what == KGetDetail) {
            setViewState(2);
        } else {
            dismissLoadingDialog();
        }
    }

    private void render(LiveToolStep step) {
        mTvName.setText(step.getStepName());
        mTvLecturerName.setText(step.getLecturerName());
        // Unlike the cover, the avatar is loaded without an emptiness check. ic_avatar_default is
        // passed with it and it is drawn through CircleRenderer.
        mIvLecturerLogo.load(step.getLecturerHeadImg(), R.mipmap.ic_avatar_default, new CircleRenderer());
        // An empty begin time shows an empty string instead of being passed to the formatter.
        mTvBeginTime.setText(TextUtils.isEmpty(step.getBeginTime()) ? "" : TimeUtil.dateToYMDHMDigital(step.getBeginTime()));
        if (TextUtils.isEmpty(step.getContent())) {
            goneView(mTvContent);
        } else {
            showView(mTvContent);
            mTvContent.setText(step.getContent());
        }
        if (step.getAttachments() == null || step.getAttachments().isEmpty()) {
            goneView(mLayoutAttachment);
        } else {
            showView(mLayoutAttachment);
            mLayoutAttachment.setDataList(step.getAttachments());
        }
        // The button is made visible and enabled on every render, and only the not-started branch
        // below disables it again.
        showView(mTvAction);
        mTvAction.setEnabled(true);
        // Any state other than 0 and 1 falls to the ended branch. A state of 2, or any unexpected
        // value, therefore shows the replay action.
        if (step.getState() == KStateNotStart) {
            mTvState.setText(R.string.screens_b_live_not_start);
            mTvAction.setText(R.string.screens_b_live_not_start);
            mTvAction.setEnabled(false);
        } else if (step.getState() == KStateLiving) {
            mTvState.setText(R.string.screens_b_live_living);
            // A live-room worker gets the guest label here and, in onClick, the guest-account
            // request instead of the live page.
            mTvAction.setText(step.isLiveRoomWorker() ? R.string.screens_b_live_guest : R.string.screens_b_live_enter);
        } else {
            mTvState.setText(R.string.screens_b_live_ended);
            mTvAction.setText(R.string.screens_b_live_replay);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps from other views, or before the detail has loaded, are ignored.
        if (v.getId() != R.id.live_step_tv_action || mStep == null) {
            return;
        }
        if (mStep.getState() == KStateLiving) {
            if (mStep.isLiveRoomWorker()) {
                showLoadingDialog();
                // The room id and the stored user id go into the request, and the reply arrives in
                // onNetworkSuccess under KGetGuestParameter.
                exeNetworkRequest(KGetGuestParameter, NetworkRequestFactory.getPolyvLoginParameterForGuests(
                        new GetPloyvParameterForGuests(mStep.getRoomID(), SpUser.getInstance().getString("user_id"))));
            } else {
                Intent intent = new Intent(this, WebViewActivity.class);
                // The step id is appended directly to the base URL, so step 42 opens the base URL
                // followed by 42.
                intent.putExtra("web_url", UrlUtil.getLiveStepDetail() + mStepId);
                intent.putExtra("web_title", mStep.getStepName());
                startActivity(intent);
                // For viewers, completion is requested as soon as the page is opened, without
                // waiting for anything on the page.
                completeStep();
            }
        } else if (mStep.getState() != KStateNotStart) {
            // Step type 11 (relay live, ic_activity_relay_live_tag) replays on CC: its list logs in
            // with the "联动直播令牌" (getSsoToken); the other live types replay on Polyv.
            Intent intent = new Intent(this, mStep.getStepType() == 11 ? LiveRecordListActivity.class : PolyvLiveRecordListActivity.class);
            // The room key id is passed as the channel id to whichever recordings list opens.
            intent.putExtra("polyv_channel_id", mStep.getRoomKeyID());
            intent.putExtra("step_id", mStepId);
            intent.putExtra("content", mStep.getContent());
            startActivity(intent);
            completeStep();
        }
    }

    /**
     * Marks the step completed for this viewer, once, while the activity runs (state 1).
     */
    private void completeStep() {
        // Any activity state other than 1 returns here, so opening the recordings of such an
        // activity sends no request.
        if (mStep.isStepCompleted() || mStep.getActivityState() != 1) {
            return;
        }
        // The reply is handled under KSetCompleteState. A failed reply changes nothing, so the
        // next tap tries again.
        exeNetworkRequest(KSetCompleteState, NetworkRequestFactory.setLiveToolCompleteState(mStepId,
                SpUser.getInstance().getString("user_id")));
    }

    private void showGuestAccount(PloyvParameterForGuests guest) {
        // The format string takes the nickname, account and password, in that order.
        String content = getString(R.string.screens_b_live_guest_account, guest.getNickName(), guest.getAccount(), guest.getPassword());
        DialogUtil.getSingleButtonDialog(this, getString(R.string.screens_b_live_guest), content,
                getString(R.string.sure)).show();
    }

    private void onAttachmentClick(View v, int position) {
        Attachment attachment = mLayoutAttachment.getItem(position);
        // The local path is the attachment's cache folder plus its file name. onActivityResult
        // rebuilds the same expression, so the two must change together.
        String filePath = CacheUtil.getAnnouncementPath(getBaseContext(), attachment.getAttachmentId()) + attachment.getName();
        // A file already downloaded is opened, whichever part of the row was tapped.
        if (new File(filePath).exists()) {
            ActivityUtil.showOpenFileDialog(this, filePath);
        } else if (v.getId() == R.id.item_attachment_tv_name) {
            // For a file not yet downloaded, tapping the name previews it and tapping the download
            // icon opens the download dialog. Other parts of the row do nothing.
            ActivityUtil.previewMediaWebView(this, attachment);
        } else if (v.getId() == R.id.item_attachment_iv_download) {
            mAttachment = attachment;
            mDownloadPosition = position;
            // The result comes back to onActivityResult under KCodeDownload.
            ActivityUtil.openDownloadDialog(this, 1, attachment, KCodeDownload);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled dialog, another request code, or no remembered attachment is ignored.
        if (resultCode != RESULT_OK || requestCode != KCodeDownload || mAttachment == null) {
            return;
        }
        IntentUtil.openFileByThird(this, CacheUtil.getAnnouncementPath(getBaseContext(), mAttachment.getAttachmentId()) + mAttachment.getName());
        // The row at the remembered position is redrawn after the file is handed on to be opened.
        mLayoutAttachment.updateChildView(mDownloadPosition);
    }
}
