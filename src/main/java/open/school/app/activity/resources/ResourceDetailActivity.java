/*
 * Shows one resource's details as a list header, with a paged two-level comment tree below it that
 * supports posting, replying, deleting, praising and downloading the attachment. getDataFromNet
 * requests only the resource detail. When it succeeds the header is filled, and if commenting is
 * enabled the first comment page is requested, keyed by the resource code. Request codes route
 * each response through parseNetworkResponse or onNetworkResponse into onNetworkSuccess. Clicks
 * store mReplyLevel and the comment positions in shared fields, which the later save, delete,
 * praise and notification handlers read back. A Realm instance lives from initData to onDestroy
 * and records finished downloads.
 */
package open.school.app.activity.resources;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.realm.Realm;

import java.io.File;

import lib.self.adapter.recycler.MultiTreeRecyclerAdapterEx;
import lib.self.ex.activity.list.SRRecyclerActivityEx;
import lib.self.ex.response.IListResponse;
import lib.self.fresco.NetworkImageView;
import lib.self.fresco.renderer.CircleRenderer;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.util.keyboard.KeyboardManager;
import lib.self.utils.InputUtil;
import lib.self.utils.IntentUtil;
import lib.self.utils.TextUtil;
import lib.self.utils.TimeUtil;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.base.BaseSRTreeRecyclerActivity;
import open.school.app.adapter.comment.ParentCommentAdapter;
import open.school.app.bean.comment.ChildComment;
import open.school.app.bean.comment.ParentComment;
import open.school.app.bean.resources.ResourceDetailInstance;
import open.school.app.bean.resources.ResourcesData;
import open.school.app.dialog.GlobalDialog;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.BaseResponse;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.StringResponse;
import open.school.app.network.response.huodong.HuodongChildCommentResponse;
import open.school.app.network.response.huodong.HuodongParentCommentResponse;
import open.school.app.network.response.resources.ResourceDetailResponse;
import open.school.app.sp.SpUser;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.CacheUtil;
import open.school.app.utils.DialogUtil;
import open.school.app.utils.RealmUtil;
import open.school.app.utils.Utils;

public class ResourceDetailActivity extends BaseSRTreeRecyclerActivity<ParentComment, ChildComment> {
    /**
     * Request code for the download dialog, matched in onActivityResult; it belongs to the
     * activity-result namespace, not to the network request codes below.
     */
    public static final int KCodeDownload = 1;
    /**
     * Network request codes used to dispatch in onNetworkResponse and onNetworkSuccess; 101 and
     * 102 stay apart from the comment codes 0 to 3.
     */
    private final int KGetList = 0;
    private final int KSaveComment = 1;
    private final int KDelComment = 2;
    private final int KPraiseComment = 3;
    private final int KDeleteResource = 101;
    private final int KGetResourceDetail = 102;
    private KeyboardManager mKeyboardManager;

    private LinearLayout mLayoutDetail;
    private TextView mTvResourceName, mTvRealName, mTvCreateTime;
    private NetworkImageView mIvUserLogo;
    private TextView mTeachingResource, mFamousTeacherResource, mTvClassifyName, mTvStageSubject;
    private TextView mTvAttachmentName;
    private ImageView mIvDownload;
    private TextView mTvContent;
    private LinearLayout mLayoutNoData;
    private LinearLayout mCommentHeaderLayout;
    private EditText mEtContent;
    private LinearLayout mLayoutState, mLayoutReply;
    private TextView mTvTotalCount;
    private LinearLayout mBottomCommentLayout;


    /**
     * Kept as a typed field because child insertion and lookup by real row go through
     * ParentCommentAdapter methods.
     */
    private ParentCommentAdapter mCommentAdapter;
    /**
     * Comment count shown in the header bar. It is seeded from the detail response, raised by one
     * for every new parent or child, and lowered by one plus the child count when a parent is
     * deleted.
     */
    private int mTotalCount;
    /**
     * Resource code taken from the detail response; the list, save and child-list requests need
     * it, so it is null until the detail arrives.
     */
    private String mCommentGUID;
    private int mResourceId;

    /**
     * Positions of the last clicked comment, -1 meaning none: mParentPosition indexes the parent
     * list, mChildPosition indexes within that parent's children, and mRealPosition is the
     * flattened row used for scrolling.
     */
    private int mParentPosition = -1;
    private int mChildPosition = -1;
    private int mRealPosition = -1;

    private Realm mRealm;

    /**
     * Chooses which IDs sendComment receives and which parser reads the save response; tapping the
     * state bar sets it back to 1.
     */
    private int mReplyLevel = 1;//回复级别：1-默认，2-楼中楼，3-楼中楼的底下
    /**
     * Ensures the title-bar delete button is added once, although updateHeader runs on every
     * detail reload.
     */
    private boolean mIsNeedAddDel = true;
    private String mUserId;
    private ResourcesData mResourcesDetail;

    @Override
    public void initData() {
        // Falls back to 0 when the extra is missing.
        mResourceId = getIntent().getIntExtra("resource_id", 0);
        mKeyboardManager = new KeyboardManager(this);
        // Compared with the publisher ID in updateHeader to decide whether the delete button
        // appears.
        mUserId = SpUser.getInstance().getString("user_id");
        // 获取Realm实例
        mRealm = Realm.getDefaultInstance();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("资源详情");
    }

    @Override
    public void findViews() {
        super.findViews();
        mLayoutState = findViewById(R.id.comment_detail_layout_state);
        mTvTotalCount = findViewById(R.id.comment_detail_tv_total_count);
        mLayoutReply = findViewById(R.id.comment_detail_layout_reply);
        mEtContent = findViewById(R.id.comment_detail_et_content);
        mBottomCommentLayout = findViewById(R.id.bottom_comment_layout);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // Registers this activity for keyboard events so onKeyboardHide can collapse the reply
        // bar.
        mKeyboardManager.setOnKeyboardListener(this);

        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any drag or fling hides an open keyboard, and onKeyboardHide then swaps the
                // reply bar back to the state bar.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    if (isShowKeyboard()) {
                        InputUtil.hideKeyboard(mEtContent);
                    }
                }
            }
        });
        // These header views are assigned in getHeaderView, so the header must already be inflated
        // when this runs.
        mTvAttachmentName.setOnClickListener(this);
        mIvDownload.setOnClickListener(this);
        setOnClickListener(R.id.comment_detail_layout_state);
        setOnClickListener(R.id.comment_detail_tv_save);
    }

    @Override
    public void getDataFromNet() {
        // Every load and refresh starts with the detail; the comment page is requested later from
        // onNetworkSuccess.
        exeNetworkRequest(KGetResourceDetail, NetworkRequestFactory.getResourceDetail(mResourceId));
    }

    private void getCommentList() {
        int parentID = 0;
        // Paging cursor: on load-more the last loaded parent's comment ID goes along with limit
        // and offset; on refresh or an empty list it stays 0. Example: if five parents are loaded
        // and the last has ID 88, the next load-more sends parentID 88.
        if (!Utils.isEmpty(getData()) && getLoadingType() != SRRecyclerActivityEx.LoadingType.refresh) {
            parentID = getData().get(getData().size() - 1).getCommentID();
        }
        exeNetworkRequest(KGetList, NetworkRequestFactory.getCommentPagedList(mCommentGUID, getLimit(), getOffset(), parentID));
    }

    @Override
    public IListResponse<ParentComment> parseNetworkResponse(int requestCode, String text) {
        // Both the detail request and the list request arrive through this hook; the detail result
        // is cast to ResourceDetailResponse in onNetworkSuccess.
        if (requestCode == KGetResourceDetail) {
            return JsonParser.parseResourceDetail(text);
        }
        return JsonParser.parseNewCommentList(text);
    }


    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse response) {
        // The save parser is chosen from mReplyLevel when the reply arrives, so the level must not
        // change between sending and receiving; this matches the casts in the KSaveComment branch.
        if (requestCode == KSaveComment) {
            if (mReplyLevel == 1) {
                return JsonParser.parseParentComment(response.getText());
            } else {
                return JsonParser.parseChildComment(response.getText());
            }
        } else if (requestCode == KDelComment) {
            return JsonParser.parseBaseResponse(response.getText());
        } else if (requestCode == KPraiseComment || requestCode == KDeleteResource) {
            return JsonParser.parseStringResponse(response.getText());
        }
        // Detail and list codes fall through to the superclass handling.
        return super.onNetworkResponse(requestCode, response);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onNetworkSuccess(int requestCode, Object result) {
        if (requestCode == KGetResourceDetail) {
            ResourceDetailResponse response = (ResourceDetailResponse) result;
            ResourceDetailInstance instance = response.getInstance();
            mResourcesDetail = instance.getResourceDetail();
            mCommentGUID = mResourcesDetail.getResourceCode();
            mTotalCount = instance.getCommentTotalCount();
            // Appending an empty string makes the count a String; setText with a bare int would
            // treat it as a resource ID.
            mTvTotalCount.setText(mTotalCount + "");
            // With commenting disabled no list request is sent, so the refresh is finished here
            // and both comment areas are hidden.
            if (instance.isCommentState()) {
                showView(mBottomCommentLayout);
                showView(mCommentHeaderLayout);
                getCommentList();
            } else {
                finishRefreshing(true);
                goneView(mBottomCommentLayout);
                goneView(mCommentHeaderLayout);
            }
            // The header is filled right away and does not wait for the comment page.
            updateHeader();
        } else if (requestCode == KGetList) {
            // The superclass applies the page to the data; the empty-state view is then toggled
            // from the resulting list.
            super.onNetworkSuccess(requestCode, result);
            if (getData().isEmpty()) {
                showView(mLayoutNoData);
            } else {
                goneView(mLayoutNoData);
            }
        } else if (requestCode == KSaveComment) {//发表评论
            dismissLoadingDialog();
            BaseResponse response = (BaseResponse) result;
            if (response.isSuccess()) {
                InputUtil.hideKeyboardDelay(mEtContent, 100);
                showToast("评论成功");
                if (mReplyLevel == 1) {
                    HuodongParentCommentResponse parentCommentResponse = (HuodongParentCommentResponse) result;
                    // A new top-level comment is inserted as the first parent, and the list
                    // scrolls to row 1.
                    addItem(0, parentCommentResponse.getInstance().getComment());
                    smoothScrollToPosition(1);
                    if (parentCommentResponse.getInstance().isNeedRefresh()) {
                        // When the server flags it, the change is broadcast so listeners of
                        // update_huodong_detail can reload.
                        GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.update_huodong_detail);
                    }
                } else {//楼中楼
                    HuodongChildCommentResponse childCommentResponse = ((HuodongChildCommentResponse) result);
                    ChildComment childComment = childCommentResponse.getInstance().getComment();
                    // The parent's child count is raised before the child is inserted as its first
                    // child; the list then scrolls to the row after the one clicked.
                    getItem(mParentPosition).setChildCount(getItem(mParentPosition).getChildCount() + 1);
                    mCommentAdapter.addChildItem(mParentPosition, 0, childComment);
                    smoothScrollToPosition(mRealPosition + 1);

                    if (childCommentResponse.getInstance().isNeedRefresh()) {
                        GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.update_huodong_detail);
                    }
                }
                // Runs for both reply levels, so every successful save adds one to the total.
                mTotalCount++;
                mTvTotalCount.setText(mTotalCount + "");
                invalidate();
                if (getData().isEmpty()) {
                    showView(mLayoutNoData);
                } else {
                    goneView(mLayoutNoData);
                }
            } else {
                showToast(response.getErrorMsg());
            }
        } else if (requestCode == KDelComment) {//删除评论
            BaseResponse response = (BaseResponse) result;
            dismissLoadingDialog();
            if (response.isSuccess()) {
                showToast("删除成功");
                mTotalCount--;
                // Removing a parent also removes its children, so the total drops by one plus the
                // child count, which is read before remove() shifts the indexes. Example: total 10
                // and a parent with 3 children gives 6.
                mTotalCount -= getItem(mParentPosition).getChildCount();
                remove(mParentPosition);
                invalidate();
            } else {
                showToast(response.getErrorMsg());
            }
            // The empty-state view and count label refresh even when the delete failed.
            if (getData().isEmpty()) {
                showView(mLayoutNoData);
            } else {
                goneView(mLayoutNoData);
            }
            mTvTotalCount.setText(mTotalCount + "");
        } else if (requestCode == KPraiseComment) {
            dismissLoadingDialog();
            StringResponse response = (StringResponse) result;
            if (response.isSuccess()) {
                // On success the praise count is raised locally by one and the flag is set, with
                // no reload.
                ParentComment item = getItem(mParentPosition);
                item.setPraiseNumber(item.getPraiseNumber() + 1);
                item.setPraiseFlag(true);
                showToast("点赞成功");
                invalidate();
            } else {
                showToast(response.getErrorMsg());
            }
        } else if (requestCode == KDeleteResource) {
            dismissLoadingDialog();
            StringResponse response = (StringResponse) result;
            if (response.isSuccess()) {
                showToast("删除成功");
                // Subscribers to delete_resource are notified before the screen closes.
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.delete_resource);
                finish();
            } else {
                showToast(response.getErrorMsg());
            }
        }
    }

    @Override
    public void onNetworkError(int requestCode, NetError error) {
        // The loading dialog is dismissed for every failed request code.
        super.onNetworkError(requestCode, error);
        dismissLoadingDialog();
    }

    private void updateHeader() {
        // The delete action appears only when the current user published the resource.
        if (mUserId.equals(this.mResourcesDetail.getPublisherID())) {
            if (mIsNeedAddDel) {
                mIsNeedAddDel = false;
                getTitleBar().addTextViewRight("删除", getResources().getColor(R.color.c_3d), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showAuditDialog();
                    }
                });

            }
        }
        showView(mLayoutDetail);
        //标题
        mTvResourceName.setText(mResourcesDetail.getResourceName());
        //用户信息
        mTvRealName.setText(this.mResourcesDetail.getRealName());
        // The logo URL gets a resize query appended and loads with the default avatar and a
        // circular renderer.
        mIvUserLogo.load(mResourcesDetail.getUserLogo() + "?x-oss-process=image/resize,w_200", R.mipmap.ic_avatar_default, new CircleRenderer());
        mTvCreateTime.setText(TimeUtil.dateToYMDDigital(mResourcesDetail.getCreateTime()));
        //类型标识
        if (TextUtils.isEmpty(mResourcesDetail.getResourceTypeName())) {
            // The famous-teacher tag follows whether a type name exists, the teaching tag follows
            // the research-training flag, and the download icon follows the download permission.
            goneView(mFamousTeacherResource);
        } else {
            showView(mFamousTeacherResource);
        }
        if (mResourcesDetail.isResearchTraining()) {
            showView(mTeachingResource);
        } else {
            goneView(mTeachingResource);
        }
        if (mResourcesDetail.isAllowDownLoad()) {
            showView(mIvDownload);
        } else {
            goneView(mIvDownload);
        }
        //标签
        if (TextUtils.isEmpty(mResourcesDetail.getResourceClassifyName())) {
            goneView(mTvClassifyName);
        } else {
            showView(mTvClassifyName);
            // Long classify names are shortened by ellipsisText with a limit of 9.
            mTvClassifyName.setText(TextUtil.ellipsisText(mResourcesDetail.getResourceClassifyName(), 9));
        }
        //学科
        String subject = "";
        // The slash is added only when a subject exists. Example: stage "A" with subject "B" gives
        // "A/B", and with no subject gives "A".
        if (!TextUtils.isEmpty(mResourcesDetail.getSubjectName())) {
            subject = "/" + mResourcesDetail.getSubjectName();
        }
        String stageSubject = mResourcesDetail.getSchoolStageName() + subject;
        if (TextUtils.isEmpty(stageSubject)) {
            goneView(mTvStageSubject);
        } else {
            showView(mTvStageSubject);
            mTvStageSubject.setText(TextUtil.ellipsisText(stageSubject, 10));
        }
        //附件
        mTvAttachmentName.setText(mResourcesDetail.getAttachmentName());
        if (TextUtils.isEmpty(mResourcesDetail.getContent())) {
            goneView(mTvContent);
        } else {
            showView(mTvContent);
            mTvContent.setText(mResourcesDetail.getContent());
        }
        // The download icon is marked selected when the attachment already exists at its cache
        // path (the attachment-ID directory plus the file name); onClick and onActivityResult
        // rebuild the same path.
        File file = new File(CacheUtil.getAnnouncementPath(getBaseContext(), this.mResourcesDetail.getAttachmentId()) + this.mResourcesDetail.getAttachmentName());
        mIvDownload.setSelected(file.exists());
    }

    /**
     * Swaps the state bar for the reply bar and forces focus onto the input before opening the
     * keyboard.
     */
    private void showInput() {
        goneView(mLayoutState);
        showView(mLayoutReply);
        mEtContent.setFocusable(true);
        mEtContent.setFocusableInTouchMode(true);
        mEtContent.requestFocus();
        InputUtil.showKeyboard(mEtContent);
    }

    public void showAuditDialog() {
        final GlobalDialog dialog = DialogUtil.getDoubleButtonDialog(this, "提示", "确认删除该资源吗？", "取消", "确定");
        // Only a callback value of 2 sends the delete; the loading dialog it shows is dismissed by
        // the success or error handler.
        dialog.setOnDialogClickListener(which -> {
            if (which == 2) {
                showLoadingDialog();
                exeNetworkRequest(KDeleteResource, NetworkRequestFactory.deleteResource(mResourceId));
            }
        });
        dialog.show();
    }

    private void sendComment(String commentGUID, int parentID, int relationID, String content) {
        // Forwards the parent ID, relation ID and current mReplyLevel; the response is parsed
        // according to that same level.
        exeNetworkRequest(KSaveComment, NetworkRequestFactory.saveComment(0, commentGUID, parentID, relationID, content, 1, 4, 1, mReplyLevel));
    }

    @Override
    public View getHeaderView() {
        // Inflated with no parent; every header field is assigned here, so each one is null until
        // this method runs.
        View headerView = getLayoutInflater().inflate(R.layout.activity_resource_detail_header, null);

        mLayoutDetail = headerView.findViewById(R.id.resource_header_layout_detail);
        mTvResourceName = headerView.findViewById(R.id.resource_header_tv_resource_name);
        mIvUserLogo = headerView.findViewById(R.id.resource_header_user_logo);
        mTvRealName = headerView.findViewById(R.id.resource_header_tv_real_name);
        mTvCreateTime = headerView.findViewById(R.id.resource_header_tv_create_time);
        mFamousTeacherResource = headerView.findViewById(R.id.tv_resources_famous_teacher);
        mTvClassifyName = headerView.findViewById(R.id.resource_header_tv_classify_name);
        mTeachingResource = headerView.findViewById(R.id.resource_header_tv_teaching);
        mTvStageSubject = headerView.findViewById(R.id.resource_header_tv_stage_subject);
        mTvAttachmentName = headerView.findViewById(R.id.resource_header_tv_attachment_name);
        mIvDownload = headerView.findViewById(R.id.resource_header_iv_download);
        mTvContent = headerView.findViewById(R.id.resource_header_tv_content);
        mLayoutNoData = headerView.findViewById(R.id.resource_header_layout_no_data);
        mCommentHeaderLayout = headerView.findViewById(R.id.comment_header_layout);

        return headerView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.resource_header_tv_attachment_name:
                // A click may arrive before the detail has loaded, hence the null check.
                if (mResourcesDetail != null) {
                    ActivityUtil.previewAttachmentWithWaterMark(this, mResourcesDetail.getUrl());

                }
                break;
            case R.id.resource_header_iv_download:
                if (mResourcesDetail != null) {
                    File file = new File(CacheUtil.getAnnouncementPath(getBaseContext(), this.mResourcesDetail.getAttachmentId()) + this.mResourcesDetail.getAttachmentName());
                    // An existing file goes straight to the open-file dialog; otherwise the
                    // download dialog starts, and its result returns to onActivityResult under
                    // KCodeDownload.
                    if (file.exists()) {//如果文件已经存在了，那么就走操作文件的流程
                        showToast("该附件已存在");
                        ActivityUtil.showOpenFileDialog(this, CacheUtil.getAnnouncementPath(getBaseContext(), this.mResourcesDetail.getAttachmentId()) + this.mResourcesDetail.getAttachmentName());
                    } else {
                        ActivityUtil.openDownloadDialog(this, mResourcesDetail, KCodeDownload);
                    }
                }
                break;
            case R.id.comment_detail_layout_state:
                // Tapping the state bar always starts a new top-level comment.
                mRealPosition = -1;
                mReplyLevel = 1;
                showInput();
                break;
            case R.id.comment_detail_tv_save:
                String content = mEtContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("您还没有输入内容");
                    return;
                }
                showLoadingDialog();
                // Level 1 sends 0 for both IDs, level 2 uses the parent's ID for both, and level 3
                // sends the child's own ID and its relation ID. Example: replying to child 42 with
                // relation 7 sends parentID 42 and relationID 7.
                if (mReplyLevel == 1) {//父评论
                    sendComment(mCommentGUID, 0, 0, content);
                } else if (mReplyLevel == 2) {//楼中楼  回复父评论
                    ParentComment parentComment = getItem(mParentPosition);
                    sendComment(mCommentGUID, parentComment.getCommentID(), parentComment.getCommentID(), content);
                } else {//楼中楼的底下，回复的是楼中楼
                    ChildComment childComment = getChildItem(mParentPosition, mChildPosition);
                    sendComment(mCommentGUID, childComment.getCommentID(), childComment.getRelationID(), content);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onParentItemClick(View v, int realParentPosition, int parentPosition) {
        // Records the parent position and flattened row for the save handler, which reads them
        // when the reply is confirmed.
        mRealPosition = realParentPosition;
        mParentPosition = parentPosition;
        mReplyLevel = 2;
        mEtContent.setHint("回复" + getItem(parentPosition).getCommentRealName());
        showInput();
    }

    @Override
    public void onChildItemClick(View v, int realChildPosition, int parentPosition, int childPosition) {
        // A child click also records the child index, because level 3 reads the child at
        // mParentPosition and mChildPosition.
        mRealPosition = realChildPosition;
        mParentPosition = parentPosition;
        mChildPosition = childPosition;
        mReplyLevel = 3;
        mEtContent.setHint("回复" + getChildItem(parentPosition, childPosition).getCommentRealName());
        showInput();
    }

    @Override
    public void onAdapterClick(int realPosition, View v) {
        switch (v.getId()) {
            case R.id.item_comment_iv_del:
                final GlobalDialog dialog = DialogUtil.getDoubleButtonDialog(this, "提示", "确定删除吗？", "取消", "确定");
                dialog.setOnDialogClickListener(which -> {
                    if (which == 2) {
                        // The real row is resolved to its parent position only on confirmation,
                        // and that parent's ID is the one deleted.
                        ParentComment parentComment = getRealItem(realPosition);
                        mParentPosition = parentComment.getParentPosition();
                        ParentComment item = getItem(mParentPosition);
                        exeNetworkRequest(KDelComment, NetworkRequestFactory.delComment(item.getCommentID()));
                    }
                });
                dialog.show();
                break;

            case R.id.item_comment_iv_praise:
                ParentComment realItem = getRealItem(realPosition);
                // mParentPosition set here is where the praise result is applied in
                // onNetworkSuccess.
                mParentPosition = realItem.getParentPosition();
                showLoadingDialog();
                exeNetworkRequest(KPraiseComment, NetworkRequestFactory.praiseComment(getItem(mParentPosition).getCommentID()));
                break;

            case R.id.item_comment_view_bottom://查看更多回复
            case R.id.item_comment_layout_more:
                // Opens the full reply list for this parent; the add_child_comment and
                // update_parent_comment_praise notifications it may trigger are applied to the
                // mParentPosition stored here.
                mRealPosition = realPosition;
                ChildComment childItem = mCommentAdapter.getChildItem(realPosition);
                mParentPosition = childItem.getParentPosition();
                ParentComment parentComment = getItem(mParentPosition);
                ActivityUtil.startChildCommentList(this, parentComment, mCommentGUID, 1, 4, 1);
                break;
        }
    }

    @Override
    public void onKeyboardHide(int keyboardHeight) {
        super.onKeyboardHide(keyboardHeight);
        // Hiding the keyboard clears the text and hint and resets the row, but leaves mReplyLevel
        // and the parent and child positions as they were.
        goneView(mLayoutReply);
        showView(mLayoutState);
        mRealPosition = -1;
        mEtContent.setText("");
        mEtContent.setHint("请输入评论内容");
    }

    // 接收下载回调结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 确保操作成功
        if (resultCode != RESULT_OK)
            return;

        if (requestCode == KCodeDownload) {
            // 获取附件大小
            long attachment_size = data.getLongExtra("attachment_size", 0);
            // Records the download with its size (0 if the extra is missing), marks the icon as
            // downloaded and opens the file at the cache path.
            RealmUtil.saveResourceDownload(mRealm, mResourcesDetail, attachment_size);
            mIvDownload.setSelected(true);
            IntentUtil.openFileByThird(this, CacheUtil.getAnnouncementPath(getBaseContext(), this.mResourcesDetail.getAttachmentId()) + this.mResourcesDetail.getAttachmentName());
        }
    }

    @Override
    public MultiTreeRecyclerAdapterEx initAdapter() {
        mCommentAdapter = new ParentCommentAdapter();
        return mCommentAdapter;
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data) {
        super.onGlobalNotify(type, data);
        switch (type) {
            case refresh_parent_comment_list:
                refresh();
                break;
            case add_child_comment:
                ChildComment childComment = (ChildComment) data;
                //更新外部楼信息
                mCommentAdapter.addChildItem(mParentPosition, 0, childComment);
                smoothScrollToPosition(mRealPosition + 1);
                invalidate();
                getItem(mParentPosition).setChildCount(getItem(mParentPosition).getChildCount() + 1);
                mTotalCount++;
                mTvTotalCount.setText(mTotalCount + "");
                break;
            case update_parent_comment_praise:
                // Applies a praise made elsewhere to the parent at the last clicked position.
                ParentComment parentComment = getItem(mParentPosition);
                parentComment.setPraiseNumber(parentComment.getPraiseNumber() + 1);
                parentComment.setPraiseFlag(true);
                invalidate();
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The keyboard is hidden after the base finish, using the reply input as the anchor.
        InputUtil.hideKeyboard(mEtContent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm instance opened in initData.
        mRealm.close();
    }

    @Override
    public View getNoMoreDataView() {
        return Utils.getNoMoreDataView(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_comment_detail;
    }

    @Override
    public int getLimit() {
        // Page size used as the limit in getCommentList.
        return 5;
    }
}
