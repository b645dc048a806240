/*
 * Shows the detail screen for one activity, picked by the "activity_id" extra. It loads the
 * activity's basic info, fills a collapsing header, and on the first successful load builds a
 * three-tab pager of steps, members and statistics. Each network request carries an integer
 * request code. onNetworkResponse picks the parser for that code, and onNetworkSuccess and
 * onNetworkError send each result back to the header, the collect and recommend toggles, or the
 * join application. setInfo decides which action buttons appear, using the loaded info, the stored
 * user and role ids and whether the current term is the newest. The screen can also save a join QR
 * code to the gallery, and it reloads when a global update_huodong_detail notice arrives.
 */
package open.school.app.activity.huodong;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;

import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.util.autoFit.FitDpUtil;
import lib.self.util.res.ResLoader;
import lib.self.utils.DeviceUtil;
import lib.self.utils.TextUtil;
import lib.self.utils.UiUtil;
import lib.self.view.tablayout.SlidingTabLayout;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.base.BaseViewpagerActivity;
import open.school.app.activity.huodong.create.CreateLiveActivity;
import open.school.app.activity.huodong.create.PostHuoDongActivity;
import open.school.app.bean.huodong.HuodongInfo;
import open.school.app.fragment.huodong.HuodongInfoStatisticsFragment;
import open.school.app.fragment.huodong.HuodongMembersFragment;
import open.school.app.fragment.huodong.HuodongStepListFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.UrlUtil;
import open.school.app.network.response.BaseResponse;
import open.school.app.network.response.BooleanResponse;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.StringResponse;
import open.school.app.network.response.huodong.HuodongInfoResponse;
import open.school.app.post.huodong.JoinActivityParameter;
import open.school.app.sp.SpUser;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.UserInfoUtil;
import open.school.app.utils.Utils;
import open.school.app.zxing.ZxingUtil;

/**
 * 活动
 */
public class HuodongInfoActivity extends BaseViewpagerActivity {

    /**
     * Request codes are passed to exeNetworkRequest and come back to onNetworkResponse,
     * onNetworkSuccess and onNetworkError, which branch on them, so each must be distinct.
     * KRecommendActivity has no branch of its own in any of them and is handled by their fallback
     * paths.
     */
    private final int KGetInfo = 0;
    private final int KSaveApproval = 101;
    private final int KCheckIsCollect = 1;
    private final int KCollectActivity = 2;
    private final int KRecommendActivity = 3;

    private ImageView mIvRecommend;
    private ImageView mIvEdit;
    private ImageView mIvCollect;
    private AppBarLayout mLayoutAppBar;
    private CollapsingToolbarLayout mLayoutCollapsing;
    private TextView mTvName;
    private ImageView mIvComplete;
    private ImageView mIvRecommended;
    private TextView mTvDate;
    private TextView des;
    private TextView mTvPeriodSetting;
    private TextView mTvFinishPeriod;
    private RatingBar mRbAverage;
    private TextView mTvCreateUser;
    private SlidingTabLayout mLayoutTab;
    private View mViewRating;
    private View mViewTitle;
    private TextView mTvTeaching;
    private TextView mTvRegistrationManage;
    private TextView mTvQRCode;
    private TextView mTvApplyToJoin;

    /**
     * Defaults to 0 when the launching intent has no "activity_id" extra; every request and every
     * extra passed to child screens uses this value.
     */
    private int mActivityId;
    /**
     * Null until the first successful KGetInfo response, then replaced on each reload; the click
     * handlers and the rating bar listener read it directly.
     */
    private HuodongInfo mHuodongInfo;
    /**
     * Three states: null until the KCheckIsCollect response carries a value, then the collected
     * flag; a collect click while it is null sends a collect request.
     */
    private Boolean mIsCollect;
    private String[] mTabTitles;
    private String mUserId = "";
    private int mCurrentOrganizationID = 0;
    private int mRoleId = 0;
    private int mActivityType = 0;

    /**
     * Returns the latest loaded info, which is null before the first successful load.
     */
    public HuodongInfo getHuodongInfo() {
        return mHuodongInfo;
    }

    @Override
    public void initData() {
        super.initData();

        mActivityId = getIntent().getIntExtra("activity_id", 0);
        // The user id is later compared with the creator id, the role id gates the apply and QR
        // buttons, and the organization id is sent with join requests and embedded in the QR code.
        mUserId = SpUser.getInstance().getString("user_id");
        mCurrentOrganizationID = SpUser.getInstance().getInt("organization_id");
        mRoleId = SpUser.getInstance().getInt("trans_role_id");

        // The order must match the fragments added in onNetworkSuccess, because the tab layout
        // labels pager pages by index.
        mTabTitles = new String[]{"环节", "成员", "统计"};
    }

    @Override
    public void findViews() {
        super.findViews();

        mViewTitle = findViewById(R.id.huodong_info_view_title);
        mIvRecommend = (ImageView) findViewById(R.id.huodong_info_iv_recommend);
        mIvEdit = findViewById(R.id.huodong_info_iv_edit);
        mIvCollect = (ImageView) findViewById(R.id.huodong_info_iv_collect);
        mLayoutAppBar = (AppBarLayout) findViewById(R.id.huodong_info_layout_appbar);
        mLayoutCollapsing = (CollapsingToolbarLayout) findViewById(R.id.huodong_info_layout_collapsing);
        mTvName = (TextView) findViewById(R.id.huodong_info_tv_name);
        mIvComplete = (ImageView) findViewById(R.id.huodong_info_iv_complete);
        mIvRecommended = (ImageView) findViewById(R.id.huodong_info_iv_recommended);
        mTvDate = (TextView) findViewById(R.id.huodong_info_tv_date);
        mTvPeriodSetting = (TextView) findViewById(R.id.huodong_info_tv_period_setting);
        mTvFinishPeriod = (TextView) findViewById(R.id.huodong_info_tv_finish_period);
        mRbAverage = (RatingBar) findViewById(R.id.huodong_info_rt_average);
        mTvCreateUser = (TextView) findViewById(R.id.huodong_info_tv_create_user);
        mLayoutTab = (SlidingTabLayout) findViewById(R.id.huodong_info_layout_tab);
        mViewRating = findViewById(R.id.huodong_info_layout_rating);
        mTvTeaching = (TextView) findViewById(R.id.tv_teaching);
        mTvRegistrationManage = findViewById(R.id.tv_registration_manage);
        mTvQRCode = findViewById(R.id.tv_qr_code);
        mTvApplyToJoin = findViewById(R.id.tv_apply_to_join);
        des = (TextView) findViewById(R.id.tv_des);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();

        setChildrenScrollable(false);

        // The collapsed header height is 94dp, and on SDK versions above 18 the status bar height
        // is added to it.
        int minheight = FitDpUtil.dp2px(94, this);
        if (DeviceUtil.getSDKVersion() > 18) {
            minheight += UiUtil.getStatusBarHeight(this);
        }
        mLayoutCollapsing.setMinimumHeight(minheight);
        // Fades the title in as the header collapses: alpha is the collapsed distance divided by a
        // 120dp band, capped at 1. Example: if 120dp is 360px, an offset of -90 gives 90/360 =
        // 0.25, and any offset of -360 or beyond gives 1.
        mLayoutAppBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            int height = Math.abs(verticalOffset);//折叠的距离
            float mFade = FitDpUtil.dp2px(120, this);//渐变的区域
            if (height == 0) {
                setTitleAlpha(0f);
            } else if (height < mFade) {
                setTitleAlpha((float) height / mFade);
            } else {
                setTitleAlpha(1);
            }
        });

        // The first load starts here; its result comes back through onNetworkSuccess.
        getDataFromNet();

        setOnClickListener(R.id.huodong_info_iv_back);
        setOnClickListener(R.id.huodong_info_iv_recommend);
        setOnClickListener(R.id.huodong_info_iv_collect);
        setOnClickListener(R.id.huodong_des);
        setOnClickListener(R.id.huodong_info_rt_average);
        setOnClickListener(R.id.huodong_info_iv_rating);
        setOnClickListener(R.id.huodong_info_iv_close_rating);
        setOnClickListener(R.id.huodong_info_iv_edit);
        setOnClickListener(R.id.tv_registration_manage);
        setOnClickListener(R.id.tv_qr_code);
        setOnClickListener(R.id.tv_apply_to_join);

        // Returning false lets the touch continue to the RatingBar. The comment list opens only
        // on the up event of a gesture.
        mRbAverage.setOnTouchListener((v, event) -> {
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return false;
            }
            if (UserInfoUtil.isNewestTerm()) {
                startCommentListActivity();
            } else {
                showToast(R.string.history_term_not_support_comment);
            }
            return false;
        });
    }

    /**
     * Applies the same alpha to this layout's title view and to the base class's mTopView so both
     * fade together.
     */
    private void setTitleAlpha(float alpha) {
        mViewTitle.setAlpha(alpha);
        mTopView.setAlpha(alpha);
    }

    @Override
    public void getDataFromNet() {
        // The view state is set to 1 before each load; onNetworkSuccess sets 0 on success or 2 on
        // failure, and onNetworkError sets 2.
        setViewState(1);
        exeNetworkRequest(KGetInfo, NetworkRequestFactory.getActivityBasicInfo(mActivityId));
    }

    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse response) {
        // Only chooses the parser: info, boolean and string responses have their own, while every
        // other code falls to the base response parser. onNetworkSuccess casts the returned object
        // back using the same code.
        if (requestCode == KGetInfo) {
            return JsonParser.parseHuodongInfo(response.getText());
        } else if (requestCode == KCheckIsCollect) {
            return JsonParser.parseBooleanResponse(response.getText());
        } else if (requestCode == KSaveApproval) {
            return JsonParser.parseStringResponse(response.getText());
        } else {
            return JsonParser.parseBaseResponse(response.getText());
        }
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object result) {
        if (requestCode == KGetInfo) {
            HuodongInfoResponse response = (HuodongInfoResponse) result;
            if (response.isSuccess()) {
                setViewState(0);
                // The collect check is chained after a successful info load; until it answers,
                // mIsCollect keeps its previous value, which is null on the first load.
                exeNetworkRequest(KCheckIsCollect, NetworkRequestFactory.checkIsCollectActivity(mActivityId));

                mHuodongInfo = response.getInstance();
                setInfo();
                // Fragments are added only on the first successful load. Reloads refresh the
                // header through setInfo but keep the existing tabs, which were built from the
                // first response's info.
                if (getData() == null) {
                    add(HuodongStepListFragment.getInstance(mHuodongInfo));
                    add(new HuodongMembersFragment());
                    add(HuodongInfoStatisticsFragment.getInstance(mHuodongInfo));
                    invalidate();

                    // Bound after invalidate so the pager already holds its three pages when the
                    // tab layout reads it.
                    mLayoutTab.setViewPager(this.getViewPager(), mTabTitles);

                }
            } else {
                setViewState(2);
            }
        } else if (requestCode == KCheckIsCollect) {
            BooleanResponse response = (BooleanResponse) result;
            // A response without a value leaves the previous state and the icon unchanged.
            if (response.getInstance() != null) {
                mIsCollect = response.getInstance();
                mIvCollect.setSelected(mIsCollect);
            }
        } else if (requestCode == KCollectActivity) {
            BaseResponse response = (BaseResponse) result;
            dismissLoadingDialog();
            if (response.isSuccess()) {
                // unknown state means the collect request was sent
                mIsCollect = mIsCollect == null || !mIsCollect;
                mIvCollect.setSelected(mIsCollect);
                if (mIsCollect) {
                    showToast("关注活动成功");
                } else {
                    showToast("取消关注活动成功");
                }
                // The collect-list refresh is posted 100 ms later through a Handler bound to the
                // current thread's looper.
                new Handler().postDelayed(() -> GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.refresh_collect_list), 100);
            } else {
                showToast(response.getErrorMsg());
            }
        } else if (requestCode == KSaveApproval) {
            StringResponse response = (StringResponse) result;
            // Only a non-empty error message is shown; a successful application produces no
            // message here.
            if (!TextUtils.isEmpty(response.errorMsg)) {
                showToast(response.errorMsg);
            }
        }else {
            // Reached for KRecommendActivity. On success the local recommend flag is flipped
            // rather than reloaded, and the icon and toast follow the new value.
            BaseResponse response = (BaseResponse) result;
            dismissLoadingDialog();
            if (response.isSuccess()) {
                mHuodongInfo.setRecommend(!mHuodongInfo.isRecommend());
                mIvRecommend.setSelected(mHuodongInfo.isRecommend());
                if (mHuodongInfo.isRecommend()) {
                    showToast("推荐活动成功");
                } else {
                    showToast("取消推荐活动成功");
                }
            } else {
                showToast(response.getErrorMsg());
            }
        }
    }

    private void setInfo() {
        // Puts the pending application count in the label; for example, a count of 3 gives
        // "报名管理(3)".
        mTvRegistrationManage.setText("报名管理(" + mHuodongInfo.getAwaitCount() + ")");

        // Saved so that the edit screen receives the type of the info currently displayed.
        mActivityType = mHuodongInfo.getActivityType();
        // Editing is offered only to the creator, and only in the newest term.
        if (mUserId.equals(mHuodongInfo.getCreateUserID()) && UserInfoUtil.isNewestTerm()) {
            showView(mIvEdit);
        } else {
            goneView(mIvEdit);
        }
        if (mHuodongInfo.getActivityType() == 1) {
            showView(mTvTeaching);
        } else {
            goneView(mTvTeaching);
        }
        // When the user may recommend, the selectable icon shows the current state; otherwise that
        // icon is removed and a static badge shows whether the activity is recommended.
        if (mHuodongInfo.isCanRecommend()) {
            mIvRecommend.setSelected(mHuodongInfo.isRecommend());
            showView(mIvRecommend);
            hideView(mIvRecommended);
        } else {
            goneView(mIvRecommend);
            if (mHuodongInfo.isRecommend()) {
                showView(mIvRecommended);
            } else {
                hideView(mIvRecommended);
            }
        }
        mTvName.setText(mHuodongInfo.getName());
        if (mHuodongInfo.isCurrentUserIsComplete()) {
            showView(mIvComplete);
        } else {
            goneView(mIvComplete);
        }
        mTvDate.setText(mHuodongInfo.getBeginTime() + " ~ " + mHuodongInfo.getEndTime());
        // The label prefix is put in front of the description, and the color span covers
        // characters 0 to 3 of the combined text, since the end index 4 is exclusive.
        SpannableString spannableString = new SpannableString("活动描述：" + mHuodongInfo.getDescription());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF3D3D3D"));
        spannableString.setSpan(span, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        des.setText(spannableString);
        mTvPeriodSetting.setText(Utils.getOrganizationPeriodSetting());
        mTvFinishPeriod.setText(mHuodongInfo.getFinishPeriod());
        // The creator name goes through TextUtil.ellipsisText with a limit of 17.
        mTvCreateUser.setText(TextUtil.ellipsisText(mHuodongInfo.getActivityCreateUser(), 17));
        // The average rating bar appears only when the info's comment state is on.
        if (mHuodongInfo.isCommentState()) {
            mRbAverage.setVisibility(View.VISIBLE);
            mRbAverage.setRating(mHuodongInfo.getActivityAverage());
        } else {
            mRbAverage.setVisibility(View.GONE);
        }

        // The rating prompt needs the newest term, the comment state on, and no comment from this
        // user yet; the close button hides it without any request.
        if (UserInfoUtil.isNewestTerm()){
            if (!mHuodongInfo.isComment() && mHuodongInfo.isCommentState()) {
                showView(mViewRating);
            } else {
                goneView(mViewRating);
            }
        } else {
            goneView(mViewRating);
        }

        // The apply button needs all of these: the activity allows applications, the user is not a
        // member, the activity state is 1, the term is the newest, and the role id is not 0. For
        // example, a user who is already a member never sees it.
        if (mHuodongInfo.isAllowApply() && !mHuodongInfo.isCurrentUserIsActivityMember() && mHuodongInfo.getActivityState() == 1 && UserInfoUtil.isNewestTerm() && mRoleId != 0) {
            showView(mTvApplyToJoin);
        } else {
            goneView(mTvApplyToJoin);
        }

        // The QR button shares the allow-apply, state 1 and newest-term checks. It then also needs
        // the user to be a manager, the creator, or to have role id 0, which is the role that the
        // apply button excludes.
        if (mHuodongInfo.isAllowApply() && mHuodongInfo.getActivityState() == 1 && UserInfoUtil.isNewestTerm()) {
            if (mHuodongInfo.isManager() || mUserId.equals(mHuodongInfo.getCreateUserID())  || mRoleId == 0){
                showView(mTvQRCode);
            } else  {
                goneView(mTvQRCode);
            }
        } else {
            goneView(mTvQRCode);
        }

        // Registration management is always limited to the creator, the newest term and activity
        // state 1. When applications are not allowed, it additionally needs a pending count above
        // 0.
        if (mHuodongInfo.isAllowApply()) {
            if (mUserId.equals(mHuodongInfo.getCreateUserID())  && UserInfoUtil.isNewestTerm() && mHuodongInfo.getActivityState() == 1){
                showView(mTvRegistrationManage);
            } else {
                goneView(mTvRegistrationManage);
            }
        } else {
           if (mHuodongInfo.getAwaitCount() > 0 && mUserId.equals(mHuodongInfo.getCreateUserID()) && UserInfoUtil.isNewestTerm() && mHuodongInfo.getActivityState() == 1) {
               showView(mTvRegistrationManage);
           } else {
               goneView(mTvRegistrationManage);
           }

        }

    }

    @Override
    public void onNetworkError(int requestCode, NetError error) {
        super.onNetworkError(requestCode, error);
        if (requestCode == KGetInfo) {
            setViewState(2);
        } else if (requestCode != KCheckIsCollect) {
            dismissLoadingDialog();
            showToast("操作失败");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.huodong_info_iv_back:
                finish();
                break;
            case R.id.huodong_info_iv_close_rating:
                goneView(mViewRating);
                break;
            case R.id.huodong_info_iv_recommend:
                Utils.sensorsData(v, "活动推荐");
                showLoadingDialog();
                // Sends 0 when the activity is currently recommended and 1 otherwise; the local
                // flag changes only in onNetworkSuccess.
                int recommend = mHuodongInfo.isRecommend() ? 0 : 1;
                exeNetworkRequest(KRecommendActivity, NetworkRequestFactory.recommendHuodong(mActivityId, recommend));
                break;
            case R.id.huodong_info_iv_rating:
                Utils.sensorsData(v, "活动评价");
                startCommentListActivity();
                break;
            case R.id.huodong_info_iv_collect:
                Utils.sensorsData(v, "活动收藏");
                showLoadingDialog();
                // A null state counts as not collected, so in that case the collect request is
                // sent.
                if (mIsCollect != null && mIsCollect) {
                    exeNetworkRequest(KCollectActivity, NetworkRequestFactory.unCollectActivity(mActivityId));
                } else {
                    exeNetworkRequest(KCollectActivity, NetworkRequestFactory.collectActivity(mActivityId));
                }
                break;
            case R.id.huodong_info_iv_edit:
                Intent intent;
                // Quick activities open CreateLiveActivity with only the id; other activities open
                // PostHuoDongActivity in edit mode, with the id and the type saved by setInfo.
                if (mHuodongInfo.isQuickActivity()) {
                    intent = new Intent(this, CreateLiveActivity.class);
                    intent.putExtra("activity_id", mActivityId);
                } else {
                    intent = new Intent(this, PostHuoDongActivity.class);
                    intent.putExtra("activity_id", mActivityId);
                    intent.putExtra("is_edit", true);
                    intent.putExtra("activity_type", mActivityType);
                }
                startActivity(intent);
                break;
            case R.id.huodong_des: {
                // Opens a web view on the detail page URL, built by appending the id to
                // UrlUtil.getActivityDetail(), using the image and name from the loaded info.
                ActivityUtil.startHuodongWebView(this, false, mActivityId, mHuodongInfo.getImageUrl(), mHuodongInfo.getName(), 0, "活动信息", UrlUtil.getActivityDetail() + mActivityId);
                break;
            }
            case R.id.tv_registration_manage:
                Intent intent1 = new Intent(this, RegistrationReviewActivity.class);
                intent1.putExtra("activity_name", mHuodongInfo.getName());
                // " 23:59:59" is appended to the end date, so the review screen receives a full
                // timestamp for the last day.
                intent1.putExtra("date", mHuodongInfo.getEndTime() + " 23:59:59");
                intent1.putExtra("activity_id", mActivityId);
                startActivity(intent1);
                break;
            case R.id.tv_qr_code:
                saveQrCode();
                break;
            case R.id.tv_apply_to_join:
                applyToJoin();
                break;

            default:
                break;
        }

    }

    private void saveQrCode(){
        // The payload is "openApp?type=join&jsonstr=" followed by the Gson JSON of the
        // organization and activity ids. It is encoded as a 300x300 QR bitmap, composited into a
        // 500x500 image with white, a prompt string and the activity name, then saved to the
        // gallery, all synchronously in the click handler.
        JoinActivityParameter joinActivityParameter = new JoinActivityParameter(mCurrentOrganizationID,mActivityId);
        String data = new Gson().toJson(joinActivityParameter);
        data = "openApp?type=join&jsonstr=" + data;
        Bitmap bitmap = ZxingUtil.getQrcode(data,300,300);
        bitmap = ZxingUtil.createCustomQRCode(ContextCompat.getColor(this,R.color.white),bitmap,getString(R.string.please_use_app_to_join_activity),mHuodongInfo.getName(),500,500);
        ZxingUtil.saveImageToGallery(this,bitmap);
        showToast(getString(R.string.QR_code_already_save_to_gallery));
    }

    private void applyToJoin(){
        // Sends the application with the activity, organization and user ids and the fixed value
        // 2; the reply is handled under KSaveApproval.
        exeNetworkRequest(KSaveApproval, NetworkRequestFactory.saveMemberApproval(mActivityId,mCurrentOrganizationID,2,mUserId));
    }
    private void startCommentListActivity() {
        Intent intent = new Intent(this, HuodongCommentListActivity.class);
        intent.putExtra("activity_id", mActivityId);
        // The comment screen allows commenting only when the info says this user has not commented
        // yet.
        intent.putExtra("can_comment", !mHuodongInfo.isComment());
        startActivity(intent);
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data) {
        super.onGlobalNotify(type, data);
        switch (type) {
            // An update_huodong_detail notice reloads the info, which refreshes the header but not
            // the tabs.
            case update_huodong_detail:
                getDataFromNet();
                break;
        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Switches the status bar to light icons over the color returned by
        // getStatusBarBackgroundColor.
        mImmersionBar.statusBarDarkFont(false).init();
    }

    @Override
    protected int getStatusBarBackgroundColor() {
        return ResLoader.getColor(R.color.c_21c4c9);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_huodong_info;
    }

    @Override
    public int getParentContentViewId() {
        return R.layout.activity_huodong_info_parent;
    }

    @Override
    public void initTitleBar() {

    }

    @Override
    protected boolean useFullScreen() {
        return true;
    }
}
