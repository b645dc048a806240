/*
 * Shows one circle topic with its paged replies: the topic is drawn into a list header, and the
 * replies fill the recycler list below it. Loading starts in getDataFromNet. Its KGetList response
 * feeds the base list and also replaces mTopic and mTimeStamp, after which updateHeaderInfo
 * redraws the header. Report and delete go through ReportTopicActivity: mPosition records the
 * target (-1 for the topic, otherwise a reply index) before that screen opens, and
 * onActivityResult reads it back to pick the request. Like, reply and delete results adjust the
 * mTopic counts locally and set mChangedData, which finish uses to return the new counts to the
 * caller.
 */
package open.school.app.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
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
import open.school.app.adapter.circle.TopicReplyAdapter;
import open.school.app.bean.NetPhotoInfo;
import open.school.app.bean.circle.Topic;
import open.school.app.bean.circle.TopicReply;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.BaseResponse;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.circle.TopicDetailResponse;
import open.school.app.network.response.circle.TopicReplyResponse;
import open.school.app.utils.CircleTimeUtil;
import open.school.app.views.MultiImageViewsLayout;

/**
 * 主题详情界面
 */
public class TopicDetailActivity extends BaseSRRecyclerActivity<TopicReply> implements OnKeyboardListener {
    /**
     * Request code passed to startActivityForResult when opening ReportTopicActivity for either
     * the topic or a reply.
     */
    private static final int KCodeHandle = 1;
    /**
     * Request ids given to exeNetworkRequest; each comes back as what in onNetworkResponse,
     * onNetworkSuccess and onNetworkError, so those callbacks can tell the calls apart.
     */
    private final int KGetList = 0x0;
    private final int KReportTopic = 0x1;            // 举报主题
    private final int KDelTopic = 0x2;               // 删除主题
    private final int KSupportTopic = 0x3;           // 点赞主题
    private final int KReplyTopic = 0x4;             // 回复主题
    private final int KDelReply = 0x5;               // 删除评论
    private final int KReportReply = 0x6;            // 举报评论
    private String mTopicId;                         // 圈子主题id
    /**
     * Starts at 0, is overwritten by each successful detail response, and is sent with the next
     * detail request.
     */
    private long mTimeStamp;                         // 服务器时间戳
    /**
     * Stays null until the first successful KGetList response, so the header clicks and the count
     * updates depend on that load having finished.
     */
    private Topic mTopic;
    private NetworkImageView mIvLogo;                // 头像
    private TextView mTvName;                        // 姓名
    private ImageView mIvOfficial;                   // 官方标识
    private ImageView mIvExcellent;                  // 精
    private ImageView mIvMore;                       // 更多
    private TextView mTvContent;                     // 内容
    private MultiImageViewsLayout mLayoutImages;     // 图片
    private TextView mTvCreateTime;                  // 时间
    private LinearLayout mLayoutSupport;             // 点赞布局
    private ImageView mIvSupport;                    // 点赞图标
    private TextView mTvSupportCount;                // 赞
    private LinearLayout mLayoutReplyCount;          // 评论布局
    private TextView mTvReplyCount;                  // 评论数量
    private LinearLayout mLayoutReplyTip;            // 回复tip
    private LinearLayout mLayoutReply;               // 回复
    private EditText mEtContent;                     // 回复内容
    private LinearLayout mLayoutNoData;
    /**
     * Holds -1 when the topic itself is the report or delete target, otherwise the adapter index
     * of the reply last clicked. It is read back in onActivityResult, in the KDelReply success
     * branch and by the delete_topic_reply notification.
     */
    private int mPosition;
    /**
     * Action chosen in ReportTopicActivity: 0 means report, and any other value is treated as
     * delete.
     */
    private int mHandleType;
    private KeyboardManager mKeyboardManager;
    /**
     * Set by every like, reply, delete or refresh that changes the topic; finish returns a result
     * only when it is true.
     */
    private boolean mChangedData;


    /**
     * Comes from the intent and defaults to true. When false, the comment count and both comment
     * layouts are hidden and the reply list is not filled.
     */
    private boolean mIsCommentState = true;
    private LinearLayout mBottomCommentLayout;
    private LinearLayout mCenterCommentLayout;

    @Override
    public void initData() {
        // The topic id comes from the caller and is used by every request on this screen.
        mTopicId = getIntent().getStringExtra("topic_id");
        mIsCommentState = getIntent().getBooleanExtra("is_comment_state", true);
        // Its keyboard listener is registered in setViewsValue, which leads to onKeyboardHide.
        mKeyboardManager = new KeyboardManager(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_topic_detail;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("动态详情");
    }

    @Override
    public void findViews() {
        super.findViews();
        mLayoutReplyTip = findViewById(R.id.topic_detail_layout_reply_tip);
        mLayoutReply = findViewById(R.id.topic_detail_layout_reply);
        mEtContent = findViewById(R.id.topic_detail_et_content);

        mBottomCommentLayout = findViewById(R.id.bottom_comment_layout);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        mKeyboardManager.setOnKeyboardListener(this);
        // The header stays hidden until the first KGetList success calls showHeaderView. mIvMore,
        // mLayoutReplyCount and mLayoutSupport are assigned in getHeaderView, so the lines below
        // rely on the header having been inflated first.
        hideHeaderView();
        mIvMore.setOnClickListener(this);
        mLayoutReplyCount.setOnClickListener(this);
        mLayoutSupport.setOnClickListener(this);
        // The reply tip bar and the send button share the onClick switch below.
        setOnClickListener(R.id.topic_detail_layout_reply_tip, R.id.topic_detail_tv_reply);

        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any drag or fling of the reply list closes an open keyboard.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    // 如果键盘显示了，则要隐藏
                    if (isShowKeyboard()) {
                        InputUtil.hideKeyboard(mEtContent);
                    }
                }
            }
        });
    }

    @Override
    public void getDataFromNet() {
        // Limit and offset come from the paging base class; the timestamp is the one from the
        // previous detail response, or 0 on the first load.
        exeNetworkRequest(KGetList, NetworkRequestFactory.getTopicDetail(mTopicId, getLimit(),
                getOffset(), mTimeStamp));
    }

    @Override
    public View getHeaderView() {
        // Inflated without a parent. Every header field is assigned here, and mCenterCommentLayout
        // lives in the header while mBottomCommentLayout lives in the activity layout.
        View headerView = getLayoutInflater().inflate(R.layout.activity_topic_detail_header, null);
        mIvLogo = headerView.findViewById(R.id.topic_detail_iv_logo);
        mTvName = headerView.findViewById(R.id.topic_detail_tv_name);
        mIvOfficial = headerView.findViewById(R.id.topic_detail_iv_official);
        mIvExcellent = headerView.findViewById(R.id.topic_detail_iv_excellent);
        mIvMore = headerView.findViewById(R.id.topic_detail_iv_more);
        mTvContent = headerView.findViewById(R.id.topic_detail_tv_content);
        mLayoutImages = headerView.findViewById(R.id.topic_detail_layout_images);
        mTvCreateTime = headerView.findViewById(R.id.topic_detail_tv_create_time);
        mLayoutSupport = headerView.findViewById(R.id.topic_detail_layout_support);
        mIvSupport = headerView.findViewById(R.id.topic_detail_iv_support);
        mTvSupportCount = headerView.findViewById(R.id.topic_detail_tv_support_count);
        mLayoutReplyCount = headerView.findViewById(R.id.topic_detail_layout_reply_count);
        mTvReplyCount = headerView.findViewById(R.id.topic_detail_tv_reply_count);
        mLayoutNoData = headerView.findViewById(R.id.topic_detail_layout_no_data);

        mCenterCommentLayout = headerView.findViewById(R.id.comment_center_layout);
        return headerView;
    }


    /**
     * Redraws every header widget from mTopic and is called after each successful detail load, so
     * mTopic must be non-null. The comment layouts follow mIsCommentState, and the badges and the
     * content text are shown or gone depending on the topic.
     */
    public void updateHeaderInfo() {

        if (mIsCommentState) {
            showView(mLayoutReplyCount);
            showView(mCenterCommentLayout);
            showView(mBottomCommentLayout);
        } else {
            goneView(mLayoutReplyCount);
            goneView(mCenterCommentLayout);
            goneView(mBottomCommentLayout);
        }

        // 头像
        mIvLogo.load(mTopic.getPublisherLogo(), R.mipmap.ic_avatar_default, new CircleRenderer());

        // 姓名
        mTvName.setText(mTopic.getPublisherName());

        // 官方图标
        if (mTopic.isOfficial()) {
            showView(mIvOfficial);
        } else {
            goneView(mIvOfficial);
        }

        // 精
        if (mTopic.isExcellent()) {
            showView(mIvExcellent);
        } else {
            goneView(mIvExcellent);
        }

        // 内容
        String content = mTopic.getContent();
        if (TextUtils.isEmpty(content)) {
            goneView(mTvContent);
        } else {
            showView(mTvContent);
            mTvContent.setText(content);
        }

        // 图片
        if (mTopic.getPicUrlList() != null && !mTopic.getPicUrlList().isEmpty()) {
            showView(mLayoutImages);
            ArrayList<NetPhotoInfo> arrayList = new ArrayList<NetPhotoInfo>();

            //  根据不同个数的图片显示不同的大小
            String suffix = mTopic.getPicUrlList().size() == 1 ? "?x-oss-process=image/resize,w_400"
                    : "?x-oss-process=image/resize,w_200";
            for (int i = 0; i < mTopic.getPicUrlList().size(); i++) {
                NetPhotoInfo info = new NetPhotoInfo();
                info.url = mTopic.getPicUrlList().get(i) + suffix;
                arrayList.add(info);
            }
            mLayoutImages.setList(arrayList);

            // 查看大图
            mLayoutImages.setOnItemClickListener((v, position) -> {
                Intent intent = new Intent(this, PreviewTopicImagesActivity.class);
                intent.putExtra("choose_photos", mTopic.getPicUrlList());
                intent.putExtra("position", position);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.startActivity(intent);
            });
        } else {
            goneView(mLayoutImages);
        }

        // 时间
        long createTimeStamp = mTopic.getCreateTimeStamp();

        // CircleTimeUtil turns the creation timestamp into the displayed time text.
        mTvCreateTime.setText(CircleTimeUtil.getTimeText(createTimeStamp));

        // 点赞图标
        int resId = mTopic.isSupport() ? R.mipmap.ic_support_s : R.mipmap.ic_support_n;
        mIvSupport.setImageResource(resId);

        // 点赞数量
        updateSupportCount();

        // 评论数量
        updateReplyCount();
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new TopicReplyAdapter();
    }

    @Override
    public IListResponse<TopicReply> parseNetworkResponse(int what, String text) {
        return JsonParser.parseTopicDetail(text);
    }

    @Override
    public Object onNetworkResponse(int what, NetworkResponse response) {
        // Parsing depends on the request. KGetList goes through the base class, which uses
        // parseNetworkResponse, KReplyTopic becomes a TopicReplyResponse, and every other request
        // becomes a BaseResponse.
        if (what == KGetList) {
            return super.onNetworkResponse(what, response);
        } else if (what == KReplyTopic) {
            return JsonParser.parseTopicReply(response.getText());
        }
        return JsonParser.parseBaseResponse(response.getText());
    }

    @Override
    public void onNetworkSuccess(int what, Object result) {
        // The loading dialog is dismissed for every successful request, whatever its id.
        dismissLoadingDialog();
        // 获取主题详情
        if (what == KGetList) {
            // Without comment state the base list handling is skipped and only the refresh
            // indicator is stopped, so no replies are added.
            if (mIsCommentState) {
                super.onNetworkSuccess(what, result);
            } else {
                finishRefreshing(true);
            }

            TopicDetailResponse response = (TopicDetailResponse) result;
            showHeaderView();
            if (response.isSuccess()) {
                // The no-data view shows when the reply data is null, or when it is empty while
                // comments are enabled.
                if (response.getData() == null || (response.getData().isEmpty() && mIsCommentState)) {
                    showView(mLayoutNoData);
                } else {
                    goneView(mLayoutNoData);
                }
                // The topic and timestamp are replaced on every detail response, including page
                // loads, and only when the response reports success.
                mTopic = response.getInstance().getData().getTopic();
                mTimeStamp = response.getInstance().getTimeStamp();
                updateHeaderInfo();
            }
        } else if (what == KReportTopic || what == KReportReply) {
            // 举报主题/评论
            showToast("已收到您的举报，我们会尽快处理！");
        } else if (what == KDelTopic) {
            // 删除主题
            showToast("删除成功");
            // After the toast, waits 1000 ms, then publishes refresh_topic_list and closes the
            // screen.
            new Handler().postDelayed(() -> {
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.refresh_topic_list);
                finish();
            }, 1000);
        } else if (what == KSupportTopic) {
            // 点赞主题
            if (!((BaseResponse) result).isSuccess()) {
                showToast(((BaseResponse) result).getErrorMsg());
                return;
            }
            mChangedData = true;
            // A successful like adds one to the local count and switches the icon without
            // reloading the topic.
            mTopic.setSupportCount(mTopic.getSupportCount() + 1);
            mTopic.setSupport(true);
            mIvSupport.setImageResource(R.mipmap.ic_support_s);
            updateSupportCount();
        } else if (what == KReplyTopic) {
            // 回复主题
            TopicReplyResponse replyResponse = (TopicReplyResponse) result;
            if (!replyResponse.isSuccess() || replyResponse.getInstance() == null) {
                showToast("回复失败");
                return;
            }
            mChangedData = true;
            mEtContent.setText("");           // 清除刚才的评论内容
            // The new reply from the response is inserted at index 0, then the local reply count
            // grows by one and the no-data view is hidden.
            addItem(0, replyResponse.getInstance());
            mTopic.setReplyCount(mTopic.getReplyCount() + 1);
            updateReplyCount();
            goneView(mLayoutNoData);
            invalidate();
        } else if (what == KDelReply) {
            // 删除评论
            mChangedData = true;
            TopicReply reply = getData().get(mPosition);
            // The removed reply takes its own sub-replies with it. For example, a topic count of
            // 10 and a reply with 3 sub-replies gives 10 - 1 - 3 = 6.
            mTopic.setReplyCount(mTopic.getReplyCount() - 1 - reply.getReplyCount());
            updateReplyCount();
            remove(mPosition);
            if (getData().isEmpty()) {
                showView(mLayoutNoData);
            }
            invalidate();
        }
    }

    /**
     * 更新回复数量
     */
    private void updateReplyCount() {
        int replyCount = mTopic.getReplyCount();
        // Counts of 10000 and above use integer division: 9999 shows "9999" and 25000 shows "2W+".
        if (replyCount < 10000) {
            mTvReplyCount.setText("" + replyCount);
        } else {
            mTvReplyCount.setText((replyCount / 10000) + "W+");
        }
    }

    /**
     * 更新点赞数量
     */
    private void updateSupportCount() {
        int supportCount = mTopic.getSupportCount();
        if (supportCount < 10000) {
            mTvSupportCount.setText("" + supportCount);
        } else {
            // Uses the same threshold as the reply count, so 123456 likes show "12w+".
            mTvSupportCount.setText((supportCount / 10000) + "w+");
        }
    }

    @Override
    public void onNetworkError(int what, NetError error) {
        super.onNetworkError(what, error);
        // List loads show no loading dialog here, so only the other requests dismiss it on error.
        if (what != KGetList) {
            dismissLoadingDialog();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Stores the index so that a later delete_topic_reply notification, coming back from the
        // reply detail screen, removes this row.
        mPosition = position;
        TopicReply item = getItem(position);
        Intent intent = new Intent(this, TopicReplyDetailActivity.class);
        intent.putExtra("topic_id", mTopicId);
        intent.putExtra("item", item);
        startActivity(intent);
    }

    @Override
    public void onAdapterClick(int position, View view) {
        // 隐藏键盘
        InputUtil.hideKeyboard(mEtContent);
        // Stores the reply index for onActivityResult, which reports or deletes that reply.
        mPosition = position;
        TopicReply item = getItem(position);
        switch (view.getId()) {
            case R.id.item_reply_iv_more:
                Intent intent = new Intent(this, ReportTopicActivity.class);
                // The type 1 extra is added only for replies the user may delete; otherwise no
                // type extra is sent.
                if (item.isCanDelete()) {
                    intent.putExtra("type", 1);
                }
                startActivityForResult(intent, KCodeHandle);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.topic_detail_iv_more:
                // 隐藏键盘
                InputUtil.hideKeyboard(mEtContent);

                // -1 makes onActivityResult act on the topic instead of a reply.
                mPosition = -1;
                Intent intent = new Intent(this, ReportTopicActivity.class);
                if (mTopic.isCanDelete()) {
                    intent.putExtra("type", 1);
                }
                startActivityForResult(intent, KCodeHandle);
                break;
            case R.id.topic_detail_layout_reply_tip:
            case R.id.topic_detail_layout_reply_count:
                // 获取焦点
                mEtContent.setFocusable(true);
                mEtContent.setFocusableInTouchMode(true);
                mEtContent.requestFocus();
                InputUtil.showKeyboard(mEtContent);

                showView(mLayoutReply);
                goneView(mLayoutReplyTip);
                break;
            case R.id.topic_detail_layout_support:
                // 点赞
                if (mTopic.isSupport()) {
                    showToast("已经赞过了");
                    return;
                }
                showLoadingDialog();
                exeNetworkRequest(KSupportTopic, NetworkRequestFactory.supportTopic(mTopicId));
                break;
            case R.id.topic_detail_tv_reply:
                // 回复
                String content = mEtContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("您输入的内容为空");
                    return;
                }
                // 隐藏键盘
                InputUtil.hideKeyboard(mEtContent);

                exeNetworkRequest(KReplyTopic, NetworkRequestFactory.replyTopic(mTopicId, content, 1, 0, "", ""));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. requestCode is not checked, so any OK result is handled
        // as a report or delete choice.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        mHandleType = data.getIntExtra("type", 0);
        // 0：举报
        if (mHandleType == 0) {
            if (mPosition < 0) {
                showLoadingDialog();
                exeNetworkRequest(KReportTopic, NetworkRequestFactory.reportTopic(mTopicId));
            } else {
                showLoadingDialog();
                // The reply is looked up by the stored index at the moment the choice returns.
                TopicReply reply = getData().get(mPosition);
                exeNetworkRequest(KReportReply, NetworkRequestFactory.reportReply(reply.getReplyID()));
            }
        }
        // 1：删除
        else {
            if (mPosition < 0) {
                showLoadingDialog();
                exeNetworkRequest(KDelTopic, NetworkRequestFactory.delTopic(mTopicId));
            } else {
                showLoadingDialog();
                TopicReply reply = getData().get(mPosition);
                exeNetworkRequest(KDelReply, NetworkRequestFactory.delReply(reply.getReplyID()));
            }
        }
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object object) {
        super.onGlobalNotify(type, object);
        switch (type) {
            // Reloads the whole detail through the base refresh, which runs getDataFromNet again.
            case refresh_topic_detail:
                mChangedData = true;
                onRefresh();
                break;
            case delete_topic_reply:
                mChangedData = true;
                // Subtracts the deleted reply and its sub-replies in two steps, which gives the
                // same result as the KDelReply branch. The row removed is the one at mPosition,
                // last set by onItemClick.
                mTopic.setReplyCount(mTopic.getReplyCount() - 1);
                TopicReply reply = getData().get(mPosition);
                if (reply.getReplyCount() != 0) {
                    mTopic.setReplyCount(mTopic.getReplyCount() - reply.getReplyCount());
                }
                updateReplyCount();
                remove(mPosition);
                invalidate();
                break;
        }
    }

    @Override
    public void finish() {
        // The like state, like count and reply count are returned only when something changed;
        // otherwise no result is set here.
        if (mChangedData) {
            Intent data = new Intent();
            data.putExtra("is_support", mTopic.isSupport());
            data.putExtra("support_count", mTopic.getSupportCount());
            data.putExtra("reply_count", mTopic.getReplyCount());
            setResult(Activity.RESULT_OK, data);
        }
        // The keyboard is hidden before the activity finishes.
        InputUtil.hideKeyboard(mEtContent);
        super.finish();
    }

    @Override
    public void onKeyboardHide(int height) {
        super.onKeyboardHide(height);
        // When the keyboard closes, the tip bar comes back and the reply input bar is hidden,
        // undoing the swap made in onClick.
        showView(mLayoutReplyTip);
        hideView(mLayoutReply);
        InputUtil.hideKeyboard(mEtContent);
    }
}
