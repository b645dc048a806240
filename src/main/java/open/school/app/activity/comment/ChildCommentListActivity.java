/*
 * Shows one parent comment as a header above a list of its child replies, and lets the user reply
 * to the parent or to a single reply, delete either, and like the parent. Each server call goes
 * through exeNetworkRequest, tagged with one of four request codes. onNetworkResponse picks the
 * parser for that code, onNetworkSuccess applies the result to the header, list and counter, and
 * onNetworkError shows a toast or defers to the base class. The fields mPosition and mReplyLevel
 * are shared state that the click handlers set to choose the target of the next delete or reply,
 * and onKeyboardHide resets them. initData must run before setViewsValue, because the header is
 * filled from the parent comment taken from the launching intent.
 */
package open.school.app.activity.comment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.roundview.RoundTextView;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;
import lib.self.fresco.NetworkImageView;
import lib.self.fresco.renderer.CircleRenderer;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.util.keyboard.KeyboardManager;
import lib.self.utils.InputUtil;
import lib.self.utils.TextUtil;
import lib.self.utils.TimeUtil;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.base.BaseSRRecyclerActivity;
import open.school.app.adapter.comment.ChildCommentAdapter;
import open.school.app.bean.comment.ChildComment;
import open.school.app.bean.comment.ParentComment;
import open.school.app.dialog.GlobalDialog;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.BaseResponse;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.StringResponse;
import open.school.app.network.response.huodong.HuodongChildCommentResponse;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.DialogUtil;
import open.school.app.utils.Utils;

/**
 * List screen on BaseSRRecyclerActivity whose rows are ChildComment items and whose header view
 * shows the parent comment.
 */
public class ChildCommentListActivity extends BaseSRRecyclerActivity<ChildComment> {

    /**
     * Header views are public and are assigned in getHeaderView. updateHeader and the listeners
     * set in setViewsValue dereference them, so the header must be inflated before setViewsValue
     * runs.
     */
    public NetworkImageView mIvLogo;
    public TextView         mTvName;
    public RoundTextView    mTvManagerFlag;
    public TextView         mTvRoleName;
    public TextView         mTvTime;
    public TextView         mTvPraiseNumber;
    public ImageView        mIvPraise;
    public TextView         mTvContent;
    public ImageView        mIvDel;
    public View             mEmptyView;

    private LinearLayout mLayoutState;
    private LinearLayout mLayoutReply;
    private TextView     mTvTotalCount;

    private EditText           mEtContent;
    private LinearLayout       mBottomCommentLayout;
    private KeyboardManager    mKeyboardManager;
    private ParentComment      mParentComment;
    /**
     * Request codes passed to exeNetworkRequest and compared in the response, success and error
     * callbacks. KSaveComment has no branch of its own in onNetworkResponse or onNetworkSuccess
     * and is handled by their final else.
     */
    private final int KGetList         = 0;
    private final int KSaveComment     = 1;
    private final int KDelComment      = 2;
    private final int KPraiseComment   = 3;
    /**
     * Adapter position of the reply being acted on; -1 stands for the parent comment in the
     * header. Delete success uses it to choose between removing one row and closing the screen.
     */
    private int       mPosition        = -1;
    /**
     * Reply level sent with a new comment: 2 replies to the parent, 3 replies to the child at
     * mPosition. onItemClick sets 3, while the reply bar and onKeyboardHide set 2.
     */
    private int       mReplyLevel      = 2;
    private int       mStepID;
    private int       mCommentType;
    private int       mActivityId;
    private String    mCommentGUID;

    @Override
    public void initData() {
        mKeyboardManager = new KeyboardManager(this);
        // The parent comment is required, because setViewsValue and getDataFromNet dereference it
        // without a null check. Missing int extras default to 0.
        mParentComment = (ParentComment) getIntent().getSerializableExtra("parent_comment");
        mStepID = getIntent().getIntExtra("step_id", 0);
        mCommentType = getIntent().getIntExtra("comment_type", 0);
        mActivityId = getIntent().getIntExtra("activity_id", 0);
        mCommentGUID = getIntent().getStringExtra("comment_guid");
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(R.string.comment_detail);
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
        mBottomCommentLayout.setVisibility(View.VISIBLE);
        mKeyboardManager.setOnKeyboardListener(this);
        updateHeader();
        // The counter starts from the parent's child count carried in the intent, not from the
        // size of the loaded list. Delete success then adjusts it locally.
        mTvTotalCount.setText(mParentComment.getChildCount() + "");
        mIvLogo.setOnClickListener(this);
        mIvDel.setOnClickListener(this);
        mIvPraise.setOnClickListener(this);
        setOnClickListener(R.id.comment_detail_layout_state);
        setOnClickListener(R.id.comment_detail_tv_save);
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any drag or fling while the keyboard is up hides it, so the keyboard does not
                // cover the replies being scrolled.
                if (newState != RecyclerView.SCROLL_STATE_IDLE && isShowKeyboard()) {
                    InputUtil.hideKeyboard(mEtContent);
                }
            }
        });
    }

    @Override
    public void getDataFromNet() {
        // Requests every reply of the parent by its comment id. The text is parsed in
        // parseNetworkResponse and handled by the base class through the KGetList branches.
        exeNetworkRequest(KGetList, NetworkRequestFactory.getCommentListByCommentID(mParentComment.getCommentID()));
    }

    @Override
    public View getHeaderView() {
        // The layout is inflated with a null parent, so its root gets no layout params from a
        // container.
        View view = getLayoutInflater().inflate(R.layout.activity_child_comment_list_header, null);
        mIvLogo = view.findViewById(R.id.item_comment_iv_logo);
        mTvName = view.findViewById(R.id.item_comment_tv_name);
        mTvManagerFlag = view.findViewById(R.id.item_comment_tv_manage_flag);
        mTvRoleName = view.findViewById(R.id.item_comment_tv_role_name);
        mTvTime = view.findViewById(R.id.item_comment_tv_time);
        mTvPraiseNumber = view.findViewById(R.id.item_comment_tv_praise_number);
        mIvPraise = view.findViewById(R.id.item_comment_iv_praise);
        mTvContent = view.findViewById(R.id.item_comment_tv_content);
        mIvDel = view.findViewById(R.id.item_comment_iv_del);
        mEmptyView = view.findViewById(R.id.empty_view);
        return view;
    }

    private void updateHeader() {
        // Appends an image resize query to the avatar URL and passes the default avatar resource
        // and a circle renderer to load.
        mIvLogo.load(mParentComment.getCommentUserLogo() + "?x-oss-process=image/resize,w_200", R.mipmap.ic_avatar_default, new CircleRenderer());
        // Names longer than six characters are shortened by TextUtil.ellipsisText.
        mTvName.setText(TextUtil.ellipsisText(mParentComment.getCommentRealName(), 6));
        if (TextUtils.isEmpty(mParentComment.getRoleName())) {
            goneView(mTvRoleName);
        } else {
            showView(mTvRoleName);
            mTvRoleName.setText(mParentComment.getRoleName());
        }

        // Any positive manager flag shows the badge, and zero or negative hides it.
        if (mParentComment.getManagerFlag() > 0) {
            showView(mTvManagerFlag);
        } else {
            goneView(mTvManagerFlag);
        }
        mTvTime.setText(TimeUtil.dateToYMDHMDigital(mParentComment.getCreateTime()));
        mTvPraiseNumber.setText(mParentComment.getPraiseNumber() + "");
        mIvPraise.setSelected(mParentComment.isPraiseFlag());

        mTvContent.setText(mParentComment.getCommentContent());
        // The delete icon is shown only when the parent comment reports isDel as true.
        if (mParentComment.isDel()) {
            showView(mIvDel);
        } else {
            goneView(mIvDel);
        }
    }

    @Override
    public IListResponse<ChildComment> parseNetworkResponse(int requestCode, String text) {
        return JsonParser.parseChildCommentList(text);
    }


    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse response) {
        // Only the list request uses the base class parsing. The other codes parse the raw text
        // here into the type that onNetworkSuccess later casts to, so the branches of the two
        // methods must stay in step.
        if (requestCode == KGetList) {
            return super.onNetworkResponse(requestCode, response);
        } else if (requestCode == KDelComment) {
            return JsonParser.parseBaseResponse(response.getText());
        } else if (requestCode == KPraiseComment) {
            return JsonParser.parseStringResponse(response.getText());
        } else {
            return JsonParser.parseChildComment(response.getText());
        }
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object result) {
        if (requestCode == KGetList) {
            super.onNetworkSuccess(requestCode, result);
        } else if (requestCode == KDelComment) {
            BaseResponse baseRet = (BaseResponse) result;
            dismissLoadingDialog();
            if (baseRet.isSuccess()) {
                showToast("删除成功");
                // When mPosition is -1, the parent itself was deleted: other screens are told to
                // reload parent comments and this screen closes. Otherwise only that reply row is
                // removed and the counter drops by one, so 5 becomes 4.
                if (mPosition == -1) {
                    GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.refresh_parent_comment_list);
                    finish();
                } else {
                    remove(mPosition);
                    mParentComment.setChildCount(mParentComment.getChildCount() - 1);
                    mTvTotalCount.setText(mParentComment.getChildCount() + "");
                }
                invalidate();
            } else {
                showToast(baseRet.getErrorMsg());
            }
        } else if (requestCode == KPraiseComment) {
            dismissLoadingDialog();
            StringResponse baseRet = (StringResponse) result;
            if (baseRet.isSuccess()) {
                // A successful like always sets the flag and adds one to the shown count locally,
                // so 7 becomes 8, without reloading. It then publishes a notice so other screens
                // can follow the change.
                mParentComment.setPraiseFlag(true);
                mIvPraise.setSelected(mParentComment.isPraiseFlag());
                mParentComment.setPraiseNumber(mParentComment.getPraiseNumber() + 1);
                mTvPraiseNumber.setText(mParentComment.getPraiseNumber() + "");
                showToast("点赞成功");
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.update_parent_comment_praise);
            } else {
                showToast(baseRet.getErrorMsg());
            }
        } else {
            dismissLoadingDialog();
            HuodongChildCommentResponse ret = (HuodongChildCommentResponse) result;
            if (ret.isSuccess()) {
                // Hides the keyboard after 100 ms. The new reply is not inserted by hand; refresh
                // reloads the list, and the saved comment is broadcast with add_child_comment.
                InputUtil.hideKeyboardDelay(mEtContent, 100L);
                ChildComment childComment = ret.getInstance().getComment();
                refresh();
                if (ret.getInstance().isNeedRefresh()) {
                    // 发布活动详情页面
                    GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.update_huodong_detail);
                }
                mTvTotalCount.setText(mParentComment.getChildCount() + "");
                invalidate();
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.add_child_comment, childComment);
            } else {
                showToast(ret.getErrorMsg());
            }
        }

        // Runs after every branch, including failed results, so the empty view follows the current
        // list contents.
        if (Utils.isEmpty(getData())) {
            showView(mEmptyView);
        } else {
            goneView(mEmptyView);
        }
    }

    @Override
    public void onNetworkError(int requestCode, NetError error) {
        // Save, delete and praise each opened a loading dialog before their request, so their
        // errors close it. List errors go to the base class.
        if (requestCode == KSaveComment) {
            showToast("发表失败");
            dismissLoadingDialog();
        } else if (requestCode == KDelComment) {
            showToast("删除失败");
            dismissLoadingDialog();
        } else if (requestCode == KPraiseComment) {
            showToast("点赞失败，请稍后再试");
            dismissLoadingDialog();
        } else {
            super.onNetworkError(requestCode, error);
        }
    }

    @Override
    public void onAdapterClick(int position, View v) {
        // Remembers the row so that a confirmed delete removes that row. The logo passes the reply
        // author's id to ActivityUtil.checkUserRoleLevel, and the delete icon asks for
        // confirmation.
        ChildComment childComment = getItem(position);
        mPosition = position;
        switch (v.getId()) {
            case R.id.item_comment_iv_logo:
                ActivityUtil.checkUserRoleLevel(this, childComment.getCommentUserID());
                break;
            case R.id.item_comment_iv_del:
                showDelDialog(childComment.getCommentID());
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_comment_iv_praise:
                showLoadingDialog();
                // Liking applies to the parent comment only; reply rows have no praise handling
                // here.
                exeNetworkRequest(KPraiseComment, NetworkRequestFactory.praiseComment(mParentComment.getCommentID()));
                break;
            case R.id.item_comment_iv_logo:
                ActivityUtil.checkUserRoleLevel(this, mParentComment.getCommentUserID());
                break;
            case R.id.item_comment_iv_del:
                // Deleting the header comment sets -1, so that delete success closes the screen
                // instead of removing a row.
                mPosition = -1;
                showDelDialog(mParentComment.getCommentID());
                break;
            case R.id.comment_detail_layout_state:
                // Tapping the reply bar aims the next reply at the parent comment, at level 2.
                mPosition = -1;
                mReplyLevel = 2;
                showInput();
                break;
            case R.id.comment_detail_tv_save:
                String content = mEtContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("您还没有输入内容");
                    return;
                }
                showLoadingDialog();
                // Level 2 sends the parent id as both comment id and relation id. Level 3 sends
                // the chosen reply's id and its relation id, so mPosition must still point at a
                // valid row when save is tapped.
                if (mReplyLevel == 2) {
                    sendComment(mCommentGUID, mParentComment.getCommentID(), mParentComment.getCommentID(), content, mActivityId, mCommentType, mStepID);
                } else {
                    ChildComment childComment = getItem(mPosition);
                    sendComment(mCommentGUID, childComment.getCommentID(), childComment.getRelationID(), content, mActivityId, mCommentType, mStepID);
                }
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Tapping a reply row aims the next reply at that row, at level 3, and puts the row
        // author's name into the hint.
        mReplyLevel = 3;
        mPosition = position;
        mEtContent.setHint("回复" + getItem(mPosition).getCommentRealName());
        showInput();
    }

    private void sendComment(String commentGuid, int commentId, int relationId, String content, int activityId, int commentType, int stepId) {
        // Every argument is passed straight to the request factory, and the reply level is read
        // from the field rather than from a parameter.
        exeNetworkRequest(KSaveComment, NetworkRequestFactory.saveComment(0, commentGuid, commentId, relationId, content, activityId, commentType, stepId, mReplyLevel));
    }

    private void showInput() {
        // Swaps the idle bar for the input row, then makes the field focusable and focused before
        // asking for the keyboard.
        goneView(mLayoutState);
        showView(mLayoutReply);
        mEtContent.setFocusable(true);
        mEtContent.setFocusableInTouchMode(true);
        mEtContent.requestFocus();
        InputUtil.showKeyboard(mEtContent);
    }

    @Override
    public void onKeyboardHide(int h) {
        super.onKeyboardHide(h);
        // Hiding the keyboard collapses the input row and resets the target, level, text and hint,
        // so a half-written reply is discarded.
        goneView(mLayoutReply);
        showView(mLayoutState);
        mPosition = -1;
        mReplyLevel = 2;
        mEtContent.setText("");
        mEtContent.setHint("请输入评论内容");
    }

    private void showDelDialog(int commentId) {
        GlobalDialog dialog = DialogUtil.getDoubleButtonDialog(this, "提示", "确定删除吗？", "取消", "确定");
        // Only the confirm button, reported as which == 2, sends the delete for the id captured
        // here. Any other button does nothing in this listener.
        dialog.setOnDialogClickListener(which -> {
            // 2 is the confirm button
            if (which == 2) {
                showLoadingDialog();
                exeNetworkRequest(KDelComment, NetworkRequestFactory.delComment(commentId));
            }
        });
        dialog.show();
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        // Adapter for the reply rows; their clicks reach onAdapterClick and onItemClick.
        return new ChildCommentAdapter();
    }


    @Override
    public void finish() {
        super.finish();
        // Hides the keyboard whenever the screen closes, including the close after the parent
        // comment is deleted.
        InputUtil.hideKeyboard(mEtContent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_comment_detail;
    }

    @Override
    public int getLimit() {
        // Limit of 10000 reported to the base list class. getDataFromNet sends no paging arguments
        // of its own.
        return 10000;
    }
}
