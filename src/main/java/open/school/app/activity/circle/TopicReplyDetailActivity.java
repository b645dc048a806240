/*
 * Shows one comment on a topic together with its child replies, and lets the user reply, report or
 * delete. The comment arrives in the "item" extra and is drawn as a list header, while the
 * children are loaded over the network into the recycler list. The more icons on the header and on
 * each child record which reply was targeted in mCurrentReplyId and mPosition, then open
 * ReportTopicActivity. Its result picks a report or delete request, whose response updates the
 * list. On finish, a GlobalNotifier event tells other screens what changed.
 */
package open.school.app.activity.circle;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.activity.list.SRRecyclerActivityEx;
import lib.self.ex.response.IListResponse;
import lib.self.fresco.NetworkImageView;
import lib.self.fresco.renderer.CircleRenderer;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.util.keyboard.KeyboardManager;
import lib.self.util.keyboard.OnKeyboardListener;
import lib.self.utils.InputUtil;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.base.BaseSRRecyclerActivity;
import open.school.app.activity.popup.ReportTopicActivity;
import open.school.app.adapter.circle.TopicReplyChildAdapter;
import open.school.app.bean.circle.ReplyChild;
import open.school.app.bean.circle.TopicReply;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.BaseResponse;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.circle.TopicReplyChildrenResponse;
import open.school.app.network.response.circle.TopicReplyResponse;
import open.school.app.sp.SpUser;
import open.school.app.utils.CircleTimeUtil;
import open.school.app.utils.UserInfoUtil;

/**
 * 评论详情
 */
public class TopicReplyDetailActivity extends BaseSRRecyclerActivity<ReplyChild> implements OnKeyboardListener{

    /**
     * Request code for ReportTopicActivity; it lives apart from the network request codes below,
     * so sharing the value 1 with kReplyTopic does not clash.
     */
    private static final int KCodeHandle = 1;

    /**
     * Network request codes, passed to exeNetworkRequest and switched on in onNetworkSuccess; any
     * code not matched there is handled as the list load.
     */
    private final int KGetList = 0;
    private final int kReplyTopic = 1;
    private final int KDelReplyChild = 2;
    private final int KReportReply = 3;
    private final int KDelReply = 4;

    // 评论
    private NetworkImageView mIvLogo;
    private TextView mTvName;
    private ImageView mIvMore;
    private TextView mTvContent;
    private TextView mTvCreateTime;

    private LinearLayout mLayoutReplyTip;
    private LinearLayout mLayoutReply;
    private EditText mEtContent;
    /**
     * Reports the keyboard showing and hiding to this activity, which drives the swap between the
     * reply tip bar and the input bar.
     */
    private KeyboardManager mKeyboardManager;

    private LinearLayout mLayoutNoData;
    // 当前参与者id
    private String mRepliedUserID = "";
    // 当前参与者名字
    private String mRepliedUserName = "";
    // 评论等级
    private int mReplyLevel = 2;

    private String mTopicId;
    /**
     * Id of the reply chosen from a more icon; onActivityResult only reads it for the report
     * request on the header comment.
     */
    private int mCurrentReplyId;
    private TopicReply mTopicReply;
    /**
     * Starts at 0 and is replaced by the time stamp from each list response, so the next page
     * request carries it.
     */
    private long mTimeStamp;
    // 是否刷新话题
    private boolean mChangeData;
    // 是否删除这个回复
    private boolean mDelThisReply;
    // 0-举报  其他-删除
    private int mHandleType;
    // 操作的子回复位置, -1 表示当前评论
    private int mPosition;

    @Override
    public int getContentViewId() {
        return R.layout.activity_reply_detail;
    }

    @Override
    public void initData() {
        // The comment shown in the header; every request and the header text read it, so the
        // activity expects this extra to be present.
        mTopicReply = (TopicReply) getIntent().getSerializableExtra("item");
        mTopicId = getIntent().getStringExtra("topic_id");
        mKeyboardManager = new KeyboardManager(this);
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(R.string.comment_detail);
    }

    @Override
    public void findViews() {
        super.findViews();
        mLayoutReplyTip = findViewById(R.id.reply_detail_layout_reply_tip);
        mLayoutReply = findViewById(R.id.reply_detail_layout_reply);
        mEtContent = findViewById(R.id.reply_detail_et_content);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        hideHeaderView();
        // setHeader and the click listener on mIvMore use views that getHeaderView assigns, so the
        // header must already be inflated here.
        setHeader();
        mKeyboardManager.setOnKeyboardListener(this);
        mIvMore.setOnClickListener(this);
        setOnClickListener(R.id.reply_detail_layout_reply_tip, R.id.reply_detail_tv_reply);
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any drag or fling closes an open keyboard, and that fires onKeyboardHide, which
                // resets the reply target.
                if(newState != RecyclerView.SCROLL_STATE_IDLE){
                    if(isShowKeyboard()) InputUtil.hideKeyboard(mEtContent);
                }
            }
        });
    }

    @Override
    public void onAdapterClick(int position, View view) {
        // Only the more icon inside a child item is handled here; taps elsewhere on the row reach
        // onItemClick.
        if(view.getId() == R.id.item_reply_child_iv_more) {
            InputUtil.hideKeyboard(mEtContent);
            mPosition = position;
            ReplyChild replyChild = getItem(position);
            mCurrentReplyId = replyChild.getReplyID();
            Intent intent = new Intent(this, ReportTopicActivity.class);
            // A "type" of 1 tells ReportTopicActivity that delete may be offered; without it the
            // extra is absent.
            if (replyChild.isCanDelete()) {
                intent.putExtra("type", 1);
            }
            startActivityForResult(intent, KCodeHandle);
        }
    }

    @Override
    public View getHeaderView() {
        View view = getLayoutInflater().inflate(R.layout.activity_reply_detail_header, null);
        mIvLogo = view.findViewById(R.id.reply_detail_iv_logo);
        mTvName = view.findViewById(R.id.reply_detail_tv_name);
        mIvMore = view.findViewById(R.id.reply_detail_iv_more);
        mTvContent = view.findViewById(R.id.reply_detail_tv_content);
        mTvCreateTime = view.findViewById(R.id.reply_detail_tv_create_time);
        mLayoutNoData = view.findViewById(R.id.reply_detail_layout_no_data);
        return view;
    }

    @Override
    public void getDataFromNet() {
        // Uses the reply id of the header comment together with the paging values and the last
        // server time stamp.
        exeNetworkRequest(KGetList, NetworkRequestFactory.getReplyChildren(mTopicReply.getReplyID(),
                getLimit(), getOffset(), mTimeStamp));
    }

    private void setHeader(){
        mIvLogo.load(mTopicReply.getReplyUserLogo(), R.mipmap.ic_avatar_default, new CircleRenderer());
        mTvName.setText(mTopicReply.getReplyUserName());
        mTvContent.setText(mTopicReply.getReplyContent());
        mTvCreateTime.setText(CircleTimeUtil.getTimeText(mTopicReply.getCreateTimeStamp()));
    }

    @Override
    public void onItemClick(View view, int position) {
        ReplyChild replyChild = (ReplyChild) getItem(position);
        // Replying to yourself falls back to a plain level 2 reply. For example, when the current
        // user taps a child written by someone else with the name X, the level becomes 3, that
        // author's id and name are stored, and the hint reads "回复X:".
        if(SpUser.getInstance().getString("user_id").equals(replyChild.getReplyUserID())){
            mReplyLevel = 2;
            mRepliedUserID = "";
            mRepliedUserName = "";
            mEtContent.setText("");
            mEtContent.setHint("开始输入");
        }else {
            mReplyLevel = 3;
            mRepliedUserID = replyChild.getReplyUserID();
            mRepliedUserName = replyChild.getReplyUserName();
            mEtContent.setHint("回复" + replyChild.getReplyUserName() + ":");
        }
        // Both branches end by swapping the tip bar for the input bar and forcing focus so the
        // soft keyboard opens on the field.
        showView(mLayoutReply);
        goneView(mLayoutReplyTip);
        mEtContent.setFocusable(true);
        mEtContent.setFocusableInTouchMode(true);
        mEtContent.requestFocus();
        InputUtil.showKeyboard(mEtContent);
    }

    @Override
    public IListResponse<ReplyChild> parseNetworkResponse(int requestCode, String text) {
        return JsonParser.parseTopicReplyChildren(text);
    }

    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse response) {
        // Only the list load goes through the base parsing, which uses parseNetworkResponse.
        // Reply, report and delete responses are all parsed by parseTopicReply, then cast to
        // TopicReplyResponse or BaseResponse in onNetworkSuccess.
        if(requestCode == KGetList) return super.onNetworkResponse(requestCode, response);
        else{
            return JsonParser.parseTopicReply(response.getText());
        }
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object result) {
        dismissLoadingDialog();
        // Runs for every request code before branching, so it sees the result of every request.
        UserInfoUtil.loginByError(result);
        if(requestCode == kReplyTopic){
            TopicReplyResponse response = (TopicReplyResponse) result;
            if(response.isSuccess()){
                mChangeData = true;
                // The new reply goes in at position 0, at the top of the list, and mChangeData
                // makes finish ask the topic detail to refresh.
                addItem(0, (ReplyChild) response.getInstance());
                invalidate();
                goneView(mLayoutNoData);
                showToast("回复成功");
                mEtContent.setText("");
                mEtContent.setHint("开始输入");
            }
        }else if(requestCode == KDelReplyChild){
            BaseResponse response = (BaseResponse) result;
            if(response.isSuccess()) {
                mChangeData = true;
                showToast("删除成功");
                // mPosition still holds the index recorded when the child's more icon was tapped;
                // removing the last child shows the empty-state layout again.
                remove(mPosition);
                if(getData().isEmpty()) showView(mLayoutNoData);
                invalidate();
            }
        }else if(requestCode == KReportReply){
            BaseResponse response = (BaseResponse) result;
            if(response.isSuccess()){
                showToast("已收到您的举报，我们会尽快处理！");
            } else{
                showToast(response.getErrorMsg());
            }
        }else if(requestCode == KDelReply){
            BaseResponse response = (BaseResponse) result;
            if(response.isSuccess()){
                mDelThisReply = true;
                showToast("删除成功");
                // Deleting the header comment closes the screen, and finish then publishes
                // delete_topic_reply.
                finish();
            }
        }else{
            super.onNetworkSuccess(requestCode, result);
            TopicReplyChildrenResponse response = (TopicReplyChildrenResponse) result;
            mTimeStamp = response.getInstance().getTimeStamp();
            showHeaderView();
            // The empty-state layout is only updated on a refresh, so an empty later page does not
            // hide children already shown.
            if(getLoadingType() == SRRecyclerActivityEx.LoadingType.refresh) {
                if(response.getData() == null || response.getData().isEmpty()) showView(mLayoutNoData);
                else goneView(mLayoutNoData);
            }
        }
    }

    @Override
    public void onNetworkError(int requestCode, NetError error) {
        super.onNetworkError(requestCode, error);
        dismissLoadingDialog();
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new TopicReplyChildAdapter();
    }

    @Override
    public void updateOffset() {
        // Moves the offset by one per load, not by getLimit().
        mOffset ++;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.reply_detail_iv_more:
                InputUtil.hideKeyboard(mEtContent);
                mCurrentReplyId = mTopicReply.getReplyID();
                // -1 marks the header comment as the target, so onActivityResult sends KDelReply
                // or reports mCurrentReplyId instead of reading a list item.
                mPosition = -1;
                Intent intent = new Intent(this, ReportTopicActivity.class);
                if(mTopicReply.isCanDelete()) intent.putExtra("type", 1);
                startActivityForResult(intent, KCodeHandle);
                break;
            case R.id.reply_detail_layout_reply_tip:
                mEtContent.setFocusable(true);
                mEtContent.setFocusableInTouchMode(true);
                mEtContent.requestFocus();
                InputUtil.showKeyboard(mEtContent);
                showView(mLayoutReply);
                goneView(mLayoutReplyTip);
                break;
            case R.id.reply_detail_tv_reply:
                // Input is trimmed first, so text made only of spaces is treated as empty and no
                // request is sent.
                String content = mEtContent.getText().toString().trim();
                if(TextUtils.isEmpty(content)) {
                    showToast("您输入的内容为空");
                    return;
                }
                InputUtil.hideKeyboard(mEtContent);
                // Uses the level and target set by onItemClick, or level 2 with an empty target
                // after the keyboard last hid.
                exeNetworkRequest(kReplyTopic, NetworkRequestFactory.replyTopic(mTopicId, content,
                        mReplyLevel, mTopicReply.getReplyID(), mRepliedUserID, mRepliedUserName));
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        // A deleted comment takes precedence: only one event is published, and
        // refresh_topic_detail is sent only when children changed and the comment itself was not
        // deleted.
        if(mDelThisReply) GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.delete_topic_reply);
        else if(mChangeData) GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.refresh_topic_detail);
        super.finish();
        // Runs after super.finish(), so the keyboard is also closed once the activity is
        // finishing.
        InputUtil.hideKeyboard(mEtContent);
    }

    @Override
    public void onKeyboardHide(int keyboardHeight) {
        super.onKeyboardHide(keyboardHeight);
        // Hiding the keyboard clears the text and turns any pending targeted reply back into a
        // level 2 reply, so a reply target never outlives the keyboard session.
        mReplyLevel = 2;
        mRepliedUserID = "";
        mEtContent.setText("");
        mEtContent.setHint("开始输入");
        showView(mLayoutReplyTip);
        goneView(mLayoutReply);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or backed-out picker does nothing, so mPosition keeps its last value until
        // the next more tap.
        if(resultCode != RESULT_OK) return;
        mHandleType = data.getIntExtra("type", 0);
        // A "type" of 0, or no extra at all, means report; any other value means delete.
        if(mHandleType == 0){
            if(mPosition < 0) {
                showLoadingDialog();
                exeNetworkRequest(KReportReply, NetworkRequestFactory.reportReply(mCurrentReplyId));
            }else {
                showLoadingDialog();
                // Reads the child's id from the list again at mPosition rather than using
                // mCurrentReplyId, which holds the same id when set from onAdapterClick.
                exeNetworkRequest(KReportReply, NetworkRequestFactory.reportReply(((ReplyChild) getData().get(mPosition)).getReplyID()));
            }
        }else{
            if(mPosition < 0) {
                showLoadingDialog();
                exeNetworkRequest(KDelReply, NetworkRequestFactory.delReply(mTopicReply.getReplyID()));
            }else{
                showLoadingDialog();
                // Deleting a child reuses delReply but with KDelReplyChild, so success removes
                // only that row and leaves the screen open.
                exeNetworkRequest(KDelReplyChild, NetworkRequestFactory.delReply(((ReplyChild) getData().get(mPosition)).getReplyID()));
            }

        }
    }

    @Override
    public int getLimit() {
        // 10000 per request, large enough that a single load brings back nearly every child reply.
        return 10000;
    }
}
