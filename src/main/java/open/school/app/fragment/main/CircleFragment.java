/*
 * Runs the topic feed. It first asks the server whether commenting is open, then loads pages of
 * topics, and lets the user expand, like, open or publish topics. getDataFromNet fetches only the
 * comment state; that request's own listener sets mIsCommentState and the publish icon, and only
 * on success does it go on to getTopicList. List responses go through the base class, while like
 * responses are parsed as BaseResponse and change one row in place. Scroll position drives a white
 * status-bar backdrop and the status bar font colour.
 */
package open.school.app.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;
import lib.self.network.bean.NetworkListener;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.utils.DeviceUtil;
import lib.self.utils.UiUtil;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.circle.PublishTopicActivity;
import open.school.app.activity.circle.TopicDetailActivity;
import open.school.app.adapter.circle.TopicAdapter;
import open.school.app.bean.circle.Topic;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.BaseResponse;
import open.school.app.network.response.BooleanResponse;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.circle.TopicListResponse;
import open.school.app.utils.UserInfoUtil;
import open.school.app.utils.Utils;

/**
 * 校本圈
 */
public class CircleFragment extends BaseSRRecyclerFragment<Topic> {

    private ImageView mCirclePublish;
    /**
     * Request code for topic pages; onNetworkResponse and onNetworkError hand only this code to
     * the base list handling.
     */
    private final int KGetList = 0;
    /**
     * Handled by the listener passed in getCommentState rather than by this fragment's own success
     * callback.
     */
    private final int KGetCommentState = 101;
    /**
     * Shares the value 1 with KCodeDetail, but KCodeDetail is compared only in onResultData, which
     * handles activity results, so the two do not collide.
     */
    private final int KSupportTopic = 1;
    private static final int KCodeDetail = 1;
    private TopicAdapter mAdapter;
    /**
     * True while the list can't scroll further up; it starts true, and each change of its value
     * triggers setStatusBar.
     */
    private boolean mScrollToTop = true;
    /**
     * Starts true, so publishing is allowed until the server answers; the value is passed to the
     * adapter and to the detail page.
     */
    private boolean mIsCommentState = true;
    private String mTopicId;
    private View mWhiteTopView;
    /**
     * Sent with each page request and replaced by the timestamp in every list response; it is 0
     * before the first page arrives.
     */
    private long mTimeStamp;
    /**
     * Row that a pending like response or detail-page result is written back to.
     */
    private int mPosition;//点赞或者点击某条

    @Override
    public void findViews() {
        super.findViews();
        mWhiteTopView = findViewById(R.id.circle_view_top);
        mCirclePublish = (ImageView) findViewById(R.id.circle_iv_publish);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        setOnClickListener(R.id.circle_iv_publish);
        // The white top view is sized to the status bar height and the scroll listener is added
        // only on SDK versions above 18; on older versions the backdrop keeps its laid-out size
        // and scrolling doesn't change it.
        if (DeviceUtil.getSDKVersion() > 18) {
            ViewGroup.LayoutParams layoutParams = mWhiteTopView.getLayoutParams();
            layoutParams.height = UiUtil.getStatusBarHeight(getActivity());
            mWhiteTopView.setLayoutParams(layoutParams);
            addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // canScrollVertically(-1) returning false means the list is at its top, so the
                    // backdrop turns transparent; anywhere else it is opaque.
                    if (!recyclerView.canScrollVertically(-1)) {
                        mWhiteTopView.setAlpha(0);
                        // The flag makes setStatusBar run once per change between top and not-top,
                        // not on every scroll event.
                        if (!mScrollToTop) {
                            //滑动到顶部
                            mScrollToTop = true;
                            setStatusBar();
                        }
                    } else {
                        mWhiteTopView.setAlpha(1);
                        if (mScrollToTop) {
                            //滑动向下
                            mScrollToTop = false;
                            setStatusBar();
                        }
                    }
                }
            });
        }
    }

    @Override
    protected boolean useFullScreen() {
        return true;
    }


    @Override
    public void getDataFromNet() {
        // Topics are not requested here; getTopicList runs only after a successful comment-state
        // reply.
        getCommentState();
    }

    private void getCommentState() {
        exeNetworkRequest(KGetCommentState, NetworkRequestFactory.getCommentState(), new NetworkListener() {
            @Override
            public Object onNetworkResponse(int requestCode, NetworkResponse response) {
                return JsonParser.parseBooleanResponse(response.getText());
            }

            @Override
            public void onNetworkSuccess(int requestCode, Object result) {
                BooleanResponse res = (BooleanResponse) result;
                // On a reported failure only the server's message is shown and getTopicList is not
                // called, so no topic page is requested.
                if (res.success) {
                    mIsCommentState = res.instance;
                    if (mIsCommentState) {
                        mCirclePublish.setImageResource(R.mipmap.circle_icon_publish);
                    } else {
                        mCirclePublish.setImageResource(R.mipmap.ic_circle_publish_gray);
                    }
                    getTopicList();
                } else {
                    showToast(res.errorMsg);
                }
            }

            @Override
            public void onNetworkProgress(int requestCode, float progress, long current) {

            }

            @Override
            public void onNetworkError(int requestCode, NetError error) {
                // The error is reported under KGetList so the base class's list error handling
                // runs, instead of the plain dialog dismissal used for other codes.
                CircleFragment.this.onNetworkError(KGetList, error);
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_circle;
    }

    @Override
    public int getParentContentViewId() {
        return R.layout.fragment_circle_parent;
    }

    @Override
    public void initData() {
    }

    @Override
    public View getHeaderView() {
        return getLayoutInflater().inflate(R.layout.fragment_circle_header, null);
    }

    private void getTopicList() {
        // Limit and offset come from the base paging, and mTimeStamp is the value from the
        // previous list response, or 0 on the first call.
        exeNetworkRequest(KGetList, NetworkRequestFactory.getTopicList(getLimit(), getOffset(), mTimeStamp));
    }

    @Override
    public View getNoMoreDataView() {
        return Utils.getNoMoreDataView(getActivity());
    }

    @Override
    public View getEmptyView() {
        return getLayoutInflater().inflate(R.layout.fragment_circle_empty, null);
    }

    @Override
    public void onAdapterClick(int position, View view) {
        Topic topic = getItem(position);
        // Both the topic id and the position are recorded before the switch, so a later like
        // response updates this same row.
        mTopicId = topic.getTopicID();
        mPosition = position;
        switch (view.getId()) {
            case R.id.item_topic_tv_expand://展开
                Utils.sensorsData(view, "展开校本圈");
                // Toggles between collapsed and full text, then redraws the whole list.
                topic.setShowAll(!topic.isShowAll());
                invalidate();
                break;
            case R.id.item_topic_layout_support://点赞
                Utils.sensorsData(view,"点赞校本圈");
                // An already-liked topic gets a toast and no request, so the count can't be raised
                // twice from here.
                if (topic.isSupport()) {
                    showToast("已经赞过了");
                    return;
                }
                // The dialog is closed in onNetworkSuccess or onNetworkError.
                showLoadingDialog();
                exeNetworkRequest(KSupportTopic, NetworkRequestFactory.supportTopic(mTopicId));
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        mPosition = position;
        Utils.sensorsData(view, "校本圈详情");
        Intent intent = new Intent(getActivity(), TopicDetailActivity.class);
        Topic topic = getItem(position);
        intent.putExtra("topic_id", topic.getTopicID());
        // The detail page gets the current comment state, and its changes come back through
        // onResultData, which uses mPosition.
        intent.putExtra("is_comment_state", mIsCommentState);
        startActivityForResult(intent, KCodeDetail);
    }


    @Override
    public IListResponse<Topic> parseNetworkResponse(int requestCode, String json) {
        return JsonParser.parseTopicList(json);
    }

    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse response) {
        // Only topic pages use the base parser; any other code that reaches here, such as
        // KSupportTopic, is parsed as a BaseResponse.
        if (requestCode == KGetList) {
            return super.onNetworkResponse(requestCode, response);
        }
        return JsonParser.parseBaseResponse(response.getText());
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object result) {
        UserInfoUtil.loginByError(result);
        dismissLoadingDialog();
        if (requestCode == KSupportTopic) {
            // A like the server refuses leaves the topic as it was.
            if (!((BaseResponse) result).isSuccess()) {
                showToast(((BaseResponse) result).getErrorMsg());
                return;
            }
            // The row is updated locally instead of reloading: for example, a count of 4 becomes
            // 5, the like flag is set, and only that item is redrawn.
            Topic topic = getItem(mPosition);
            topic.setSupport(true);
            topic.setSupportCount(topic.getSupportCount() + 1);
            notifyItemChanged(mPosition);
        } else {
            // The publish button is shown once a list page loads, and the adapter receives the
            // comment state before the base class applies the page.
            showView(mCirclePublish);
            TopicListResponse listResponse = (TopicListResponse) result;
            // Stored so the next page request carries this response's timestamp.
            mTimeStamp = listResponse.getInstance().getTimeStamp();
            mAdapter.setCommentState(mIsCommentState);
            super.onNetworkSuccess(requestCode, result);
        }
    }

    @Override
    public void onNetworkError(int requestCode, NetError error) {
        if (requestCode == KGetList) {
            super.onNetworkError(requestCode, error);
        } else {
            // A failed like only closes the loading dialog; the topic keeps its previous state and
            // no message is shown.
            dismissLoadingDialog();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.circle_iv_publish) {//发布校本圈
            // When the server has turned comments off, publishing is refused with a toast instead
            // of opening the publish screen.
            if (mIsCommentState) {
                Utils.sensorsData(v, "发布校本圈");
                startActivity(PublishTopicActivity.class);
            } else {
                showToast("评论功能后台已关闭！");
            }
        }
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        // Kept so onNetworkSuccess can pass the comment state to the adapter before each page is
        // applied.
        mAdapter = new TopicAdapter();
        return mAdapter;
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data) {
        switch (type) {
            case refresh_topic_list:
                // The refresh runs one second later through a Handler bound to the looper of the
                // calling thread.
                new Handler().postDelayed(() -> refresh(), 1000);
                break;
            case circle_scroll_to_top:
                smoothScrollToPosition(0);
                break;
        }
    }

    @Override
    protected void onResultData(int requestCode, int resultCode, Intent data) {
        // A detail page that ends without RESULT_OK leaves the row untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == KCodeDetail) {
            // Overwrites the like flag and counts with what the detail page returned, falling back
            // to false and 0 when an extra is missing; for example, a support_count of 7 replaces
            // the old count.
            Topic topic = getItem(mPosition);
            topic.setSupport(data.getBooleanExtra("is_support", false));
            topic.setSupportCount(data.getIntExtra("support_count", 0));
            topic.setReplyCount(data.getIntExtra("reply_count", 0));
            invalidate();
        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // At the top the status bar uses light text over the transparent backdrop; after scrolling
        // down it switches to dark text, with 0.2f passed to statusBarDarkFont.
        if (mScrollToTop) {
            mImmersionBar.statusBarDarkFont(false).init();
        } else {
            mImmersionBar.statusBarDarkFont(true, 0.2f).init();
        }
    }
}
