/*
 * Shows one sign-in step to an ordinary user and lets a member start signing in. getDataFromNet
 * loads the member detail, and on success it stores the detail and asks for step base info. The
 * base-info response sets membership and activity state and calls updateDetail. updateDetail fills
 * the header, picks a tip, and decides whether the sign-in button is shown. That button opens
 * CaptureActivity for a result, and an OK result reloads the page and publishes
 * update_huodong_detail.
 */
package open.school.app.activity.huodong;

import android.content.Intent;
import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.base.BaseActivity;
import open.school.app.activity.common.CaptureActivity;
import open.school.app.bean.huodong.GetStepSimpleBaseInfoResponse;
import open.school.app.bean.huodong.SignToolDetail;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.huodong.SignToolDetailResponse;

/**
 * 签到工具
 */
public class MemberSignToolActivity extends BaseActivity {

    /**
     * Header, tips and sign-status views, all filled by updateDetail.
     */
    private TextView mTvName;
    private int mActivityId;
    private int mStepId;
    private TextView mTvContent;
    private ImageView mIvFold;
    private TextView mTvSignedTime;
    private ImageView mIvSignTag;
    private TextView mTvSignTag;
    private TextView mTvSignStatus;
    private TextView mTvState;
    private TextView mTvTips;
    /**
     * Copied from the detail in updateDetail, and only for members. Until then they stay 0 and
     * false, and onClick reads them as they are.
     */
    private int mSignState;
    private View mViewTips;
    private boolean mIsSign;
    // 请求类型
    private final int KGetDetail = 0;
    private final int KCodeQrCodeSummary = 1;
    private int KGetStepBaseInfo = 101;
    /**
     * Null until a detail request succeeds; updateDetail reads it without a null check.
     */
    private SignToolDetail detail;
    /**
     * True while the description is limited to two lines.
     */
    private boolean mIsFold = true;

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        mActivityId = getIntent().getIntExtra("activity_id", 0);
        mStepId = getIntent().getIntExtra("step_id", 0);
    }

    /**
     * 查找控件
     */
    @Override
    public void findViews() {
        mTvName = findViewById(R.id.sign_tool_tv_name);
        mTvContent = findViewById(R.id.sign_tool_tv_content);
        mIvFold = findViewById(R.id.sign_tool_iv_fold);
        mTvSignedTime = findViewById(R.id.sign_tool_tv_signed_time);
        mIvSignTag = findViewById(R.id.iv_sign_tag);
        mTvSignTag = findViewById(R.id.tv_sign_tag);
        mTvSignStatus = findViewById(R.id.tv_sign_status);
        mTvState = findViewById(R.id.sign_tool_tv_capture);
        mViewTips = findViewById(R.id.view_tips);
        mTvTips = findViewById(R.id.tv_tips);
        // Tips stay empty until updateDetail picks a message.
        mTvTips.setText("");
    }

    /**
     * 获取步骤基础信息
     */
    private void getStepBaseInfo() {
        exeNetworkRequest(KGetStepBaseInfo,
                NetworkRequestFactory.getStepBaseInfo(mActivityId, mStepId));
    }

    /**
     * 设置控件值
     */
    @Override
    public void setViewsValue() {
        // Loads as soon as the views are set up, with no pull-to-refresh.
        getDataFromNet();

        setOnClickListener(R.id.sign_tool_iv_fold);
        setOnClickListener(R.id.sign_tool_tv_capture);
    }

    /**
     * 网络请求数据
     */
    @Override
    public void getDataFromNet() {
        // State 1 is set before each request; success sets 0 and failure or a network error sets
        // 2.
        setViewState(1);
        exeNetworkRequest(KGetDetail, NetworkRequestFactory.getSignToolDescForMember(mStepId));
    }

    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse response) {
        if (requestCode == KGetStepBaseInfo) {
            return JsonParser.parseStepBaseInfo(response.getText());
        }
        return JsonParser.parseSignToolDetail(response.getText());
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object result) {
        if (requestCode == KGetStepBaseInfo) {
            GetStepSimpleBaseInfoResponse response = (GetStepSimpleBaseInfoResponse) result;
            if (response.success) {
                if (response.instance != null) {
                    // If the instance is null, the page is left without header values.
                    mActivityState = response.instance.getActivityState();
                    mIsMember = response.instance.isActivityMember();
                    // 修改详情
                    updateDetail();
                }
            } else {
                showToast(response.errorMsg);
            }
        } else {
            SignToolDetailResponse signToolDetailResponse = (SignToolDetailResponse) result;
            if (signToolDetailResponse.isSuccess()) {
                setViewState(0);
                // The detail is stored before base info is requested, because updateDetail reads
                // it when that response arrives.
                detail = signToolDetailResponse.getInstance();

                getStepBaseInfo();
            } else {
                setViewState(2);
            }
        }
    }


    private boolean mIsMember;
    private int mActivityState;

    /**
     * 更新详情
     */
    private void updateDetail() {
        // Members get a tip chosen by sign state. An unsigned member in state 3 or 4 sees the
        // ended text when the activity state is 2; otherwise they get a text different from the
        // one used for state 2. Other states leave the tip empty.
        if (mIsMember) {
            showView(mViewTips);
            if (detail.getSignState() == 1) {
                mTvTips.setText("签到未开始，暂不能操作");
            } else if (detail.getSignState() == 2) {
                if (detail.isSign()) {
                    mTvTips.setText("您已完成本环节");
                } else {
                    mTvTips.setText("您还未完成本环节");
                }
            } else if (detail.getSignState() == 3 ||
                    detail.getSignState() == 4) {
                if (detail.isSign()) {
                    mTvTips.setText("您已完成本环节");
                } else if (mActivityState == 2) {
                    mTvTips.setText("活动已结束，您不能完成本环节");
                } else {
                    mTvTips.setText("代签进行中");
                }
            }
        } else {
            // Non-members always see a tip saying they cannot complete this step.
            showView(mViewTips);
            mTvTips.setText("您不是本活动成员，不能完成本环节");
        }
        mTvName.setText(detail.getTitle());
        mTvSignTag.setText(detail.getCompleteConditionDesc());
        mIsFold = true;
        mTvContent.setMaxLines(2);
        mTvContent.setText(detail.getContent());
        // The resource string is formatted with the date and time slot joined by two spaces.
        mTvSignedTime.setText(getResources().getString(R.string.activity_sign_time,
                String.valueOf(detail.getSignDate() + "  " + detail.getSignTimeSlot())));
        // Once laid out, a positive ellipsis count on the last visible line means the two-line
        // description was cut, so the expand arrow is shown. The listener removes itself first so
        // that it runs once.
        mTvContent.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    // 内容被省略时显示展开按钮
                    @Override
                    public boolean onPreDraw() {
                        mTvContent.getViewTreeObserver().removeOnPreDrawListener(this);

                        Layout layout = mTvContent.getLayout();
                        if (layout != null) {
                            int i = layout.getEllipsisCount(mTvContent.getLineCount() - 1);
                            if (i > 0) {
                                showView(mIvFold);
                                mIvFold.setImageResource(R.mipmap.ic_arrow_green_down);
                            }
                        } else {
                            goneView(mIvFold);
                        }
                        return true;
                    }
                });

        // Sign status and the sign-in button apply only to members; for others all three views are
        // hidden.
        if (mIsMember) {
            showView(mIvSignTag);
            showView(mTvSignStatus);
            // 显示签到标签
            mIsSign = detail.isSign();
            mSignState = detail.getSignState();
            if (mIsSign) {
                // A member who has signed never sees the button.
                goneView(mTvState);
                mIvSignTag.setImageResource(R.mipmap.huodong_icon_sign_in);
                mTvSignStatus.setText(R.string.already_sign);
                mTvSignStatus.setTextColor(getResources().getColor(R.color.c_3d));
            } else {
                mIvSignTag.setImageResource(R.mipmap.huodong_not_sign);
                mTvSignStatus.setText(R.string.not_sign);
                mTvSignStatus.setTextColor(getResources().getColor(R.color.c_ffb7b7b7));
                // 显示签到状态
                if (detail.getSignState() == 3 || detail.getSignState() == 4) {
                    goneView(mTvState);
                } else {
                    // 显示为马上签到
                    showView(mTvState);
                }
            }
        } else {
            goneView(mIvSignTag);
            goneView(mTvSignStatus);
            goneView(mTvState);
        }
    }

    /**
     * 网络请求错误
     */
    @Override
    public void onNetworkError(int requestCode, NetError error) {
        super.onNetworkError(requestCode, error);
        setViewState(2);
    }

    /**
     * 监听点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 折叠
            case R.id.sign_tool_iv_fold:
                if (mIsFold) {
                    mTvContent.setMaxLines(100);
                    mIvFold.setImageResource(R.mipmap.ic_arrow_green_up);
                } else {
                    mTvContent.setMaxLines(2);
                    mIvFold.setImageResource(R.mipmap.ic_arrow_green_down);
                }
                mIsFold = !mIsFold;
                break;
            // 点击签到
            case R.id.sign_tool_tv_capture:
                // Taps are ignored in state 3.
                if (mSignState == 3) {
                    return;
                }
                // An unsigned user opens the scanner with the ids and waits for result code 1. A
                // user who has signed gets the scanner without ids or a result.
                if (!mIsSign) {
                    Intent intent = new Intent(this, CaptureActivity.class);
                    intent.putExtra("activity_id", mActivityId);
                    intent.putExtra("step_id", mStepId);
                    startActivityForResult(intent, 1);
                } else {
                    startActivity(CaptureActivity.class);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == 1) {
            // Request 1 is the sign-in scan: the page reloads its own detail and publishes
            // update_huodong_detail to other listeners.
            getDataFromNet();
            GlobalNotifier.getInstance()
                    .publish(GlobalNotifier.TNotifyType.update_huodong_detail);
        }
    }

    /**
     * 重新加载按钮点击事件
     */
    @Override
    public boolean onRetryClick() {
        // Retrying reloads the detail, which again triggers the base-info request.
        getDataFromNet();
        return true;
    }

    /**
     * 获取布局
     *
     * @return 布局ID
     */
    @Override
    public int getContentViewId() {
        return R.layout.activity_sign_tool_member;
    }

}
