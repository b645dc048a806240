/*
 * Shows one step of an activity: a header with the step's title, requirement, description,
 * attachments and a status tip, followed by a paged list of comments that users can post, delete
 * and praise. A refresh first loads the step detail, and only its success requests the
 * member/manager info and the first comment page; later pages are loaded directly. Every request
 * goes through exeNetworkRequest with a code, is parsed in onNetworkResponse by that code, and is
 * handled in onNetworkSuccess or onNetworkError. mPosition is shared by the praise, delete,
 * item-click and notifier paths. A Realm instance opened in initData records downloads and is
 * closed in onDestroy.
 */
package open.school.app.activity.huodong;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.realm.Realm;

import java.io.File;
import java.util.List;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.activity.list.SRRecyclerActivityEx;
import lib.self.ex.response.IListResponse;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.tools.TextChangedWatcher;
import lib.self.util.keyboard.KeyboardManager;
import lib.self.utils.InputUtil;
import lib.self.utils.IntentUtil;
import lib.self.utils.ToastUtil;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.base.BaseSRRecyclerActivity;
import open.school.app.adapter.comment.CommentAdapter;
import open.school.app.adapter.comment.ParentCommentAdapter;
import open.school.app.bean.comment.ParentComment;
import open.school.app.bean.huodong.Attachment;
import open.school.app.bean.huodong.GetStepSimpleBaseInfoResponse;
import open.school.app.bean.huodong.HuodongBaseStepInstance;
import open.school.app.dialog.GlobalDialog;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.UrlUtil;
import open.school.app.network.response.BaseResponse;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.StringResponse;
import open.school.app.network.response.huodong.HuodongBaseStepResponse;
import open.school.app.network.response.huodong.HuodongParentCommentResponse;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.CacheUtil;
import open.school.app.utils.DialogUtil;
import open.school.app.utils.RealmUtil;
import open.school.app.utils.UserInfoUtil;
import open.school.app.utils.Utils;
import open.school.app.views.AttachmentsLayout;

/**
 * 描        述：活动基础步骤
 */

public class HuodongBaseStepActivity extends BaseSRRecyclerActivity<ParentComment> {

    /**
     * Request codes given to exeNetworkRequest; onNetworkResponse and onNetworkSuccess branch on
     * them, so they must stay distinct from 101 and 102.
     */
    private final int KGetDetail = 0,  // 获取详情
            KSaveComment = 1,       // 保存评论
            KDelComment = 2,        // 删除评论
            KPraiseComment = 3;     // 点赞评论
    /**
     * onNetworkResponse has no branch for KGetCommentList, so its parsing is left to the
     * superclass; onNetworkSuccess then passes the page to super as well.
     */
    private final int KGetStepBaseInfo = 101, KGetCommentList = 102;

    private EditText mEtContent;
    private LinearLayout mLayoutReply, mLayoutState, mBottomCommentLayout, mLayoutNoData;

    private ParentCommentAdapter mCommentAdapter;

    private TextView mTvTotalCount, mTvTitle, mTvRequire, mTvDescription, mTvTips;
    private View mViewTips;
    private LinearLayout mCommentHeaderLayout;


    // 附件
    private AttachmentsLayout mLayoutAttachment;
    /**
     * Opened in initData and closed in onDestroy; used only to record a finished attachment
     * download.
     */
    private Realm mRealm;
    /**
     * The attachment and row picked for download, kept until onActivityResult runs.
     */
    private Attachment mAttachment;
    private int mDownloadPosition;

    /**
     * Activity request code for the download dialog, checked in onActivityResult; it is unrelated
     * to KSaveComment even though both are 1.
     */
    private static final int KCodeDownload = 1;    // 下载文件

    /**
     * mStepType 1 loads an info description, any other value a subject discussion. mActivityState
     * 0 means not started, 1 running, anything else ended. mCompleteState 3 means this step is
     * completed.
     */
    private int mActivityId, mStepType, mStepID, mActivityState, mCompleteState, mTotalCount;
    private String mActivityName;
    private String mImageUrl;
    private boolean mIsMember, mIsActivityManager;
    /**
     * Set when a member completes the step in an activity that has not ended; finish() then tells
     * the previous page to refresh.
     */
    private boolean mRefreshHuodongDetail;

    /**
     * GUID of the step's comment thread from the detail response, needed to post a new top-level
     * comment.
     */
    private String mCommentGUID;

    /**
     * Row of the last praise, delete or item click; the success handlers and the praise
     * notification read it, so only one such action should be pending at a time.
     */
    private int mPosition;

    @Override
    public void initData() {
        // Must be matched by the close in onDestroy.
        mRealm = Realm.getDefaultInstance();

        // Missing extras fall back to 0 for ids and null for strings.
        mActivityId = getIntent().getIntExtra("activity_id", 0);
        mActivityName = getIntent().getStringExtra("activity_name");
        mImageUrl = getIntent().getStringExtra("activity_image_url");
        mStepID = getIntent().getIntExtra("step_id", 0);
        mStepType = getIntent().getIntExtra("comment_type", 0);

        // Created here because setViewsValue registers this activity as its listener, so initData
        // has to run first.
        mKeyboardManager = new KeyboardManager(this);
    }

    private KeyboardManager mKeyboardManager;

    @Override
    public void findViews() {
        super.findViews();
        mLayoutState = (LinearLayout) findViewById(R.id.comment_detail_layout_state);
        mTvTotalCount = (TextView) findViewById(R.id.comment_detail_tv_total_count);
        mLayoutReply = (LinearLayout) findViewById(R.id.comment_detail_layout_reply);
        mEtContent = (EditText) findViewById(R.id.comment_detail_et_content);
        mBottomCommentLayout = (LinearLayout) findViewById(R.id.bottom_comment_layout);

        // Kept open through the first refresh; it is closed when the step base info returns or
        // when a request fails.
        showLoadingDialog();
    }

    /**
     * Called only from the detail success branch, so member and manager flags arrive after the
     * header is filled.
     */
    private void getStepBaseInfo() {
        exeNetworkRequest(KGetStepBaseInfo, NetworkRequestFactory.getStepBaseInfo(mActivityId, mStepID));
    }


    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // The header stays hidden until the detail response calls showHeaderView.
        hideHeaderView();
        mKeyboardManager.setOnKeyboardListener(this);

        // These fields are set in getHeaderView, so the header must be inflated before this point
        // or these calls throw NullPointerException.
        mTvTitle.setOnClickListener(this);
        mTvRequire.setOnClickListener(this);
        mTvDescription.setOnClickListener(this);

        mEtContent.addTextChangedListener(new TextChangedWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The toast fires only when the length is exactly 200, for example on typing the
                // 200th character, not on every later change.
                if (s.length() == 200) {
                    showToast("最多可以输入200字哦~");
                }
            }
        });

        // 附件点击下载
        mLayoutAttachment.setOnItemClickListener((v, position) -> {
            // If the file is already cached, any click on the row offers to open it; otherwise the
            // name previews the file and the download icon starts a download.
            final Attachment attachment = mLayoutAttachment.getItem(position);

            // Local path is the announcement cache folder for this attachment id with the file
            // name appended.
            String filePath = CacheUtil.getAnnouncementPath(getBaseContext(), attachment.getAttachmentId()) + attachment.getName();
            File file = new File(filePath);

            if (file.exists()) {
                ActivityUtil.showOpenFileDialog(this, CacheUtil.getAnnouncementPath(getBaseContext(), attachment.getAttachmentId()) + attachment.getName());
            } else {
                switch (v.getId()) {
                    case R.id.item_attachment_tv_name:
                        ActivityUtil.previewMediaWebView(this, attachment);
                        break;
                    case R.id.item_attachment_iv_download:
                        // Stored because the download dialog reports back through
                        // onActivityResult, which has no other way to know the attachment or row.
                        mAttachment = attachment;
                        mDownloadPosition = position;

                        ActivityUtil.openDownloadDialog(this, 1, attachment, KCodeDownload);
                        break;
                }
            }
        });


        // The state bar opens the input row and the save button posts the typed comment.
        setOnClickListener(R.id.comment_detail_layout_state);
        setOnClickListener(R.id.comment_detail_tv_save);
    }


    @Override
    public void onAdapterClick(final int position, View v) {
        switch (v.getId()) {
            case R.id.item_comment_iv_praise:
                mPosition = position;
                showLoadingDialog();
                // mPosition is recorded so the success branch knows which row to update.
                exeNetworkRequest(KPraiseComment, NetworkRequestFactory.praiseComment(getItem(position).getCommentID()));
                break;
            case R.id.item_comment_iv_logo:
                ActivityUtil.checkUserRoleLevel(this, getItem(position).getCommentUserID());
                break;
            case R.id.item_comment_iv_del:
                mPosition = position;

                GlobalDialog dialog = DialogUtil.getDoubleButtonDialog(this, "提示", "确定删除吗？", "取消", "确定");
                dialog.setOnDialogClickListener(clickedButton -> {
                    // 2 为右侧“确定”按钮
                    if (clickedButton == 2) {
                        // Uses the captured position; the success branch removes the row at
                        // mPosition, which was set above.
                        exeNetworkRequest(KDelComment, NetworkRequestFactory.delComment(getItem(position).getCommentID()));
                    }
                });
                dialog.show();
                break;
        }
    }

    @Override
    public void getDataFromNet() {
        // A refresh fetches the detail first, and the comment list is requested only once that
        // succeeds; load-more skips the detail and asks for the next page directly.
        if (getLoadingType() == SRRecyclerActivityEx.LoadingType.refresh) {
            if (mStepType == 1) {
                exeNetworkRequest(KGetDetail, NetworkRequestFactory.getInfoDescription(mStepID));
            } else {
                exeNetworkRequest(KGetDetail, NetworkRequestFactory.getSubjectDiscussion(mStepID));
            }
        }
        if (getLoadingType() == SRRecyclerActivityEx.LoadingType.load_more) {
            getCommentList();
        }
    }

    @Override
    public View getHeaderView() {
        // Inflated with a null parent; the widgets found here are the header fields used by
        // setViewsValue and onNetworkSuccess.
        View header = getLayoutInflater().inflate(R.layout.activity_huodong_step_base_header, null);

        mTvTitle = (TextView) header.findViewById(R.id.huodong_base_tv_title);
        mTvRequire = (TextView) header.findViewById(R.id.huodong_base_tv_require);
        mTvDescription = (TextView) header.findViewById(R.id.huodong_base_tv_description);
        mLayoutAttachment = (AttachmentsLayout) header.findViewById(R.id.huodong_base_layout_attachment);
        mLayoutNoData = (LinearLayout) header.findViewById(R.id.huodong_base_layout_no_data);
        mTvTips = (TextView) header.findViewById(R.id.tv_tips);
        mViewTips = header.findViewById(R.id.view_tips);
        mCommentHeaderLayout = (LinearLayout) header.findViewById(R.id.comment_header_layout);
        return header;
    }

    @Override
    public IListResponse<ParentComment> parseNetworkResponse(int what, String response) {
        // Parses each comment page for the list handling in the superclass.
        return JsonParser.parseActivityCommentList(response);
    }

    @Override
    public Object onNetworkResponse(int what, NetworkResponse response) {
        // Each code maps to its own parser, and onNetworkSuccess casts the result to the type
        // produced here, so a new code needs a branch in both places.
        if (what == KSaveComment) {
            return JsonParser.parseParentComment(response.getText());
        } else if (what == KDelComment) {
            return JsonParser.parseBaseResponse(response.getText());
        } else if (what == KPraiseComment) {
            return JsonParser.parseStringResponse(response.getText());
        } else if (what == KGetStepBaseInfo) {
            return JsonParser.parseStepBaseInfo(response.getText());
        } else if (what == KGetDetail) {
            return JsonParser.parseHuodongBaseStep(response.getText());
        }
        return super.onNetworkResponse(what, response);
    }

    private void getCommentList() {
        // Paged with getLimit, which is 10, and the offset the base class tracks.
        exeNetworkRequest(KGetCommentList, NetworkRequestFactory.getActivityStepCommentPagedList(mActivityId, mStepID, getLimit(), getOffset()));
    }


    @Override
    public void onNetworkSuccess(int what, Object result) {
        if (what == KGetCommentList) {
            // super adds the page to the list; the no-data view is then shown only when the list
            // ends up empty.
            super.onNetworkSuccess(what, result);
            if (getData().isEmpty()) {
                showView(mLayoutNoData);
            } else {
                goneView(mLayoutNoData);
            }
        } else if (what == KGetDetail) {
            // 获取详情
            getStepBaseInfo();

            HuodongBaseStepResponse response = (HuodongBaseStepResponse) result;
            showHeaderView();

            HuodongBaseStepInstance instance = response.getInstance();
            // For an info step the comments appear only if commenting is on; otherwise no comment
            // request follows, so the refresh is finished here.
            if (mStepType == 1) {
                if (instance.isCommentState()) {
                    showView(mBottomCommentLayout);
                    showView(mCommentHeaderLayout);
                    getCommentList();
                } else {
                    finishRefreshing(true);
                    goneView(mBottomCommentLayout);
                    goneView(mCommentHeaderLayout);
                }
            } else {
                getCommentList();
                showView(mBottomCommentLayout);
                showView(mCommentHeaderLayout);
            }


            // Server count at refresh time; saves and deletes then adjust it locally without
            // refetching.
            mTotalCount = instance.getCommentTotalCount();
            mCommentGUID = instance.getCommentGUID();

            mTvTitle.setText(instance.getStepName());
            mTvRequire.setText(instance.getRequire());
            mTvDescription.setText(instance.getDescription());
            mTvTotalCount.setText("" + mTotalCount);

            // Overwritten again when the base info arrives.
            mActivityState = instance.getActivityState();

            List<Attachment> attachmentList = instance.getAttachments();
            // An empty list hides the attachment block instead of showing an empty layout.
            if (attachmentList.isEmpty()) {
                goneView(mLayoutAttachment);
            } else {
                showView(mLayoutAttachment);
                mLayoutAttachment.setDataList(attachmentList);
            }
        } else if (what == KGetStepBaseInfo) {
            // 获取步骤详情
            dismissLoadingDialog();
            GetStepSimpleBaseInfoResponse response = (GetStepSimpleBaseInfoResponse) result;
            if (response.success) {
                if (response.instance != null) {
                    mIsMember = response.instance.isActivityMember();
                    mIsActivityManager = response.instance.isActivityManager();
                    mActivityState = response.instance.getActivityState();

                    // 如果是成员，且活动不是已结束的，则刷新之后上一页的状态
                    if (mIsMember && mActivityState != 2
                            // 审核状态为3表示已完成本环节
                            && response.instance.getAuditState() == 3) {
                        // Example: a member with activity state 1 and audit state 3 sets the flag;
                        // with state 2 it stays false. Nothing here clears it again.
                        mRefreshHuodongDetail = true;
                    }

                    // Stored for setTvTips, which also reads mIsMember, mIsActivityManager and
                    // mActivityState set just above.
                    mCompleteState = response.instance.getAuditState();

                    setTvTips();
                }
            } else {
                showToast(response.errorMsg);
            }
        } else if (what == KSaveComment) {
            dismissLoadingDialog();
            BaseResponse response = (BaseResponse) result;
            if (response.isSuccess()) {

                // The delayed hide leads to onKeyboardHide, which clears the input and swaps the
                // reply row back to the state bar.
                InputUtil.hideKeyboardDelay(mEtContent, 100);

                // 插入新评论并更新评论总数
                HuodongParentCommentResponse commnetResponse = (HuodongParentCommentResponse) result;
                // The result from parseParentComment is cast to its real type to reach the new
                // comment, which goes to the top of the list.
                addItem(0, commnetResponse.getInstance().getComment());
                smoothScrollToPosition(1);

                // The server decides whether the parent activity page needs refreshing after this
                // comment.
                if (commnetResponse.getInstance().isNeedRefresh()) {
                    GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.update_huodong_detail);
                }

                // Pre-increment, so the label shows the new count, for example 5 becomes 6.
                mTvTotalCount.setText("" + ++mTotalCount);
                invalidate();

                if (getData().isEmpty()) {
                    showView(mLayoutNoData);
                } else {
                    goneView(mLayoutNoData);
                }

            } else {
                ToastUtil.showToastCenter(this, response.getErrorMsg());
            }
        } else if (what == KDelComment) {
            BaseResponse response = (BaseResponse) result;
            dismissLoadingDialog();
            if (response.isSuccess()) {
                showToast("删除成功");
                // Removes the row recorded by onAdapterClick and lowers the local count; the label
                // is updated below on success and failure alike.
                remove(mPosition);
                mTotalCount--;
                invalidate();
            } else {
                showToast(response.getErrorMsg());
            }

            // The no-data view is toggled even when the delete failed, so it always matches the
            // current list.
            if (getData().isEmpty()) {
                showView(mLayoutNoData);
            } else {
                goneView(mLayoutNoData);
            }
            mTvTotalCount.setText("" + mTotalCount);
        } else if (what == KPraiseComment) {
            dismissLoadingDialog();
            StringResponse response = (StringResponse) result;
            if (response.isSuccess()) {
                // The praise is applied locally, adding one to the count and setting the flag,
                // with no refetch.
                ParentComment entity = getItem(mPosition);
                entity.setPraiseNumber(entity.getPraiseNumber() + 1);
                entity.setPraiseFlag(true);

                showToast("点赞成功");
                invalidate();
            } else {
                showToast(response.getErrorMsg());
            }
        }
    }


    /* 更新提示信息 */
    private void setTvTips() {
        // 是活动管理员但不是成员，不显示提示
        if (mIsActivityManager && !mIsMember) {
            // A manager who is not a member sees no tip.
            goneView(mViewTips);
        } else {
            showView(mViewTips);

            // Example: a member with state 1 and mCompleteState 3 sees the completed tip; with
            // state 2, step type 1 and the step not done, the tip says learning continues without
            // being scored.
            if (mIsMember) {
                if (mActivityState == 0) {
                    if (mStepType == 1) {
                        mTvTips.setText("活动未开始，继续学习将不记录成绩");
                    } else {
                        mTvTips.setText("活动未开始，暂不能操作");
                    }
                } else if (mActivityState == 1) {
                    if (mCompleteState == 3) {
                        mTvTips.setText("您已完成本环节");
                    } else {
                        mTvTips.setText("您还未完成本环节");
                    }
                } else {
                    if (mCompleteState == 3) {
                        mTvTips.setText("您已完成本环节");
                    } else {
                        if (mStepType == 1) {
                            mTvTips.setText("活动已结束，继续学习将不记录成绩");
                        } else {
                            mTvTips.setText("活动已结束，您不能完成本环节。");
                        }
                    }
                }
            } else {
                mTvTips.setText("您不是本活动成员，不能完成本环节");
            }
        }
    }


    @Override
    public void onNetworkError(int what, NetError error) {
        // Each write request shows its own failure toast; every other code, including the detail
        // and base info, is handled by the superclass.
        if (what == KSaveComment) {
            showToast("发表失败");
            dismissLoadingDialog();
        } else if (what == KDelComment) {
            showToast("删除失败");
            dismissLoadingDialog();
        } else if (what == KPraiseComment) {
            showToast("点赞失败，请稍后再试");
            dismissLoadingDialog();
        } else {
            super.onNetworkError(what, error);
        }

        // Runs for every code so the dialog opened in findViews also closes when the detail or
        // base info fails.
        dismissLoadingDialog();
    }

    @Override
    public void onKeyboardHide(int height) {
        // Closing the keyboard discards any draft: the reply row is hidden, the state bar returns
        // and the text is cleared.
        super.onKeyboardHide(height);
        goneView(mLayoutReply);
        showView(mLayoutState);
        mEtContent.setText("");
        mEtContent.setHint("请输入评论内容");
    }

    /**
     * Swaps the state bar for the reply row and focuses the input so the keyboard opens on it.
     */
    private void showInput() {
        goneView(mLayoutState);
        showView(mLayoutReply);
        mEtContent.setFocusable(true);
        mEtContent.setFocusableInTouchMode(true);
        mEtContent.requestFocus();
        InputUtil.showKeyboard(mEtContent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.huodong_base_tv_title:
            case R.id.huodong_base_tv_require:
            case R.id.huodong_base_tv_description:
                // The detail page URL is the step-detail base followed by the step id.
                String url = UrlUtil.getStepBaseDetail() + mStepID;
                ActivityUtil.startHuodongWebView(this, false, mActivityId, mImageUrl, mActivityName, mStepID, "步骤详情", url);
                break;
            case R.id.comment_detail_layout_state:
                // Commenting is allowed only in the newest term; the save button checks the same
                // rule again.
                if (UserInfoUtil.isNewestTerm()){
                    showInput();
                }else {
                    showToast(R.string.history_term_not_support_comment);
                }
                break;
            case R.id.comment_detail_tv_save:
                if (!UserInfoUtil.isNewestTerm()){
                    showToast(R.string.history_term_not_support_comment);
                    return;
                }
                // Trimmed before the empty check, so whitespace-only input is rejected.
                String content = mEtContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("您还没有输入内容");
                    return;
                }
                showLoadingDialog();
                // A new top-level comment: parent and reply ids are both 0, and the step type is
                // sent as the comment type.
                sendComment(mCommentGUID, 0, 0, content, mActivityId, mStepType, mStepID);
                break;
        }
    }

    private void sendComment(String commentGuid, int parentCommentID, int replyID, String content, int activityID, int commentType, int stepID) {
        // The leading 0 and trailing 1 are fixed for every comment posted from this screen.
        exeNetworkRequest(KSaveComment, NetworkRequestFactory.saveComment(0, commentGuid, parentCommentID, replyID, content, activityID, commentType, stepID, 1));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed dialog leaves the attachment unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == KCodeDownload) {
            // 更新文件为已下载
            long size = data.getLongExtra("attachment_size", 0);
            // Opens the downloaded file, records it in Realm with the size from the result (0 if
            // absent), then redraws that row to show it as downloaded.
            IntentUtil.openFileByThird(this, CacheUtil.getAnnouncementPath(getBaseContext(), mAttachment.getAttachmentId()) + mAttachment.getName());
            RealmUtil.saveHuodongDownload(mRealm, mActivityId, mActivityName, mImageUrl, size, "", mAttachment);

            mLayoutAttachment.updateChildView(mDownloadPosition);
        }
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data) {
        super.onGlobalNotify(type, data);
        switch (type) {
            // A new child comment or a parent list change reloads the whole screen through a
            // refresh.
            case add_child_comment:
            case refresh_parent_comment_list:
                refresh();
                break;
            case update_parent_comment_praise:
                // Relies on mPosition set in onItemClick, so a praise made on the child page shows
                // on the same row here.
                ParentComment entity = getItem(mPosition);
                entity.setPraiseNumber(entity.getPraiseNumber() + 1);
                entity.setPraiseFlag(true);
                invalidate();
                break;
        }
    }

    // 点击item，显示详情
    @Override
    public void onItemClick(View v, int position) {
        super.onItemClick(v, position);
        // The position is stored so a praise made on the child page updates this item.
        mPosition = position;
        // Opens the child comment page for this comment, passing its GUID and the activity, step
        // type and step ids.
        ActivityUtil.startChildCommentList(this, getItem(position), getItem(position).getCommentGUID(), mActivityId, mStepType, mStepID);
    }

    @Override
    public void finish() {
        // The update notice is published only when a completed step was detected in the base info.
        super.finish();
        if (mRefreshHuodongDetail) {
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.update_huodong_detail);
        }
        InputUtil.hideKeyboard(mEtContent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards the case where initData never ran and the instance was never opened.
        if (mRealm != null) {
            mRealm.close();
        }
    }

    @Override
    public View getNoMoreDataView() {
        return Utils.getNoMoreDataView(this);
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        // Rows are drawn by CommentAdapter.
        return new CommentAdapter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_comment_detail;
    }

    @Override
    public int getLimit() {
        // Page size used for each comment page request.
        return 10;
    }
}
