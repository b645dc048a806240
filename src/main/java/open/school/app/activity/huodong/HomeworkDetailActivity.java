/*
 * Shows a homework task page in a header WebView above a paged, two-level comment list, and lets
 * the user recommend the homework and post, reply to, delete and praise comments. getDataFromNet
 * first asks for the recommend state, and only that request's success branch fetches comments, and
 * only when commenting is open. Each request is told apart by its request code: onNetworkResponse
 * picks the parser and onNetworkSuccess the handler. Click handlers store mParentPosition,
 * mChildPosition, mRealPosition and mReplyLevel, which sendComment, the success handlers and
 * global notifications read later. So a row must be selected before its request or notification
 * arrives.
 */
package open.school.app.activity.huodong;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

import lib.self.adapter.recycler.MultiTreeRecyclerAdapterEx;
import lib.self.ex.activity.list.SRRecyclerActivityEx;
import lib.self.ex.response.IListResponse;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.util.keyboard.KeyboardManager;
import lib.self.utils.InputUtil;
import lib.self.utils.IntentUtil;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.base.BaseSRTreeRecyclerActivity;
import open.school.app.adapter.comment.ParentCommentAdapter;
import open.school.app.bean.comment.ChildComment;
import open.school.app.bean.comment.ParentComment;
import open.school.app.bean.huodong.HomeworkRecommend;
import open.school.app.bean.huodong.WebAttachment;
import open.school.app.dialog.GlobalDialog;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.UrlUtil;
import open.school.app.network.response.BaseResponse;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.StringResponse;
import open.school.app.network.response.comment.ParentCommentListResponse;
import open.school.app.network.response.huodong.HomeworkRecommendResponse;
import open.school.app.network.response.huodong.HuodongChildCommentResponse;
import open.school.app.network.response.huodong.HuodongParentCommentResponse;
import open.school.app.sp.SpUser;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.CacheUtil;
import open.school.app.utils.DialogUtil;
import open.school.app.utils.RealmUtil;
import open.school.app.utils.UserInfoUtil;
import open.school.app.utils.Utils;

/**
 * 任务详情
 */
public class HomeworkDetailActivity extends BaseSRTreeRecyclerActivity<ParentComment, ChildComment>
{
    /**
     * Page shown in the header WebView, loaded once in setViewsValue together with mHeaderMap.
     */
    private String mUrl;
    private WebView mWebView;
    /**
     * Holds the Token header, which is sent only with the first loadUrl call, not with links
     * opened later.
     */
    private HashMap<String, String> mHeaderMap;
    private int mActivityId;
    private String mActivityName;
    private String mImageUrl;
    private String mAuthorName;
    /**
     * Attachment of the most recently tapped attachment link, read in onActivityResult to open and
     * record the downloaded file.
     */
    private WebAttachment mAttachment;
    /**
     * Opened in initData and closed in onDestroy; it is used to record finished downloads.
     */
    private Realm mRealm;
    /**
     * Activity-result code for the download dialog, kept apart from the network request codes
     * below even though both use the value 1.
     */
    private static final int KCodeDownload = 1;

    /**
     * Network request codes. Any code without its own branch in onNetworkSuccess falls to the
     * final else, which handles KGetHomeworkRecommend.
     */
    private final int KGetList = 0;
    private final int KSaveComment = 1;
    private final int KGetHomeworkRecommend = 2;
    private final int KRecommendHomework = 3;
    private final int KDelComment = 4;
    private final int KPraiseComment = 5;
    /**
     * Prefix that marks attachment links. The text after it is URL-decoded and parsed into a
     * WebAttachment.
     */
    private final String KHomeWorkStart = UrlUtil.getHomeWorkDetail() + "-*-";
    private ParentCommentAdapter mCommentAdapter;
    private TextView mTvTotalCount;
    private LinearLayout mLayoutState;
    private LinearLayout mLayoutReply;
    private EditText mEtContent;
    private KeyboardManager mKeyboardManager;
    private LinearLayout mLayoutNoData;
    private int mCommentType;   //评论 类别
    /**
     * Identifies the comment thread. It is sent with the list, save and child-list requests.
     */
    private String mCommentGUID;
    private int mStepID;
    private int mHomeworkId;
    private ImageView mIvRecommend;
    /**
     * Current recommend state, changed only after the server confirms a toggle.
     */
    private boolean mIsRecommend;
    private ImageView mIvRecommended;
    /**
     * When set, a tap on the recommend icon shows a toast instead of sending a request.
     */
    private boolean mIsExpired;
    private LinearLayout mBottomCommentLayout;
    private LinearLayout mCommentHeaderLayout;
    /**
     * Counts top-level comments and replies together. It is set from the server total on refresh
     * and then adjusted locally: plus 1 for each post, minus 1 plus the child count for each
     * delete.
     */
    private int mTotalCount;
    /**
     * Index of the selected top-level comment, used by replies, deletes, praise and child
     * notifications.
     */
    private int mParentPosition = -1;
    private int mChildPosition = -1;
    /**
     * Adapter row of the tapped item, or -1 when the comment was started from the bottom bar; it
     * decides where to scroll after posting.
     */
    private int mRealPosition = -1;
    /**
     * 1 is a top-level comment, 2 a reply to a top-level comment, 3 a reply to a reply. It picks
     * both the request fields and the response parser.
     */
    private int mReplyLevel = 1;

    @Override
    public int getContentViewId()
    {
        return R.layout.activity_comment_detail;
    }

    @Override
    public void initData()
    {
        // Realm instance tied to this activity's life; it is released in onDestroy.
        mRealm = Realm.getDefaultInstance();
        mUrl = getIntent().getStringExtra("web_url");
        mActivityId = getIntent().getIntExtra("activity_id", 0);
        mActivityName = getIntent().getStringExtra("activity_name");
        mImageUrl = getIntent().getStringExtra("activity_image_url");
        mAuthorName = getIntent().getStringExtra("author_name");

        // Step id and comment type are passed unchanged into every saveComment request.
        mStepID = getIntent().getIntExtra("step_id", 0);
        mCommentType = getIntent().getIntExtra("comment_type", 0);
        mCommentGUID = getIntent().getStringExtra("comment_guid");

        mHomeworkId = getIntent().getIntExtra("homework_id", 0);

        mHeaderMap = new HashMap<>();
        // The token is read once here, so a later token change does not reach the page load.
        mHeaderMap.put("Token", SpUser.getInstance().getString("user_token"));
        mKeyboardManager = new KeyboardManager(this);
    }

    @Override
    public void initTitleBar()
    {
        super.initTitleBar();
        getTitleBar().addTextViewMid("任务详情");

        // Both icons start hidden and are shown only by the recommend-state handler. Only
        // mIvRecommend gets a click listener; mIvRecommended just displays an existing
        // recommendation.
        View view = getLayoutInflater().inflate(R.layout.titlebar_homework_detail_right,null);
        mIvRecommend = view.findViewById(R.id.titlebar_homework_iv_recommend);
        mIvRecommended = view.findViewById(R.id.titlebar_homework_iv_recommended);
        getTitleBar().addViewRight(view,null);
    }

    @Override
    public void findViews()
    {
        super.findViews();
        mLayoutState = findViewById(R.id.comment_detail_layout_state);
        mTvTotalCount = findViewById(R.id.comment_detail_tv_total_count);
        mLayoutReply = findViewById(R.id.comment_detail_layout_reply);
        mEtContent = findViewById(R.id.comment_detail_et_content);
        mBottomCommentLayout = findViewById(R.id.bottom_comment_layout);
    }

    @Override
    public void setViewsValue()
    {
        super.setViewsValue();
        mKeyboardManager.setOnKeyboardListener(this);
        // mWebView is assigned in getHeaderView, which must already have run by this point.
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAppCacheEnabled(true);
        // Pages are always fetched from the network rather than from the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onPageFinished(WebView webView, String s)
            {
                super.onPageFinished(webView, s);
                // Once each page finishes loading, the page's full HTML is passed to a JavaScript
                // object named HTMLOUT.
                mWebView.loadUrl("javascript:HTMLOUT.processHTML(document.documentElement.outerHTML);");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s)
            {
                // Each link goes to the activity method below. Its result of true stops the
                // WebView from navigating by itself.
                return HomeworkDetailActivity.this.shouldOverrideUrlLoading(webView, s);
            }
        });
        mWebView.loadUrl(mUrl, mHeaderMap);

        // 列表滚动时收起键盘
        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any drag or settle of the list hides an open keyboard, which in turn closes the
                // reply row through onKeyboardHide.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    if(isShowKeyboard()) {
                        InputUtil.hideKeyboard(mEtContent);
                    }
                }
            }
        };
        getRecyclerView().addOnScrollListener(scrollListener);

        mIvRecommend.setOnClickListener(this);

        // The state bar opens the input; the save button sends whatever the input holds.
        setOnClickListener(R.id.comment_detail_layout_state);
        setOnClickListener(R.id.comment_detail_tv_save);

        getRecyclerView().addOnScrollListener(scrollListener);
    }

    /**
     * Every branch returns true, so the task page stays in place and each link is routed
     * elsewhere: a watermarked preview, an attachment dialog, or a new web view activity.
     */
    protected boolean shouldOverrideUrlLoading(WebView webView, String url)
    {
        if (url.startsWith("https://previewfile.schoolhost.example/?ssl=1&furl="))
        {
            ActivityUtil.previewAttachmentWithWaterMark(this, url);
            return true;
        }
        // The order matters: preview links are checked first, then the attachment prefix, and
        // everything else falls through to a new web view.
        if (url.startsWith(KHomeWorkStart))  // 附件链接
        {
            url = url.substring(KHomeWorkStart.length());
            // A lone percent sign such as "50%off" becomes "50%25off", so it decodes back to
            // "50%off" instead of making URLDecoder throw for a bad escape.
            url=url.replaceAll("%(?![0-9a-fA-F]{2})", "%25"); // character "%" may have parse exception
            try {
                url = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform must support, so this catch does not run
                // in practice.
                e.printStackTrace();
            }
            WebAttachment webAttachment = JsonParser.parseWebAttachment(url);
            // The folder path and the file name are joined by plain concatenation, so the folder
            // path must end with a separator to give a file inside it.
            String folder = CacheUtil.getAnnouncementPath(getBaseContext(), webAttachment.getAttachmentId());
            File attachmentFile = new File(folder + webAttachment.getName());
            // A name whose canonical path falls outside the folder, such as one beginning with
            // "../", is consumed without opening anything.
            if (!isInsideFolder(new File(folder), attachmentFile)) {
                return true;
            }
            // A cached file is offered for opening at once; otherwise the download dialog starts
            // and reports back through KCodeDownload. mAttachment is set in both cases.
            if( attachmentFile.exists() ){
                mAttachment = webAttachment;
                ActivityUtil.showOpenFileDialog(this, CacheUtil.getAnnouncementPath(getBaseContext(), mAttachment.getAttachmentId()) + mAttachment.getName() );
            }else {
                mAttachment = webAttachment;
                ActivityUtil.openDownloadDialogByWeb(this, webAttachment, KCodeDownload );
            }
            return true;
        } else {
            // Any other link opens in a separate web view under the same title.
            ActivityUtil.startWebViewActivity(this, url, "任务详情",false);
            return true;
        }
    }

    /**
     * Canonical paths resolve "." and ".." segments before comparing. The appended separator stops
     * a folder such as "/a/b" from matching a sibling such as "/a/bc/file".
     */
    private static boolean isInsideFolder(File folder, File file)
    {
        try {
            String folderPath = folder.getCanonicalPath();
            if (!folderPath.endsWith(File.separator)) {
                folderPath = folderPath + File.separator;
            }
            return file.getCanonicalPath().startsWith(folderPath);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside, so the caller ignores the link.
            return false;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed download result is ignored.
        if (resultCode != RESULT_OK) return;
        switch (requestCode)
        {
            case KCodeDownload:
                // The size defaults to 0 when the extra is absent. The file is then opened in an
                // outside app and the download is stored in Realm along with this activity's name,
                // image and author.
                long k_byte = data.getLongExtra("attachment_size", 0);
                IntentUtil.openFileByThird(this, CacheUtil.getAnnouncementPath(getBaseContext(), mAttachment.getAttachmentId()) + mAttachment.getName());
                RealmUtil.saveWebDownload(mRealm, mActivityId, mActivityName, mImageUrl, k_byte, mAuthorName, mAttachment);
                break;
        }
    }

    @Override
    public View getHeaderView()
    {
        // Assigns the WebView, the no-data view and the comment header used by later setup and by
        // the network handlers.
        View view = getLayoutInflater().inflate(R.layout.activity_homework_detail_header, null);
        mWebView = view.findViewById(R.id.homework_detail_header_web);
        mLayoutNoData = view.findViewById(R.id.homework_detail_header_no_data);
        mCommentHeaderLayout = view.findViewById(R.id.comment_header_layout);
        return view;
    }

    @Override
    public View getNoMoreDataView() {
        return Utils.getNoMoreDataView(this);
    }

    @Override
    public void getDataFromNet()
    {
        // Both refresh and load-more start with the recommend-state request, so recommend
        // visibility is re-checked on each load.
        getHomeworkRecommend();
    }

    @Override
    public int getLimit() {
        // Five top-level comments per page.
        return 5;
    }

    @Override
    public MultiTreeRecyclerAdapterEx initAdapter() {
        mCommentAdapter = new ParentCommentAdapter();
        return mCommentAdapter;
    }
    private void getHomeworkRecommend(){
        exeNetworkRequest(KGetHomeworkRecommend, NetworkRequestFactory.getHomeworkRecommend(mHomeworkId,mActivityId));
    }

    private void getCommentList() {
        int parentCommentID = 0;
        // On load-more the last loaded comment's ID goes along with the offset. For example, if
        // five comments are loaded and the last has ID 812, the next request passes 812; a refresh
        // or an empty list passes 0.
        if (!Utils.isEmpty(getData()) && getLoadingType() != SRRecyclerActivityEx.LoadingType.refresh) {
            parentCommentID = getData().get(getData().size() - 1).getCommentID();
        }
        exeNetworkRequest(KGetList, NetworkRequestFactory.getCommentPagedList(mCommentGUID, getLimit(), getOffset(), parentCommentID));
    }

    @Override
    public IListResponse<ParentComment> parseNetworkResponse(int reqCode, String text) {
        // Parses pages of top-level comments for the list request.
        return JsonParser.parseNewCommentList(text);
    }

    @Override
    public Object onNetworkResponse(int reqCode, NetworkResponse response) {
        if( reqCode == KGetHomeworkRecommend) return JsonParser.parseHomeworkRecommend(response.getText());
        if( reqCode == KRecommendHomework) return JsonParser.parseBaseResponse(response.getText());
        // The parser is chosen by mReplyLevel at the moment the response arrives, so the level
        // must still match the one used for the send.
        if(reqCode == KSaveComment) {
            if (mReplyLevel == 1) {
                return JsonParser.parseParentComment(response.getText());
            } else {
                return JsonParser.parseChildComment(response.getText());
            }
        }
        if (reqCode ==  KDelComment) {
            return JsonParser.parseBaseResponse(response.getText());
        }
        if (reqCode ==  KPraiseComment) {
            return JsonParser.parseStringResponse(response.getText());
        }
        // The list request, KGetList, is left to the base class.
        return super.onNetworkResponse(reqCode, response);
    }

    @Override
    public void onNetworkSuccess(int reqCode, Object response)
    {
        if( reqCode == KGetList){
            // The base class merges the page first. The total and the no-data view are updated
            // only on refresh, because load-more does not change the server total.
            super.onNetworkSuccess(reqCode, response);
            if (getLoadingType() == SRRecyclerActivityEx.LoadingType.refresh) {
                mTotalCount = ((ParentCommentListResponse) response).getInstance().getTotal();
                mTvTotalCount.setText("" + mTotalCount);

                if (getData().isEmpty()) {
                    showView(mLayoutNoData);
                } else {
                    goneView(mLayoutNoData);
                }
            }
        } else if (reqCode == KSaveComment) {
            dismissLoadingDialog();
            BaseResponse result = (BaseResponse) response;
            if (result.isSuccess()) {
                InputUtil.hideKeyboardDelay(mEtContent, 100);
                if (mReplyLevel == 1) {
                    HuodongParentCommentResponse commentResponse = (HuodongParentCommentResponse) response;
                    ParentComment parentComment = commentResponse.getInstance().getComment();
                    // A new top-level comment goes to the front of the data, and the list scrolls
                    // to position 1.
                    addItem(0, parentComment);
                    smoothScrollToPosition(1);
                    if (commentResponse.getInstance().isNeedRefresh())
                    {
                        // When the server asks for a refresh, update_huodong_detail is published
                        // so that listeners elsewhere can reload.
                        GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.update_huodong_detail);
                    }
                } else {
                    HuodongChildCommentResponse commentResponse = (HuodongChildCommentResponse) response;
                    ChildComment comment = commentResponse.getInstance().getComment();
                    // The reply is added as the first child of the selected parent and its child
                    // count rises by one. A reply started from the bottom bar scrolls to 1;
                    // otherwise the scroll to mRealPosition + 2 waits 100 ms.
                    getItem(mParentPosition).setChildCount(getItem(mParentPosition).getChildCount() + 1);
                    mCommentAdapter.addChildItem(mParentPosition, 0, comment);
                    if (mRealPosition == -1) {
                        smoothScrollToPosition(1);
                    } else {
                        Handler handler = new Handler();
                        handler.postDelayed(() -> smoothScrollToPosition(mRealPosition + 2), 100);
                    }
                    if (commentResponse.getInstance().isNeedRefresh()) {
                        GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.update_huodong_detail);
                    }
                }

                // Any successful post adds one to the total, whatever its level.
                mTotalCount++;
                mTvTotalCount.setText("" + mTotalCount);
                invalidate();
                if (getData().isEmpty()) {
                    showView(mLayoutNoData);
                } else {
                    goneView(mLayoutNoData);
                }
            } else {
                showToast(result.getErrorMsg());
            }
        } else if (reqCode == KDelComment) {
            BaseResponse result = (BaseResponse) response;
            dismissLoadingDialog();
            if (result.isSuccess()) {
                showToast("删除成功");
                // 总数减去该评论及其所有回复
                mTotalCount = mTotalCount - 1 - getItem(mParentPosition).getChildCount();
                remove(mParentPosition);
                invalidate();
            } else {
                showToast(result.getErrorMsg());
            }

            // The no-data view and the counter are updated even when the delete fails.
            if (getData().isEmpty()) {
                showView(mLayoutNoData);
            } else {
                goneView(mLayoutNoData);
            }
            mTvTotalCount.setText("" + mTotalCount);
        } else if (reqCode == KPraiseComment) {
            dismissLoadingDialog();
            StringResponse result = (StringResponse) response;
            if (result.isSuccess()) {
                // A successful praise is applied locally, adding one to the count and setting the
                // flag, with no reload.
                ParentComment item = getItem(mParentPosition);
                item.setPraiseNumber(item.getPraiseNumber() + 1);
                item.setPraiseFlag(true);
                showToast("点赞成功");
                invalidate();
            } else {
                showToast(result.getErrorMsg());
            }
        } else if (reqCode == KRecommendHomework) {
            BaseResponse response_tmp = (BaseResponse) response;
            if (response_tmp.isSuccess()) {
                // The request asked for the opposite of the current state, so success flips the
                // stored flag and the icon.
                mIsRecommend = !mIsRecommend;
                mIvRecommend.setSelected(mIsRecommend);
                if(mIsRecommend) showToast("推荐任务成功");
                else showToast("取消推荐任务成功");
            } else {
                showToast(response_tmp.getErrorMsg());
            }
        } else {
            // Handles the recommend-state request. The toggle icon appears only when recommending
            // is allowed and the audit has passed. When recommending is not allowed, the static
            // icon appears only if the homework is already recommended.
            HomeworkRecommendResponse response_tmp = (HomeworkRecommendResponse) response;
            if (response_tmp.isSuccess()) {
                HomeworkRecommend hr = response_tmp.getInstance();
                mIsRecommend = hr.isRecommend();
                mIsExpired = hr.isExpired();
                if( hr.isCanRecommend() ){
                    if( hr.isAuditPass() ) {
                        showView(mIvRecommend);
                        mIvRecommend.setSelected(mIsRecommend);
                    }
                }else {
                    if( mIsRecommend ) showView(mIvRecommended);
                }
                // With commenting open, the comment UI is shown and the list is fetched. Otherwise
                // refreshing ends at once and the comment UI stays hidden.
                if( hr.isCommentState() ) {
                    showView(mBottomCommentLayout);
                    showView(mCommentHeaderLayout);
                    getCommentList();
                } else {
                    finishRefreshing(true);
                    goneView(mBottomCommentLayout);
                    goneView(mCommentHeaderLayout);
                }
            }
        }
    }

    @Override
    public void onNetworkError(int requestCode, NetError error)
    {
        // Only post, delete and praise get their own toast and a dismissed dialog; other failures
        // go to the base class.
        if (requestCode == KSaveComment) {
            showToast("发表失败");
            dismissLoadingDialog();
        } else if (requestCode == KDelComment) {
            showToast("删除失败");
            dismissLoadingDialog();
        } else if (requestCode == KPraiseComment) {
            showToast("点赞失败，请稍后再试");
            dismissLoadingDialog();
        } else super.onNetworkError(requestCode, error);
    }

    @Override
    public void onAdapterClick(int realPosition, View view) {
        switch (view.getId()) {
            // Opens the child-comment screen for the row's parent. mParentPosition and
            // mRealPosition are kept for the add_child_comment notification that may come back.
            case R.id.item_comment_layout_more:
            case R.id.item_comment_view_bottom:
                mRealPosition = realPosition;

                ChildComment childComment = mCommentAdapter.getChildItem(realPosition);
                mParentPosition = childComment.getParentPosition();
                ParentComment parentComment = getItem(mParentPosition);
                ActivityUtil.startChildCommentList(HomeworkDetailActivity.this, parentComment, mCommentGUID,mActivityId,3, mStepID);
                break;
            case R.id.item_comment_iv_logo: //点击用户头像
                ActivityUtil.checkUserRoleLevel(HomeworkDetailActivity.this, getRealItem(realPosition).getCommentUserID());
                break;
            case R.id.item_comment_iv_del:
                // Index 2 is the second button, the confirm button.
                GlobalDialog dialog = DialogUtil.getDoubleButtonDialog(this, "提示", "确定删除吗？", "取消", "确定");
                dialog.setOnDialogClickListener(index -> {
                    if (index == 2) {
                        // The parent position is found when the user confirms, not when the dialog
                        // opens.
                        mParentPosition = getRealItem(realPosition).getParentPosition();
                        ParentComment parentComment3 = getItem(mParentPosition);
                        exeNetworkRequest(KDelComment, NetworkRequestFactory.delComment(parentComment3.getCommentID()));
                    }
                });
                dialog.show();
                break;
            case R.id.item_comment_iv_praise:
                // Only the parent comment of the tapped row is praised.
                mParentPosition = getRealItem(realPosition).getParentPosition();
                showLoadingDialog();
                exeNetworkRequest(KPraiseComment, NetworkRequestFactory.praiseComment(getItem(mParentPosition).getCommentID()));
                break;
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_homework_iv_recommend:
                if( mIsExpired ){
                    showToast("活动已经过期");
                    break;
                }
                // Sends 1 to recommend and 0 to cancel, always the opposite of the current state.
                int isRecommend= !mIsRecommend ? 1:0;
                exeNetworkRequest(KRecommendHomework,NetworkRequestFactory.recommendHomework(mActivityId,mHomeworkId,isRecommend));
                break;
            case R.id.comment_detail_layout_state: //写评论：隐藏layoutState，显示输入框和键盘
                if(UserInfoUtil.isNewestTerm()) { //只有在最新学期才能点评论
                    // A new top-level comment clears any earlier reply target before the input
                    // opens.
                    mRealPosition = -1;
                    mReplyLevel = 1;
                    showInput();
                }else {
                    showToast(R.string.history_term_not_support_comment);
                }
                break;
            case R.id.comment_detail_tv_save:   //发布评论
                if(! UserInfoUtil.isNewestTerm()) {//只有在最新学期才能点评论
                    showToast(R.string.history_term_not_support_comment);
                    break;
                }
                // Input that is only whitespace is rejected after trimming.
                String content = mEtContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("您还没有输入内容");
                    break;
                }
                showLoadingDialog();
                // A reply to a top-level comment sends the parent's ID as both ID fields. A reply
                // to a reply sends the child's ID and the child's relation ID.
                if (mReplyLevel == 1) { //一级评论
                    sendComment(mCommentGUID, 0, 0, content, mActivityId, mStepID);
                } else if (mReplyLevel == 2) {//二级评论，回复一级评论
                    ParentComment parentComment = getItem(mParentPosition);
                    sendComment(mCommentGUID, parentComment.getCommentID(), parentComment.getCommentID(), content, mActivityId, mStepID);
                } else {//三级评论，回复二级评论
                    ChildComment childComment = getChildItem(mParentPosition, mChildPosition);
                    sendComment(mCommentGUID, childComment.getCommentID(), childComment.getRelationID(), content, mActivityId, mStepID);
                }
                break;
        }
    }
    private void showInput()
    {
        // Swaps the placeholder bar for the input row, then focuses the field and opens the
        // keyboard.
        goneView(mLayoutState);
        showView(mLayoutReply);
        mEtContent.setFocusable(true);
        mEtContent.setFocusableInTouchMode(true);
        mEtContent.requestFocus();
        InputUtil.showKeyboard(mEtContent);
    }

    @Override
    public void onParentItemClick(View view, int realPosition, int parentPosition) {
        // Sets the target for a second-level reply and names its author in the hint.
        mRealPosition = realPosition;
        mParentPosition = parentPosition;
        mReplyLevel = 2;
        ParentComment parentComment = getItem(parentPosition);
        mEtContent.setHint("回复" + parentComment.getCommentRealName());
        showInput();
    }

    @Override
    public void onChildItemClick(View view, int realPosition, int parentPosition, int childPosition) {
        // Sets the target for a third-level reply through both the parent and child indexes.
        mRealPosition = realPosition;
        mParentPosition = parentPosition;
        mChildPosition = childPosition;
        mReplyLevel = 3;
        ChildComment childComment = getChildItem(parentPosition, childPosition);
        mEtContent.setHint("回复" + childComment.getCommentRealName());
        showInput();
    }

    @Override
    public void onKeyboardHide(int keyboardHeight) {
        super.onKeyboardHide(keyboardHeight);
        // Hiding the keyboard closes the input, clears the text and hint, and resets
        // mRealPosition. mReplyLevel and the parent and child indexes stay until the next
        // selection.
        goneView(mLayoutReply);
        showView(mLayoutState);
        mRealPosition = -1;

        mEtContent.setText("");
        mEtContent.setHint("请输入评论内容");
    }
    private void sendComment(String pageGUID, int committed, int relationID, String content, int activityId, int activityStepID)
    {
        // The first argument is always 0, and the current mReplyLevel is sent with every comment.
        exeNetworkRequest(KSaveComment, NetworkRequestFactory.saveComment(0, pageGUID, committed, relationID, content, activityId, mCommentType, activityStepID,mReplyLevel));
    }

    @Override
    public void finish() {
        super.finish();
        // Hides the keyboard as the screen closes.
        InputUtil.hideKeyboard(mEtContent);
    }
    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object obj)
    {
        super.onGlobalNotify(type, obj);
        switch (type) {
            // A reload goes through getDataFromNet, so it starts again from the recommend-state
            // request.
            case refresh_parent_comment_list:
                refresh();
                break;
            case add_child_comment:
                ChildComment childComment = (ChildComment) obj;
                // Adds a reply posted on the child-comment screen under the parent stored by
                // onAdapterClick, then raises that parent's child count and the total.
                mCommentAdapter.addChildItem(mParentPosition, 0, childComment);
                smoothScrollToPosition(mRealPosition + 1);
                invalidate();

                getItem(mParentPosition).setChildCount(getItem(mParentPosition).getChildCount() + 1);
                mTotalCount++;
                mTvTotalCount.setText("" + mTotalCount);
                break;
            case update_parent_comment_praise:
                // Praise done elsewhere is applied to the parent at mParentPosition.
                ParentComment parentComment = getItem(mParentPosition);
                parentComment.setPraiseNumber(parentComment.getPraiseNumber() + 1);
                parentComment.setPraiseFlag(true);
                invalidate();
                break;
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Closes the Realm opened in initData, destroys the WebView and removes every view from
        // the window.
        mRealm.close();
        if (mWebView != null)
        {
            mWebView.destroy();
        }
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
    }
}
